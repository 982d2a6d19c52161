/*
 * Declares an empty class with no members or behaviour.
 */
package ch.brivono.synetor.android.views

class placeholder {
}

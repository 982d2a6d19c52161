/*
 * Enumerates kinds of static information; the enum holds a single constant.
 */
package ch.brivono.synetor.app.redux.states

enum class StaticInformation {
    DISTRICT_VD
}

/*
 * Lists the three status bar styles a screen can request.
 */
package ch.brivono.synetor.android.utils

enum class MainStatusBarType {
    OnBoarding,
    Main,
    Dark
}

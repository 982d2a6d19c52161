/*
 * Chooses which title and subtitle strings the alert dialog shows.
 */
package ch.brivono.synetor.android.views.dialogfragment

enum class AlertType {
    Canton,
    InformationRecommendation
}

/*
 * Exposes the position manager's location flow to the UI, which stays null until a first fix is
 * accepted.
 */
package ch.brivono.synetor.android.viewmodels

import androidx.lifecycle.ViewModel
import ch.brivono.synetor.android.utils.UserPositionManager

class UserLocationViewModel(private val userPositionManager: UserPositionManager) : ViewModel() {
    val userLocationFlow = userPositionManager.locationFlow
}

package ch.brivono.synetor.app.viewmodels

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

open class ViewModel: CoroutineScope {
    /**
     * One SupervisorJob on the main dispatcher for the view model's whole life, so cancelling it
     * cancels every coroutine the view model launched.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main
}

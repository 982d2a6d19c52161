package ch.brivono.synetor.redux

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Redux Environment protocol to pass in global dependencies.
 */
interface Environment {
    /** A thread or dispatch queue that can be used for performing side effects related to the reducer */
    val dispatcher: CoroutineDispatcher
}

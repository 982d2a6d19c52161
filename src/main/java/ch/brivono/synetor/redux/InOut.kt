/*
 * Reducers write their result into value, and Store reads it back once reduce returns.
 */
package ch.brivono.synetor.redux

/**
 * Mutable box around a state, so a reducer can change the state it is given.
 */
class InOut<T>(var value: T) {

    fun modifyInPlace(block: (T) -> T) {
        value = block(value)
    }
}

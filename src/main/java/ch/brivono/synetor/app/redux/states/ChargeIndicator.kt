/*
 * Enumerates charge levels keyed by Long codes, with -1 meaning no data.
 */
package ch.brivono.synetor.app.redux.states

enum class ChargeIndicator(val value: Long) {
    NO_DATA(-1), CLOSE(0), LOW(1), MEDIUM(2), IMPORTANT(3);

    companion object {
        /**
         * Unmatched codes yield null.
         */
        fun fromLong(value: Long) = values().firstOrNull { it.value == value }
    }
}

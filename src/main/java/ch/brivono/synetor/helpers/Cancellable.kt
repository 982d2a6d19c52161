/*
 * Declares a single operation for stopping work that is still running.
 */
package ch.brivono.synetor.helpers

interface Cancellable {
	fun cancel()
}

package ch.brivono.synetor.app.extensions

import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

/*
 * Some date time utilities.
 */
fun Instant.Companion.current(): Instant = Clock.System.now()

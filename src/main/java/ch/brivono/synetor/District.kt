/*
 * Holds one district row: its numeric identifier and its name.
 */
package ch.brivono.synetor

data class District(val identifier: Long, val name: String)

/*
 * Names the storage locations that FileIO maps onto app directories.
 */
package ch.brivono.synetor.helpers

enum class FileDirectory {
    Documents,
    Temporary,
    Bundle
}

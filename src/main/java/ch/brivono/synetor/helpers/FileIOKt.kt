@file:JvmName("FileIOKt")

package ch.brivono.synetor.helpers

import android.annotation.SuppressLint
import android.content.Context
import java.io.File

/**
 * Must be set before any FileIO use. It holds a Context in a static field.
 */
@SuppressLint("StaticFieldLeak")
lateinit var appContext: Context

fun FileDirectory.directory(
    context: Context
): File {
    return when (this) {
        FileDirectory.Documents -> context.filesDir
        FileDirectory.Temporary -> context.cacheDir
        FileDirectory.Bundle -> context.cacheDir // bundle files live in the cache directory
    }
}

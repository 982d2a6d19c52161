/*
 * Reads, writes, deletes and lists files by resolving each path against the app directory mapped
 * from a FileDirectory. read returns null for a missing file. The write overloads print and
 * swallow IOExceptions, while remove and get pass them to the caller.
 */
package ch.brivono.synetor.helpers

import android.annotation.SuppressLint
import android.content.Context
import java.io.File
import java.io.IOException
import okio.FileSystem
import okio.Path.Companion.toPath
import okio.buffer

class FileIO {
    fun read(
        directory: FileDirectory,
        path: String
    ): String? {
        val file = file(directory, path)
        return if (file.exists()) {
            file.readText()
        } else null
    }

    fun write(
        directory: FileDirectory,
        path: String,
        content: String
    ) {
        try {
            val file = file(directory, path)
            if (file.exists().not()) {
                // Parent directories are not created, so a path into a missing subdirectory fails
                // with an IOException that is only printed.
                file.createNewFile()
            }
            file.writeText(content)
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    fun write(
        directory: FileDirectory,
        path: String,
        content: ByteArray
    ) {
        try {
            val file = file(directory, path)
            if (file.exists().not()) {
                file.createNewFile()
            }
            file.writeBytes(content)
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    @Throws(IOException::class)
    fun remove(
        directory: FileDirectory,
        path: String
    ) {
        FileSystem.SYSTEM.delete(file(directory, path).path.toPath())
    }

    @Throws(IOException::class)
    fun get(
        directory: FileDirectory,
        path: String,
    ): ByteArray {
        // Loads the whole file into memory, and use closes the source even if reading throws.
        return FileSystem.SYSTEM.source(file(directory, path).path.toPath()).buffer().use { source ->
            source.readByteArray()
        }
    }

    fun exists(
        directory: FileDirectory,
        path: String
    ): Boolean {
        val file = file(directory, path)
        return file.exists()
    }

    fun url(
        directory: FileDirectory,
        path: String
    ): String {
        val file = file(directory, path)
        // Returns the absolute filesystem path, whether or not the file exists.
        return file.absolutePath
    }

    fun clear(
        directory: FileDirectory
    ) {
        // listFiles gives null if the directory cannot be listed, and then nothing happens. Only
        // direct children are deleted, and deleting a non-empty subdirectory fails silently.
        directory.directory(appContext).listFiles()?.forEach {
            it.delete()
        }
    }

    private fun file(
        directory: FileDirectory,
        path: String
    ): File {
        return File(directory.directory(appContext), path)
    }
}

/**
 * Read by every FileIO call, so it must be assigned first, or the lateinit access throws.
 */
@SuppressLint("StaticFieldLeak")
lateinit var appContext: Context

fun FileDirectory.directory(
    context: Context
): File {
    // Temporary and Bundle both map to cacheDir, so clear(Temporary) also removes Bundle files,
    // and Android may clear either under storage pressure.
    return when (this) {
        FileDirectory.Documents -> context.filesDir
        FileDirectory.Temporary -> context.cacheDir
        FileDirectory.Bundle -> context.cacheDir // bundle files live in the cache directory
    }
}

package fileutil

import java.io.File

/**
 * File moves for the vault: delete, rename in place, and copy with byte progress.
 */
object FileOps {
    fun delete(file: File): Boolean = file.delete()

    /** Renames the file within its directory; true when it moved. */
    fun rename(file: File, newName: String): Boolean = file.renameTo(File(file.parentFile, newName))

    /** Copies src to dst, reporting the bytes copied so far after each block; true when done. */
    fun copyFile(src: File, dst: File, progress: (Long) -> Unit): Boolean {
        dst.parentFile?.mkdirs()
        var total = 0L
        src.inputStream().use { input ->
            dst.outputStream().use { output ->
                val buffer = ByteArray(8192)
                while (true) {
                    val n = input.read(buffer)
                    if (n < 0) break
                    output.write(buffer, 0, n)
                    total += n
                    progress(total)
                }
            }
        }
        return true
    }
}

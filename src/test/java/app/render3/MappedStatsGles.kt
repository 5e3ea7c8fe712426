/*
 * Robolectric shadow of GLES30 in which any mapped buffer range reads back as the ints in stats,
 * in native byte order, and every unmap succeeds.
 */
package app.render3

import android.opengl.GLES30
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.nio.ByteBuffer
import java.nio.ByteOrder

/** Test GL for mapped buffers: maps the statistics block the test puts in [stats]. */
@Implements(GLES30::class)
class MappedStatsGles {
    companion object {
        var stats = IntArray(6)

        @JvmStatic @Implementation fun glMapBufferRange(target: Int, offset: Int, length: Int, access: Int): java.nio.Buffer {
            val buffer = ByteBuffer.allocate(length).order(ByteOrder.nativeOrder())
            // The mapped length must be at least 4 bytes per stat, 24 for six, or putInt overflows
            // the buffer.
            stats.forEach { buffer.putInt(it) }
            buffer.rewind()
            return buffer
        }

        @JvmStatic @Implementation fun glUnmapBuffer(target: Int): Boolean = true
    }
}

/*
 * All state lives in the companion object and is shared by every test in the process. Object names
 * come from one counter that reset leaves running, so shader, program, texture, framebuffer and
 * location numbers never repeat. Each uniform or attribute lookup records its name under a fresh
 * location, and the glUniform calls store their value under that name.
 */
package app.render3

import android.opengl.GLES20
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Test GL: hands out names, reports every compile and link as successful, and records the shader
 * sources, the uniforms set (by name) and the draw calls, so tests can check what the render code
 * computes around GL.
 */
@Implements(GLES20::class)
class RecordingGles {
    companion object {
        val shaders = mutableListOf<String>()
        val uniforms = mutableMapOf<String, Any>()
        val locations = mutableMapOf<Int, String>()
        var draws = 0
        var deletedTextures = mutableListOf<Int>()
        /**
         * Starts above 100, so no handed-out name is 0.
         */
        private var next = 100

        fun reset() {
            shaders.clear(); uniforms.clear(); locations.clear(); deletedTextures.clear(); draws = 0
        }

        private fun location(name: String): Int {
            val id = ++next
            // Looking up the same name twice gives two ids that both map to it; uniforms and
            // attributes share this map.
            locations[id] = name
            return id
        }

        @JvmStatic @Implementation fun glCreateShader(type: Int): Int = ++next
        @JvmStatic @Implementation fun glShaderSource(shader: Int, source: String) { shaders += source }
        @JvmStatic @Implementation fun glGetShaderiv(shader: Int, pname: Int, params: IntArray, offset: Int) { params[offset] = 1 }
        @JvmStatic @Implementation fun glCreateProgram(): Int = ++next
        @JvmStatic @Implementation fun glGetProgramiv(program: Int, pname: Int, params: IntArray, offset: Int) { params[offset] = 1 }
        @JvmStatic @Implementation fun glGetUniformLocation(program: Int, name: String): Int = location(name)
        @JvmStatic @Implementation fun glGetAttribLocation(program: Int, name: String): Int = location(name)
        @JvmStatic @Implementation fun glGenTextures(n: Int, ids: IntArray, offset: Int) { for (i in 0 until n) ids[offset + i] = ++next }
        @JvmStatic @Implementation fun glGenFramebuffers(n: Int, ids: IntArray, offset: Int) { for (i in 0 until n) ids[offset + i] = ++next }
        @JvmStatic @Implementation fun glDeleteTextures(n: Int, ids: IntArray, offset: Int) { for (i in 0 until n) deletedTextures += ids[offset + i] }
        /**
         * A set at a location never looked up is dropped; setting a name again overwrites its
         * earlier value.
         */
        @JvmStatic @Implementation fun glUniform1f(location: Int, x: Float) { locations[location]?.let { uniforms[it] = x } }
        @JvmStatic @Implementation fun glUniform1i(location: Int, x: Int) { locations[location]?.let { uniforms[it] = x } }
        @JvmStatic @Implementation fun glUniform2f(location: Int, x: Float, y: Float) { locations[location]?.let { uniforms[it] = floatArrayOf(x, y) } }
        @JvmStatic @Implementation fun glUniformMatrix4fv(location: Int, count: Int, transpose: Boolean, value: FloatArray, offset: Int) {
            // Only the first matrix after offset is kept, whatever count is.
            locations[location]?.let { uniforms[it] = value.copyOfRange(offset, offset + 16) }
        }
        /**
         * Counts calls; mode and vertex range are ignored.
         */
        @JvmStatic @Implementation fun glDrawArrays(mode: Int, first: Int, count: Int) { draws++ }
    }
}

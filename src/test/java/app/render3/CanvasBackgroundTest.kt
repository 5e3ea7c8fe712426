/*
 * Builds a colour CanvasLayer while RecordingGles records its GLES calls, then inspects the
 * fragment shader and the uniform lookups it made. RecordingGles keeps its records in static
 * state, so setUp resets them before each test.
 */
package app.render3

import com.huawei.hms.videoeditor.sdk.bean.HVECanvas
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RecordingGles::class])
class CanvasBackgroundTest {
    @Before
    fun setUp() = RecordingGles.reset()

    @Test
    fun canvasBackgroundCropsColoursOrBlurs() {
        val layer = CanvasLayer().apply { canvasType = HVECanvas.Type.COLOR }
        // A new layer reports a 1080 by 1920 canvas before any size is set.
        assertEquals(1080f, layer.canvasWidth)
        assertEquals(1920f, layer.canvasHeight)
        // One program, three modes picked by isColor: crop below 0.5, solid colour above 1, blur
        // in between (16 directions x 4 rings around the centre sample).
        val fragment = RecordingGles.shaders.last()
        assertTrue(fragment.contains("if (isColor < 0.5) {"))
        assertTrue(fragment.contains("uv1.x = (uv1.x - 0.5)*cutx + 0.5;"))
        assertTrue(fragment.contains("} else if(isColor > 1.0) {\n        gl_FragColor = vec4(r, g, b, a);"))
        // The blur averages the centre sample with 16 x 4 ring samples. The sum is therefore
        // divided by 16 * 4 + 1 = 65 and clamped to 0..1.
        assertTrue(fragment.contains("clamp(color / (directions * quality + 1.0), 0.0, 1.0)"))
        val names = RecordingGles.locations.values.toSet()
        for (name in listOf("r", "g", "b", "a", "isColor", "cutx", "cuty")) {
            assertTrue(name, name in names)
        }
        assertTrue(layer.transform.isColorLocation > 0)
    }
}

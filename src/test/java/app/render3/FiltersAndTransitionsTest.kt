package app.render3

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RecordingGles::class])
class FiltersAndTransitionsTest {
    @Before
    fun setUp() = RecordingGles.reset()

    @Test
    fun filtersAndTransitionsGetTheirProgramsAndParameters() {
        // Shadows (mode 0): a quarter of the clamped amount on the intensity program.
        val shadows = FilterEffect(5, 0)
        assertTrue(shadows.program is IntensityProgram)
        shadows.setIntensity(1.6f)
        assertEquals(0.25f, shadows.intensity)
        shadows.draw(1920, 1080, FrameInfo().apply { fboId = 9 })
        assertEquals(0.25f, RecordingGles.uniforms["intensity"])
        // Brighten (mode 1): clamped to 0..1 on the brighten program.
        val brighten = FilterEffect(5, 1)
        assertTrue(brighten.program is BrightenProgram)
        brighten.setIntensity(-2f)
        assertEquals(0f, brighten.intensity)

        // Grain draws over the previous pass with its power and the frame size.
        val grain = FramebufferFilter(0, 0)
        assertTrue(grain.program is GrainFilter)
        grain.setOpacity(0.8f)
        grain.drawFrame(1280, 720, SurfaceTextureRenderer().apply { framebufferId = 4 })
        assertEquals(0.8f, RecordingGles.uniforms["grain_power"])
        assertEquals(1280f, RecordingGles.uniforms["resolutionx"])
        assertEquals(1.3f, RecordingGles.uniforms["grain_size"])
        assertEquals(4, grain.framebufferId)
        // Vignette halves the clamped value.
        val vignette = FramebufferFilter(0, 1)
        vignette.setOpacity(0.8f)
        vignette.drawFrame(1280, 720, SurfaceTextureRenderer().apply { framebufferId = 4 })
        assertEquals(0.4f, RecordingGles.uniforms["intensity"])

        // Hue, temperature and LUT programs, and the three transitions, compile their shaders and
        // look up their parameters.
        HueAdjustFilter(); ColorTemperatureFilter(0); LutFilter()
        DirectionalWipeShaderProgram(); RotateBlurProgram(0); ZoomBlurShaderProgram(0)
        val names = RecordingGles.locations.values.toSet()
        for (name in listOf("hueAdjust", "lutTexture", "strength", "u_progress", "directionx", "progress", "zoom_quickness")) {
            assertTrue(name, name in names)
        }
        assertTrue(RecordingGles.shaders.any { it.contains("u_progress") })
        assertEquals(6500f, ColorTemperatureFilter(0).temperature)
    }
}

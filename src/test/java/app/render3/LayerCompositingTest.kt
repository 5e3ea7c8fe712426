/*
 * Draws each layer renderer against RecordingGles and checks what it computes around GL: the blend
 * shader and MVP matrix, the fade amount, the overlay texture's upload and release, and the
 * clamped picture-in-picture opacity. The recorder is static, so setUp clears it. Uniforms keep
 * only their latest value and shaders are read from the end of the list, so each check has to
 * follow the call it tests.
 */
package app.render3

import android.graphics.Bitmap
import android.opengl.Matrix
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import target.RenderTarget
import video.render.RenderOwner

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RecordingGles::class])
class LayerCompositingTest {
    @Before
    fun setUp() = RecordingGles.reset()

    @Test
    fun layersBlendFadeOverlayAndPictureInPicture() {
        val target = RenderTarget().apply { framebufferId = 3; targetFramebufferId = 3; width = 1920; height = 1080 }
        val owner = RenderOwner().apply { width = 1920; height = 1080 }
        val transform = Transform2D(1920, 1080).apply {
            blendModeIndex = 3
            alpha = 0.5f
            setTranslation(960f, 540f)
            // 450 degrees is one full turn plus 90, which the expected matrix below uses.
            setRotation(450f)
        }
        // Multiply blend, half alpha, the layer moved to the centre and turned by 90 degrees.
        val blend = BlendRenderer(transform)
        blend.draw(target, owner)
        // Blend mode index 3 becomes a multiply expression, prepended as a #define to the fragment
        // source.
        assertTrue(RecordingGles.shaders.last().startsWith("#define Blendf(base, blend) (base * blend)\n"))
        assertEquals(0.5f, RecordingGles.uniforms["alpha"])
        val expected = FloatArray(16)
        val projection = FloatArray(16)
        val model = FloatArray(16)
        Matrix.orthoM(projection, 0, 0f, 1920f, 0f, 1080f, -1f, 1f)
        Matrix.setIdentityM(model, 0)
        Matrix.translateM(model, 0, 960f, 540f, 0f)
        Matrix.rotateM(model, 0, 90f, 0f, 0f, 1f)
        // Projection times model, so the layer is rotated about z first, then moved to (960, 540),
        // then projected onto the 1920x1080 target.
        Matrix.multiplyMM(expected, 0, projection, 0, model, 0)
        assertArrayEquals(expected, RecordingGles.uniforms["u_MVP"] as FloatArray, 1e-5f)
        assertTrue(blend.clonedTexture in RecordingGles.deletedTextures)
        // A new blend mode rebuilds the program with its expression.
        transform.blendModeIndex = 4
        blend.draw(target, owner)
        // Index 4 gives screen: 1 - (1 - base) * (1 - blend).
        assertTrue(RecordingGles.shaders.last().startsWith("#define Blendf(base, blend) (1.0 - ((1.0 - base) * (1.0 - blend)))"))

        // The fade pass draws with 1 - alpha.
        FadeRenderPass(transform).render(target, owner)
        // 1 - 0.5 = 0.5.
        assertEquals(0.5f, RecordingGles.uniforms["fadeAmount"])

        // The overlay bitmap is uploaded once, drawn into its framebuffer, and released.
        val overlay = OverlayProperty().apply { bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888) }
        val overlayRenderer = OverlayRenderer(6, 1920, 1080, overlay)
        // Read before drawing, so exactly one new draw call can be checked.
        val draws = RecordingGles.draws
        overlayRenderer.drawFrame(1920, 1080)
        val texture = overlay.textureId
        assertNotEquals(0, texture)
        assertEquals(draws + 1, RecordingGles.draws)
        overlayRenderer.releaseTexture()
        // Releasing zeroes the property's texture id and deletes the old name.
        assertEquals(0, overlay.textureId)
        assertTrue(texture in RecordingGles.deletedTextures)

        // Picture in picture: the opacity is clamped to 0..1.
        val pip = TextureBlendPass(false)
        pip.uploadBitmap(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888))
        // 1.5 is above the 0..1 range.
        pip.mAlpha = 1.5f
        pip.drawBlend(6, 640, 360, false)
        assertEquals(1.0f, RecordingGles.uniforms["uOpacity"])
    }
}

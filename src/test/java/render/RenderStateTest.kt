/*
 * Checks that RenderState crops a wide texture to fill a square view while the vertex quad stays
 * full-screen.
 */
package render

import org.junit.Assert.assertArrayEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RenderStateTest {
    @Test
    fun textureIsCroppedToFillTheViewKeepingItsAspect() {
        val state = RenderState()
        state.viewWidth = 1000
        state.viewHeight = 1000
        state.textureWidth = 1280
        state.textureHeight = 720
        state.updateCoordinates()
        // Scaled to 1778x1000 to cover the view: the sides are cut by 0.219 each, the height kept.
        val crop = (1f - 1000f / 1778f) / 2f
        // Each texture corner pairs with the vertex at the same index; only the x values move
        // inward, by crop on each side.
        val texCoords = FloatArray(8).also { state.texCoords.get(it) }
        assertArrayEquals(floatArrayOf(crop, 0f, 1f - crop, 0f, crop, 1f, 1f - crop, 1f), texCoords, 1e-5f)
        val vertices = FloatArray(8).also { state.vertices.get(it) }
        assertArrayEquals(floatArrayOf(-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f), vertices, 0f)
    }
}

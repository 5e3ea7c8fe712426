package app.render3

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RecordingGles::class, MappedStatsGles::class])
class Hdr10PlusMetadataTest {
    @Test
    fun frameStatisticsBecomeNitsForHdr10Plus() {
        RecordingGles.reset()
        // Bins of the 128-bin maxRGB PQ histogram: max 127, min 0, average 64, spread 100..10.
        MappedStatsGles.stats = intArrayOf(500, 127, 0, 64, 100, 10)
        val config = ToneParams().apply { redGain = 6; greenGain = 6; maxLuminance = 1000f; colorTransfer = 6 }
        val result = FloatRect()
        ColorPipeline.calculateMetadata(config, 9, 1920, 1080, result)
        // The frame is box-filtered down to at most 128 x 128 samples (1920 / 6 = 320, 1080 / 6 = 180).
        assertEquals(128, RecordingGles.uniforms["binWidth"])
        assertEquals(128, RecordingGles.uniforms["histogramSize"])
        assertEquals(128 * 128, RecordingGles.uniforms["totalPixelNum"])
        assertEquals(0, RecordingGles.uniforms["hlgFlag"])
        // PQ code 1.0 is 10000 nits, capped at the 1000 nits asked for; code 0 is black; PQ code
        // 0.5 is about 92 nits.
        assertEquals(1000f, result.top)
        assertEquals(0f, result.left)
        assertTrue("${result.right}", result.right in 85f..110f)
        assertTrue(result.bottom > 0f && result.bottom < result.top)
        ColorPipeline.release()
    }
}

/*
 * Checks the encoder factory against a codec list faked with Robolectric, which holds one HEVC
 * encoder with Main10 at level 5.1 and surface input. For an HEVC format, the factory is expected
 * to return a started codec and write the bit rate, profile and HDR colour keys into the given
 * format. For AVC there is no matching encoder, so it returns null. tearDown resets the shadow
 * list so the fake encoder does not carry into other tests.
 */
package com.google.gson.internal

import android.media.MediaCodecInfo.CodecCapabilities
import android.media.MediaCodecInfo.CodecProfileLevel
import android.media.MediaFormat
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowMediaCodecList

@RunWith(RobolectricTestRunner::class)
class ExportEncoderFactoryTest {
    @After
    fun tearDown() = ShadowMediaCodecList.reset()

    @Test
    fun hdrExportGetsAStartedHevcEncoderWithTheChosenSettings() {
        val caps = MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
            .setMediaFormat(MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_HEVC, 3840, 2160))
            .setIsEncoder(true)
            .setProfileLevels(arrayOf(CodecProfileLevel().apply {
                // Main10 is the profile the test later expects to find written into the format.
                profile = CodecProfileLevel.HEVCProfileMain10; level = CodecProfileLevel.HEVCMainTierLevel51
            }))
            .setColorFormats(intArrayOf(CodecCapabilities.COLOR_FormatSurface))
            .build()
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("c2.test.hevc.encoder")
            .setIsEncoder(true).setCapabilities(caps).build())
        // The format ExportRecorder.createVideoFormat builds for a 1920x1080, 30 fps HEVC export.
        val format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_HEVC, 1920, 1080).apply {
            setInteger(MediaFormat.KEY_FRAME_RATE, 30)
            setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 2)
            // COLOR_FormatSurface matches the only colour format the fake codec lists.
            setInteger(MediaFormat.KEY_COLOR_FORMAT, CodecCapabilities.COLOR_FormatSurface)
        }

        val encoder = i_2.b(format, 1)

        // The started codec (its input surface is null under Robolectric, which makes none).
        assertNotNull(encoder!!.codec)
        val range = caps.videoCapabilities.bitrateRange
        // 1920*1080*30*0.2 gives 12,441,600. Above the codec's upper bound, the expected value
        // uses three quarters of that bound; otherwise it uses at least the lower bound. Either
        // way the result is then scaled by 3/5, so inside the range it comes to 12,441,600*3/5 =
        // 7,464,960.
        val raw = (1920 * 1080 * 30 * 0.2).toInt()
        assertEquals((if (raw > range.upper) range.upper * 3 / 4 else maxOf(raw, range.lower)) * 3 / 5,
            format.getInteger(MediaFormat.KEY_BIT_RATE))
        assertEquals(CodecProfileLevel.HEVCProfileMain10, format.getInteger(MediaFormat.KEY_PROFILE))
        // BT.2020 primaries with the ST 2084 transfer are the HDR colour settings the format is
        // expected to carry.
        assertEquals(MediaFormat.COLOR_STANDARD_BT2020, format.getInteger(MediaFormat.KEY_COLOR_STANDARD))
        assertEquals(MediaFormat.COLOR_TRANSFER_ST2084, format.getInteger(MediaFormat.KEY_COLOR_TRANSFER))
        // The factory hands back a started codec, so the test releases it itself.
        encoder.codec.release()

        // No AVC encoder on the device: no configurator, so prepare reports "failed to create videoEncoder".
        assertNull(i_2.b(MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 1280, 720), 0))
    }
}

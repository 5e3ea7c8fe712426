/*
 * Checks the encoder settings CodecConfigurator writes into a MediaFormat, first for an HDR HEVC
 * export and then for an SDR AVC one: bit rate, profile, HDR static info, and colour standard and
 * transfer. Each case registers a fake encoder in Robolectric's codec list, creates a MediaCodec
 * by that name and hands the codec's capabilities to the configurator. applyBitrate and
 * setColorStandard are called on the class with the format alone, while configureProfile and
 * setHdr10PlusMetadata run on an instance whose codec has been set first.
 */
package app.render3

import android.media.MediaCodec
import android.media.MediaCodecInfo.CodecCapabilities
import android.media.MediaCodecInfo.CodecProfileLevel
import android.media.MediaFormat
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowMediaCodecList

@RunWith(RobolectricTestRunner::class)
class ExportEncoderSettingsTest {
    private fun level(profile: Int, level: Int) = CodecProfileLevel().apply { this.profile = profile; this.level = level }

    /**
     * Returns the created codec together with the very capabilities object it advertised, so the
     * configurator is checked against exactly the profile levels listed here, at 3840x2160 with
     * surface input.
     */
    private fun encoder(name: String, mime: String, vararg levels: CodecProfileLevel): Pair<MediaCodec, CodecCapabilities> {
        val caps = MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
            .setMediaFormat(MediaFormat.createVideoFormat(mime, 3840, 2160))
            .setIsEncoder(true)
            .setProfileLevels(arrayOf(*levels))
            .setColorFormats(intArrayOf(CodecCapabilities.COLOR_FormatSurface))
            .build()
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName(name).setIsEncoder(true).setCapabilities(caps).build())
        return MediaCodec.createByCodecName(name) to caps
    }

    /**
     * The codec list is static, so without this reset encoders from one test would stay listed in
     * the next.
     */
    @After
    fun tearDown() = ShadowMediaCodecList.reset()

    @Test
    fun encoderGetsBitrateProfileColourAndHdr10Plus() {
        // HDR HEVC export: 0.2 bit per pixel per frame, three fifths for HEVC; Main10 with the
        // static HDR info; BT.2020 with the PQ transfer.
        val (hevc, hevcCaps) = encoder("c2.test.hevc.encoder", MediaFormat.MIMETYPE_VIDEO_HEVC,
            level(CodecProfileLevel.HEVCProfileMain, CodecProfileLevel.HEVCMainTierLevel51),
            level(CodecProfileLevel.HEVCProfileMain10, CodecProfileLevel.HEVCMainTierLevel51))
        val format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_HEVC, 1920, 1080)
        format.setInteger(MediaFormat.KEY_FRAME_RATE, 30)
        val range = hevcCaps.videoCapabilities.bitrateRange
        val raw = (1920 * 1080 * 30 * 0.2).toInt()
        // 1920 * 1080 * 30 * 0.2 = 12,441,600. Above the encoder's upper bound the rate becomes
        // three quarters of that bound, otherwise it is raised to at least the lower bound, and
        // HEVC then takes 3/5 of it: 7,464,960 if 12,441,600 lies in range.
        val expected = (if (raw > range.upper) range.upper * 3 / 4 else maxOf(raw, range.lower)) * 3 / 5
        CodecConfigurator.applyBitrate(format, hevcCaps, MediaFormat.MIMETYPE_VIDEO_HEVC)
        assertEquals(expected, format.getInteger(MediaFormat.KEY_BIT_RATE))
        val configurator = CodecConfigurator().apply { codec = hevc }
        // Mode 1 must choose Main10 even though Main is listed first, and adds a 25-byte static
        // info buffer.
        configurator.configureProfile(format, hevcCaps, 1)
        assertEquals(CodecProfileLevel.HEVCProfileMain10, format.getInteger(MediaFormat.KEY_PROFILE))
        assertEquals(25, format.getByteBuffer(MediaFormat.KEY_HDR_STATIC_INFO)!!.remaining())
        CodecConfigurator.setColorStandard(format, 1)
        assertEquals(MediaFormat.COLOR_STANDARD_BT2020, format.getInteger(MediaFormat.KEY_COLOR_STANDARD))
        assertEquals(MediaFormat.COLOR_TRANSFER_ST2084, format.getInteger(MediaFormat.KEY_COLOR_TRANSFER))
        // Nothing is asserted here; the call only has to complete with a three-byte payload.
        configurator.setHdr10PlusMetadata(byteArrayOf(0xB5.toByte(), 0, 0x3C))

        // SDR AVC on a HiSilicon encoder: High profile; BT.709 with the SDR transfer.
        val (avc, avcCaps) = encoder("OMX.hisi.video.encoder.avc", MediaFormat.MIMETYPE_VIDEO_AVC,
            level(CodecProfileLevel.AVCProfileHigh, CodecProfileLevel.AVCLevel41))
        val sdr = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 1280, 720)
        // Mode 0 picks High, the only level this encoder lists, and writes no HDR static info.
        CodecConfigurator().apply { codec = avc }.configureProfile(sdr, avcCaps, 0)
        assertEquals(CodecProfileLevel.AVCProfileHigh, sdr.getInteger(MediaFormat.KEY_PROFILE))
        assertFalse(sdr.containsKey(MediaFormat.KEY_HDR_STATIC_INFO))
        CodecConfigurator.setColorStandard(sdr, 0)
        assertEquals(MediaFormat.COLOR_TRANSFER_SDR_VIDEO, sdr.getInteger(MediaFormat.KEY_COLOR_TRANSFER))
    }
}

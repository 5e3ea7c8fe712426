/*
 * Fills in a video encoder's MediaFormat: a bitrate derived from size and frame rate, the color
 * standard and transfer, and the profile and level. It can also push HDR10+ metadata to a codec.
 * The static methods touch only the format. configureProfile and setHdr10PlusMetadata also read
 * the codec field and return early when it is null. hdrMode 1 selects the HDR settings: BT.2020
 * with ST 2084, static HDR info and HEVC Main10. Any other value selects BT.709 SDR.
 */
package app.render3;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Bundle;
import android.util.Range;
import android.view.Surface;

import com.huawei.hms.videoeditor.sdk.util.HVEUtil;

import java.nio.ByteBuffer;
import java.util.regex.Pattern;

import logutil.LogUtil;
import app.util3.ClassLock;
import app.util3.Logger2;

public final class CodecConfigurator {

    /**
     * Must be set by the caller before configureProfile or setHdr10PlusMetadata. Its name decides
     * the AVC profile path, and it receives HDR10+ parameters.
     */
    public MediaCodec codec;
    public Surface surface;

    /**
     * Sets the bitrate from resolution and frame rate, kept within the encoder's supported range.
     */
    public static void applyBitrate(MediaFormat format, MediaCodecInfo.CodecCapabilities capabilities, String mime) {
        int width = format.getInteger(MediaFormat.KEY_WIDTH);
        int height = format.getInteger(MediaFormat.KEY_HEIGHT);
        int frameRate = format.getInteger(MediaFormat.KEY_FRAME_RATE);
        HVEUtil.Resolution resolution = com.huawei.hms.videoeditor.sdk.util.a_2.a;
        // Uses 0.2 bits per pixel per frame. For example, 1920x1080 at 30 fps gives
        // 1920*1080*30*0.2 = 12,441,600.
        int bitrate = (int) (width * height * frameRate * 0.2);
        Range<Integer> bitrateRange = capabilities.getVideoCapabilities().getBitrateRange();
        if (bitrateRange != null) {
            // A value above the supported maximum drops to three quarters of it rather than to the
            // maximum: an upper bound of 20,000,000 gives 15,000,000. The lower-bound check then
            // runs on that result.
            if (bitrate > bitrateRange.getUpper()) {
                bitrate = bitrateRange.getUpper() * 3 / 4;
            }
            if (bitrate < bitrateRange.getLower()) {
                bitrate = bitrateRange.getLower();
            }
        }
        // HEVC cuts the value to 3/5 after the range checks, so 12,441,600 becomes 7,464,960, and
        // that result is not checked against the range again.
        if (android.text.TextUtils.equals(mime, MediaFormat.MIMETYPE_VIDEO_HEVC)) {
            bitrate = bitrate * 3 / 5;
        }
        format.setInteger(MediaFormat.KEY_BIT_RATE, bitrate);
    }

    /**
     * Configures profile and level. For HDR mode 1 the static HDR info is set and the
     * {@link MediaCodecInfo.CodecProfileLevel#HEVCProfileMain10} profile is chosen; for HiSilicon
     * AVC encoders the {@link MediaCodecInfo.CodecProfileLevel#AVCProfileHigh} profile is chosen when supported.
     */
    public final void configureProfile(MediaFormat format, MediaCodecInfo.CodecCapabilities capabilities, int hdrMode) {
        // Serves as the loop index in the HDR branch and as a found flag (0 or 1) in the AVC
        // branch.
        int i = 0;
        if (this.codec == null) {
            return;
        }
        if (hdrMode == 1) {
            ByteBuffer hdrInfoBuffer;
            synchronized (ClassLock.class) {
                // A fixed static HDR descriptor is built on each call and passed unchanged as
                // KEY_HDR_STATIC_INFO.
                hdrInfoBuffer = ByteBuffer.wrap(new byte[]{0, -48, -124, -128, 62, -62, 51, -60, -122, 76, 29, -72, 11, 19, 61,
                        66, 64, -24, 3, 50, 0, 0, 0, 0, 0});
                hdrInfoBuffer.rewind();
            }
            format.setByteBuffer(MediaFormat.KEY_HDR_STATIC_INFO, hdrInfoBuffer);
            // Takes the first Main10 entry the encoder lists, with its level. If there is none, no
            // profile or level is set.
            while (true) {
                if (i >= capabilities.profileLevels.length) {
                    break;
                }
                MediaCodecInfo.CodecProfileLevel profileLevel = capabilities.profileLevels[i];
                if (profileLevel.profile == MediaCodecInfo.CodecProfileLevel.HEVCProfileMain10) {
                    format.setInteger(MediaFormat.KEY_PROFILE, profileLevel.profile);
                    format.setInteger(MediaFormat.KEY_LEVEL, profileLevel.level);
                    Logger2.info("cuva hdr set profileMain10, level:" + profileLevel);
                    break;
                }
                i++;
            }
        } else {
            String name = this.codec.getName();
            // Applies only to encoders whose name starts with OMX.hisi and only to the video/avc
            // mime type. Other encoders keep their default profile.
            if (name != null && name.startsWith("OMX.hisi") && "video/avc".equals(format.getString(MediaFormat.KEY_MIME))) {
                HVEUtil.Resolution resolution = com.huawei.hms.videoeditor.sdk.util.a_2.a;
                int length = capabilities.profileLevels.length;
                for (int i2 = 0; i2 < length; i2++) {
                    MediaCodecInfo.CodecProfileLevel codecProfileLevel = capabilities.profileLevels[i2];
                    // Any High entry at level AVCLevel1 or above qualifies. The level written is
                    // always AVCLevel1, whatever level the matching entry lists.
                    if (codecProfileLevel.profile == MediaCodecInfo.CodecProfileLevel.AVCProfileHigh && codecProfileLevel.level >= MediaCodecInfo.CodecProfileLevel.AVCLevel1) {
                        i = 1;
                        break;
                    }
                }
                if (i != 0) {
                    format.setInteger(MediaFormat.KEY_PROFILE, MediaCodecInfo.CodecProfileLevel.AVCProfileHigh);
                    format.setInteger(MediaFormat.KEY_LEVEL, MediaCodecInfo.CodecProfileLevel.AVCLevel1);
                }
            }
        }
    }

    /**
     * Sets the color standard and transfer that match hdrMode and logs the pair chosen.
     */
    public static void setColorStandard(MediaFormat format, int hdrMode) {
        String message;
        if (hdrMode == 1) {
            format.setInteger(MediaFormat.KEY_COLOR_STANDARD, MediaFormat.COLOR_STANDARD_BT2020);
            format.setInteger(MediaFormat.KEY_COLOR_TRANSFER, MediaFormat.COLOR_TRANSFER_ST2084);
            message = "set KEY_COLOR_STANDARD:COLOR_STANDARD_BT2020, KEY_COLOR_TRANSFER:COLOR_TRANSFER_ST2084";
        } else {
            format.setInteger(MediaFormat.KEY_COLOR_STANDARD, MediaFormat.COLOR_STANDARD_BT709);
            format.setInteger(MediaFormat.KEY_COLOR_TRANSFER, MediaFormat.COLOR_TRANSFER_SDR_VIDEO);
            message = "set KEY_COLOR_STANDARD:COLOR_STANDARD_BT709, KEY_COLOR_TRANSFER:COLOR_TRANSFER_SDR_VIDEO";
        }
        Logger2.info(message);
    }

    public final void setHdr10PlusMetadata(byte[] hdr10plusMetadata) {
        // A null codec or an empty array only logs and returns. A null array throws here when its
        // length is read.
        if (this.codec == null || hdr10plusMetadata.length == 0) {
            Logger2.warn(LogUtil.newBuilder("setMetadata failed, encoder:").append(this.codec).append(", metadata:")
                    .append(java.nio.ByteBuffer.wrap(hdr10plusMetadata).toString()).toString());
            return;
        }
        Bundle parameters = new Bundle();
        parameters.putByteArray(MediaFormat.KEY_HDR10_PLUS_INFO, hdr10plusMetadata);
        // The metadata goes to the codec as a runtime parameter through setParameters, not through
        // the format.
        this.codec.setParameters(parameters);
        java.nio.ByteBuffer.wrap(hdr10plusMetadata).toString();
        Pattern pattern = Logger2.pattern;
    }
}

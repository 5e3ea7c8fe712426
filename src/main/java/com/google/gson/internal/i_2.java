package com.google.gson.internal;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;

import app.render3.CodecConfigurator;
import app.util3.Logger2;

import java.io.IOException;

/**
 * Creates the export's video encoder (ExportRecorder.prepare): the first encoder of the format's
 * mime, with bitrate, profile and colour standard set by CodecConfigurator for the colour mode
 * (1 = HDR), configured for encoding and started with its input surface. Null when none can be made.
 */
public final class i_2 {

    public static CodecConfigurator b(MediaFormat format, int colorMode) {
        String mime = format.getString(MediaFormat.KEY_MIME);
        for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos()) {
            if (!info.isEncoder()) {
                continue;
            }
            for (String type : info.getSupportedTypes()) {
                if (!type.equalsIgnoreCase(mime)) {
                    continue;
                }
                CodecConfigurator configurator = new CodecConfigurator();
                try {
                    configurator.codec = MediaCodec.createByCodecName(info.getName());
                    MediaCodecInfo.CodecCapabilities capabilities = info.getCapabilitiesForType(type);
                    CodecConfigurator.applyBitrate(format, capabilities, mime);
                    configurator.configureProfile(format, capabilities, colorMode);
                    CodecConfigurator.setColorStandard(format, colorMode);
                    configurator.codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
                    configurator.surface = configurator.codec.createInputSurface();
                    configurator.codec.start();
                    return configurator;
                } catch (IOException | IllegalStateException | IllegalArgumentException e) {
                    Logger2.error("create encoder " + info.getName() + " failed: " + e.getMessage());
                    if (configurator.codec != null) {
                        configurator.codec.release();
                    }
                    return null;
                }
            }
        }
        return null;
    }
}

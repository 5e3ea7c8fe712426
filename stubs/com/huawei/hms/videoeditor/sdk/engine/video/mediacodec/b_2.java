// Stand-in for the video-editing SDK's codec factory (com.huawei.hms.videoeditor.sdk.engine.video.mediacodec.b_2,
// not served by any registry): only the member the project calls.
package com.huawei.hms.videoeditor.sdk.engine.video.mediacodec;

import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.view.Surface;

public final class b_2 {
    /**
     * A decoder for the format's mime, configured to draw into surface and started; null when no
     * decoder takes the format.
     */
    public static f b(MediaFormat format, Surface surface, MediaCrypto crypto, MediaCodec.Callback callback) {
        MediaCodec codec = null;
        try {
            codec = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME));
            if (callback != null) {
                codec.setCallback(callback);
            }
            codec.configure(format, surface, crypto, 0);
            codec.start();
            return new f(codec);
        } catch (Exception e) {
            if (codec != null) {
                codec.release();
            }
            return null;
        }
    }
}

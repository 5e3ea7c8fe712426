/*
 * Serves as a stateless callback for three interfaces at once. It scores codec entries by name,
 * ignores FileOps completion, and, as a Consumer, tells each dispatcher it is given that DRM keys
 * were loaded.
 */
package androidx.media3.exoplayer.drm;

import androidx.media3.common.util.Consumer;

import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.mediacodec.a_2;

import fileops.FileOps;
import platform.BuildVersion;

public final class DecoderInfoFilter implements Consumer, MediaCodecUtil.f, FileOps.Callback {
    public DecoderInfoFilter() {
    }

    // Software decoders score highest; the raw MTK audio decoder is ranked lowest before API 26.
    @Override // com.google.android.exoplayer2.mediacodec.MediaCodecUtil.f
    public final int getScore(Object obj) {
        a_2 codecInfo = (a_2) obj;
        String str = codecInfo.a;
        // For example, a name starting "c2.android" scores 1, and "OMX.MTK.AUDIO.DECODER.RAW"
        // scores -1 below API 26 and 0 from 26 on. Any other name scores 0.
        return (!str.startsWith("OMX.google") && !str.startsWith("c2.android"))
                ? (BuildVersion.sdkInt < 26 && str.equals("OMX.MTK.AUDIO.DECODER.RAW") ? -1 : 0) : 1;
    }

    @Override // fileops.FileOps.Callback
    public final void onComplete() {
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        ((DrmSessionEventListener.EventDispatcher) obj).drmKeysLoaded();
    }
}

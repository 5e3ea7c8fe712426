package androidx.media3.exoplayer.audio;

import android.graphics.Bitmap;

import androidx.media3.exoplayer.video.VideoRendererEventListener;

import com.huawei.hms.videoeditor.ui.mediaeditor.fragment.CanvasBackgroundFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.fragment.CanvasBackgroundFragment$a;

/**
 * Runs one of several deferred actions; {@link #n} selects which one.
 */
public final class h_2 implements Runnable {
    public final int n;
    public final Object p;
    public final Object o;

    @Override
    public final void run() {
        // Kind 0 goes to the audio dispatcher and 1 to the video dispatcher, both with the string
        // payload. Any other value hands the bitmap to the canvas background fragment.
        int kind = this.n;
        Object payload = this.o;
        Object host = this.p;
        switch (kind) {
            case 0:
                // The dispatcher's decoder-released lambda (R8's f): its public decoderReleased
                // hands the name to the listener on the dispatcher's handler.
                ((AudioRendererEventListener.EventDispatcher) host).decoderReleased((String) payload);
                return;
            case 1:
                // Likewise the video dispatcher's (R8's g).
                ((VideoRendererEventListener.EventDispatcher) host).decoderReleased((String) payload);
                return;
            default:
                // The host is an inner class, and the fragment is reached through its outer
                // reference.
                CanvasBackgroundFragment.H(((CanvasBackgroundFragment$a) host)
                    .this$0, (Bitmap) payload);
                return;
        }
    }

    public h_2(int kind, Object host, Object payload) {
        this.n = kind;
        this.p = host;
        this.o = payload;
    }
}

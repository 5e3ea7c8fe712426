/*
 * A Runnable with a kind code and three objects. Kind 0 reports an input format and its decoder
 * reuse evaluation to an audio dispatcher. Any other kind dismisses the home screen's loading
 * dialog and opens the file viewer on an output path. Fields p and q are named after the first
 * branch's meaning; in the other branch they carry two paths.
 */
package androidx.media3.exoplayer.audio;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.DecoderReuseEvaluation;

import app.ui.callbacks.HomeActivityCallback;

import com.huawei.hms.videoeditor.HomeActivity;
import com.huawei.hms.videoeditor.ui.mediaeditor.ai.ViewFileActivity;

import media.util.MediaProbe;

import dialog.LoadingDialog;

/**
 * Runs one of several deferred actions; {@link #n} selects which one.
 */
public final class i_2 implements Runnable {
    public final int n;
    public final Object o;
    public final Object p;
    public final Object q;

    @Override
    public final void run() {
        int kind = this.n;
        Object evaluation = this.q;
        Object format = this.p;
        Object host = this.o;
        switch (kind) {
            case 0:
                // The dispatcher's input-format lambda (R8's j): its public inputFormatChanged hands
                // both to the listener on the dispatcher's handler.
                ((AudioRendererEventListener.EventDispatcher) host).inputFormatChanged((Format) format,
                        (DecoderReuseEvaluation) evaluation);
                return;
            default:
                // In this branch, format holds the source media path and evaluation holds the
                // output path.
                HomeActivityCallback homeActivityCallback = (HomeActivityCallback) host;
                String mediaPath = (String) format;
                String outputPath = (String) evaluation;
                HomeActivity homeActivity = homeActivityCallback.activity;
                // The dialog, if present, is reset and closed before the viewer opens.
                LoadingDialog loadingDialog = homeActivity.x;
                if (loadingDialog != null) {
                    loadingDialog.setProgress(0);
                    homeActivity.x.dismiss();
                }
                // The flag is true only when probing the source path returns non-null, so a source
                // the probe can't read opens the viewer with false.
                ViewFileActivity.startActivity(homeActivity, outputPath, MediaProbe.probeMedia(mediaPath) != null);
                return;
        }
    }

    /**
     * The parameter names follow case 0. Other kinds reuse the same slots for different types.
     */
    public i_2(int kind, Object host, Object format, Object evaluation) {
        this.n = kind;
        this.o = host;
        this.p = format;
        this.q = evaluation;
    }
}

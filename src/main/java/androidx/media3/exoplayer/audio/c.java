/*
 * A Runnable that switches on a kind code over two stored objects. Kind 0 hands decoder counters
 * to a static audio dispatcher helper. Kind 1 passes a list to a static helper of a split-listener
 * wrapper. Kind 2 scrolls an HTTP log list to its end, and any other kind shows the payload as a
 * toast on the clips activity.
 */
package androidx.media3.exoplayer.audio;

import androidx.media3.exoplayer.DecoderCounters;
import androidx.window.embedding.ExtensionEmbeddingBackend;

import clips.ClipsCallback;

import com.ahzy.base.arch.BaseActivity;
import com.ahzy.common.databinding.ActivityHttpLogBinding;
import com.ahzy.common.module.mine.httplog.HttpLogActivity;

import java.util.List;

import toast.ToastUtils;

/**
 * Runs one of several deferred actions; {@link #n} selects which one.
 */
public final class c implements Runnable {
    public final int n;
    public final Object o;
    public final Object p;

    @Override
    public final void run() {
        int kind = this.n;
        Object payload = this.p;
        Object host = this.o;
        switch (kind) {
            case 0:
                AudioRendererEventListener.EventDispatcher.c((AudioRendererEventListener.EventDispatcher) host,
                        (DecoderCounters) payload);
                return;
            case 1:
                ExtensionEmbeddingBackend.SplitListenerWrapper.a((ExtensionEmbeddingBackend.SplitListenerWrapper) host,
                        (List) payload);
                return;
            case 2:
                // The cast goes through BaseActivity and fails at run time unless host really is
                // an HttpLogActivity.
                HttpLogActivity httpLogActivity = (HttpLogActivity) (BaseActivity) host;

                // Scroll the log list to its last entry.
                ((ActivityHttpLogBinding) httpLogActivity.getBinding()).sticky.scrollToItem(((List) payload).size() - 1, false, false);
                return;
            default:
                ClipsCallback clipsCallback = (ClipsCallback) host;
                String message = (String) payload;
                // The message is shown unchanged on the activity held by the callback.
                ToastUtils.makeText(clipsCallback.activity, 0, message);
                ToastUtils.show();
                return;
        }
    }

    /**
     * kind picks the case. host and payload must match the casts in that case.
     */
    public c(int kind, Object host, Object payload) {
        this.n = kind;
        this.o = host;
        this.p = payload;
    }
}

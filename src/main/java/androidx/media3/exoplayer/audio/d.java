package androidx.media3.exoplayer.audio;

import app.ui.callbacks.ActivityHolder;

import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.huawei.hms.videoeditor.HomeActivity;
import com.huawei.hms.videoeditor.ui.mediaeditor.ai.ViewFileActivity;

import java.lang.reflect.Field;

import util.BuildVersion;

import dialog.LoadingDialog;

/**
 * Runs one of several deferred actions; {@link #n} selects which one.
 */
public final class d implements Runnable {
    public final int n;
    public final Object p;
    public final Object o;

    @Override
    public final void run() {
        // Kind 0 sends decoder counters to the audio dispatcher and 1 to the video dispatcher.
        // Kind 2 hands over a lock object, and any other value opens a file view.
        switch (this.n) {
            case 0:
            case 1:
                // media3's audio (R8's g) and video (R8's i) dispatcher lambdas that take the
                // decoder counters: each dispatcher has two (enabled, disabled) and which one R8's
                // name stands for can't be told, so neither is called.
                throw new UnsupportedOperationException("media3 EventDispatcher lambda " + (this.n == 0 ? "g" : "i"));
            case 2:
                // ExoPlayer 2's audio dispatcher (R8's a_2.a_3) and its decoder counters (SyncLock).
                com.google.android.exoplayer2.audio.AudioRendererEventListener.EventDispatcher dispatcher = (com.google.android.exoplayer2.audio.AudioRendererEventListener.EventDispatcher) this.p;
                DecoderCounters syncLock = (DecoderCounters) this.o;
                // Acquire and release the lock before passing the object on.
                synchronized (syncLock) {
                }
                // Entering the monitor waits until any thread currently holding the lock has left
                // it. Only then is the lock passed to the listener.
                // The dispatcher's private listener (R8's b), told the audio renderer is disabled (n).
                com.google.android.exoplayer2.audio.AudioRendererEventListener listener;
                try {
                    Field listenerField = com.google.android.exoplayer2.audio.AudioRendererEventListener.EventDispatcher.class.getDeclaredField("listener");
                    listenerField.setAccessible(true);
                    listener = (com.google.android.exoplayer2.audio.AudioRendererEventListener) listenerField.get(dispatcher);
                } catch (NoSuchFieldException | IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
                int sdkVersion = BuildVersion.SDK_INT;
                listener.onAudioDisabled(syncLock);
                return;
            default:
                ActivityHolder fileViewCallback = (ActivityHolder) this.p;
                String mediaPath = (String) this.o;
                HomeActivity homeActivity = fileViewCallback.activity;
                // The loading dialog is reset and closed before the file view opens.
                LoadingDialog loadingDialog = homeActivity.v;
                if (loadingDialog != null) {
                    loadingDialog.setProgress(0);
                    homeActivity.v.dismiss();
                }
                // The file view always opens with its flag set to true.
                ViewFileActivity.startActivity(homeActivity, mediaPath, true);
                return;
        }
    }

    public d(int kind, Object host, Object payload) {
        this.n = kind;
        this.p = host;
        this.o = payload;
    }
}

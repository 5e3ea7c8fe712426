package androidx.media3.exoplayer.audio;

import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

import callbacks.FileViewCallback;

import com.huawei.hms.videoeditor.HomeActivity;
import com.huawei.hms.videoeditor.ui.mediaeditor.ai.ViewFileActivity;

import decoder.SyncLock;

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
                AudioRendererEventListener.EventDispatcher.g((AudioRendererEventListener.EventDispatcher) this.p,
                        (DecoderCounters) this.o);
                return;
            case 1:
                VideoRendererEventListener.EventDispatcher.i((VideoRendererEventListener.EventDispatcher) this.p,
                        (DecoderCounters) this.o);
                return;
            case 2:
                com.google.android.exoplayer2.audio.a_2.a_3 dispatcher = (com.google.android.exoplayer2.audio.a_2.a_3) this.p;
                SyncLock syncLock = (SyncLock) this.o;
                // Acquire and release the lock before passing the object on.
                synchronized (syncLock) {
                }
                // Entering the monitor waits until any thread currently holding the lock has left
                // it. Only then is the lock passed to the listener.
                com.google.android.exoplayer2.audio.a_2 listener = dispatcher.b;
                int sdkVersion = BuildVersion.sdkInt;
                listener.n(syncLock);
                return;
            default:
                FileViewCallback fileViewCallback = (FileViewCallback) this.p;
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

/*
 * Captures a static call and its arguments so the call can run later, with the constructor used
 * setting the type. The DRM form forwards the dispatcher, listener and code to EventDispatcher.b.
 * The profile form forwards the diagnostics callback, code and payload to ProfileInstaller.b.
 */
package androidx.media3.exoplayer.drm;

import androidx.profileinstaller.ProfileInstaller;

public final class DeferredCallRunnable implements Runnable {
    public final int code;
    public final Object listener;
    public final Object target;
    public final int type;

    public DeferredCallRunnable(DrmSessionEventListener.EventDispatcher eventDispatcher, DrmSessionEventListener drmSessionEventListener, int i) {
        this.type = 0;
        this.target = eventDispatcher;
        this.listener = drmSessionEventListener;
        this.code = i;
    }

    public DeferredCallRunnable(ProfileInstaller.DiagnosticsCallback diagnosticsCallback, int i, Object obj) {
        this.type = 1;
        this.target = diagnosticsCallback;
        this.code = i;
        // In this form the listener field holds the diagnostics payload, which can be any object,
        // so the field is typed Object.
        this.listener = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.type;
        int i2 = this.code;
        Object obj = this.listener;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                DrmSessionEventListener.EventDispatcher.b((DrmSessionEventListener.EventDispatcher) obj2, (DrmSessionEventListener) obj, i2);
                return;
            default:
                ProfileInstaller.b((ProfileInstaller.DiagnosticsCallback) obj2, i2, obj);
                return;
        }
    }
}

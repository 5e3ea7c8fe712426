// Stand-in for the video-editing UI kit's loading dialog holder (com.huawei.hms.videoeditor.ui.common.view.loading.b_2,
// not served by any registry): the kit is not rebuilt; only the members the app calls.
// c(): the one holder; b(): closes the loading dialog shown.
package com.huawei.hms.videoeditor.ui.common.view.loading;

public class b_2 {
    private static final b_2 INSTANCE = new b_2();

    public boolean showing;

    /** The loading dialog, made for a screen by a(activity, lifecycle); n: its message. */
    public Loading a;

    public void a(android.app.Activity activity, androidx.lifecycle.Lifecycle lifecycle) {
        if (a == null || a.getOwnerActivity() != activity) {
            a = new Loading(activity);
            a.setOwnerActivity(activity);
            Loading made = a;
            lifecycle.addObserver((androidx.lifecycle.LifecycleEventObserver) (owner, event) -> {
                if (event == androidx.lifecycle.Lifecycle.Event.ON_DESTROY && a == made) {
                    made.dismiss();
                    a = null;
                }
            });
        }
    }

    public static class Loading extends android.app.Dialog {
        public final android.widget.TextView n;

        public Loading(android.content.Context context) {
            super(context);
            n = new android.widget.TextView(context);
            setContentView(n);
        }
    }

    public static b_2 c() {
        return INSTANCE;
    }

    public void b() {
        showing = false;
    }
}

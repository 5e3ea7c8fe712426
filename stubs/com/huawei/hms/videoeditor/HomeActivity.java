// Stand-in for the video-editing UI kit's home screen (com.huawei.hms.videoeditor.HomeActivity, not
// served by any registry): the screen is not rebuilt; it opens and shows its name. Only the members
// the project calls.
package com.huawei.hms.videoeditor;

import android.os.Bundle;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

public class HomeActivity extends AppCompatActivity {
    /** The screen's part under y, on which g then f are called once a task's file view has opened. */
    public static class Panel {
        public void g() {
        }

        public void f() {
        }
    }

    public final Panel y = new Panel();

    /** The screen's request code read as it initialises (the kit's value is not known). */
    public static int E;

    /** The loading dialog shown while a task started from this screen runs. */
    public dialog.LoadingDialog x;

    public boolean isActivityValid() {
        return !isFinishing() && !isDestroyed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView view = new TextView(this);
        view.setText(getClass().getSimpleName());
        setContentView(view);
    }

    /** The loading dialog of a running file task (v), an AI task (aiLoadingDialog) and a picture's task (s); null when none shows. */
    public dialog.LoadingDialog v;
    public dialog.LoadingDialog aiLoadingDialog;
    public dialog.LoadingDialog s;
    /** The loading dialog of a running AI task (t); null when none shows. */
    public dialog.LoadingDialog t;
    /** The loading dialog of a running highlight cut; null when none shows. */
    public dialog.LoadingDialog highlightsLoadingDialog;
}

// Stand-in for the video-editing UI kit's editor screen (com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity,
// not served by any registry): the editor is not rebuilt; the screen opens and shows the extras it was handed.
package com.huawei.hms.videoeditor.ui.mediaeditor;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class VideoClipsActivity extends AppCompatActivity {
    /** Told when the exclusive filters change. */
    public interface e {
        void a();
    }

    /** A constant of the screen's that its R8-merged runnables read (not used further). */
    public static int u0;

    /** The loading dialog of a running object segmentation; null when none shows. */
    public dialog.LoadingDialog X;

    /** The body-segmentation dialog; null when none shows. */
    public android.app.Dialog Y;

    /** Closes the pop-ups over the editor before a menu acts (the kit's pop-ups are not rebuilt). */
    public void I() {
    }

    /** The editor's preview. */
    public com.huawei.hms.videoeditor.ui.mediaeditor.menu.VideoClipsPlayFragment T;

    /** The editor's menu and the editor itself. */
    public com.huawei.hms.videoeditor.ui.mediaeditor.menu.MenuFragment menuFragment;
    public com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor editor;

    /** The loading dialog of a running face identification; null when none shows. */
    public dialog.LoadingDialog j0;

    /** The loading dialog of a running person tracking; built once. */
    public dialog.LoadingDialog k0;

    /** The editor preview's model (A), the id of the asset being edited (K), the person tracking model (B). */
    public com.huawei.hms.videoeditor.ui.mediaeditor.trackview.viewmodel.EditPreviewViewModel A;
    public String K;
    public com.huawei.hms.videoeditor.ui.mediaeditor.persontrack.PersonTrackingViewModel B;
    /** The face-blocking panel's model (faces found in o); A's errors are in L. */
    public com.huawei.hms.videoeditor.ui.mediaeditor.blockface.FaceBlockingViewModel C;

    /** Index of the time-lapse effect last removed (-1: none). */
    public int removedTimeLapse = -1;

    /** Drops the time-lapse effect at index from the editor's panels. */
    public void G(int index) {
        removedTimeLapse = index;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView view = new TextView(this);
        Bundle extras = getIntent().getExtras();
        StringBuilder text = new StringBuilder();
        if (extras != null) {
            for (String key : extras.keySet()) {
                text.append(key).append(": ").append(extras.get(key)).append('\n');
            }
        }
        view.setText(text);
        setContentView(view);
    }

    /** The playhead last shown, the playback view model and the screen's views. */
    public long currentPosition;
    public com.huawei.hms.videoeditor.ui.mediaeditor.menu.VideoClipsPlayViewModel playViewModel;
    public com.huawei.hms.videoeditorkit.sdkdemo.databinding.ActivityVideoClipsBinding viewBinding;
}

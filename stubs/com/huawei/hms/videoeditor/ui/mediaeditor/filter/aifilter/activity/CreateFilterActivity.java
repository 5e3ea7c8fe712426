// Stand-in for the video-editing UI kit's exclusive-filter creation screen
// (com.huawei.hms.videoeditor.ui.mediaeditor.filter.aifilter.activity.CreateFilterActivity, not served by
// any registry): the screen is not rebuilt; it opens and shows its name. Only the members the project
// calls.
package com.huawei.hms.videoeditor.ui.mediaeditor.filter.aifilter.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import dialog.LoadingDialog;

public class CreateFilterActivity extends AppCompatActivity {
    /** Whether the filter was made. */
    public boolean i0;

    /** The loading dialog shown while the filter is made. */
    public LoadingDialog l0;

    /** The images picked for the filter. */
    public final java.util.List<Object> C = new java.util.ArrayList<>();

    /** The kit's step after a filter was made (not rebuilt). */
    public void D() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView view = new TextView(this);
        view.setText(getClass().getSimpleName());
        setContentView(view);
    }
}

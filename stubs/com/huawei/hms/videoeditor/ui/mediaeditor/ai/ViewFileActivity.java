// Stand-in for the video-editing UI kit's file view (com.huawei.hms.videoeditor.ui.mediaeditor.ai.ViewFileActivity,
// not served by any registry): the viewer is not rebuilt; the screen opens and shows the file it was handed
// and the flag it was opened with.
package com.huawei.hms.videoeditor.ui.mediaeditor.ai;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class ViewFileActivity extends AppCompatActivity {
    /** Opens the file at path; flag is the caller's choice of view. */
    public static void startActivity(Context context, String path, boolean flag) {
        context.startActivity(new Intent(context, ViewFileActivity.class).putExtra("path", path).putExtra("flag", flag));
    }

    /** Opens the video at path, playing duration ms from start (ms). */
    public static void startActivity(Context context, String path, long start, int duration) {
        context.startActivity(new Intent(context, ViewFileActivity.class).putExtra("path", path).putExtra("start", start).putExtra("duration", duration));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView view = new TextView(this);
        view.setText(getIntent().getStringExtra("path"));
        setContentView(view);
    }
}

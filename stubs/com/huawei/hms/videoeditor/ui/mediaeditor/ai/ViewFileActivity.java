// Stand-in for the video-editing UI kit's result viewer (com.huawei.hms.videoeditor.ui.mediaeditor.ai.ViewFileActivity,
// not served by any registry): the screen is not rebuilt; it opens and shows the file it was handed.
// startActivity(context, path, flag) opens it on path.
package com.huawei.hms.videoeditor.ui.mediaeditor.ai;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class ViewFileActivity extends AppCompatActivity {
    public static void startActivity(Context context, String path, boolean flag) {
        Intent intent = new Intent(context, ViewFileActivity.class);
        intent.putExtra("path", path);
        intent.putExtra("flag", flag);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView view = new TextView(this);
        view.setText(getIntent().getStringExtra("path"));
        setContentView(view);
    }

    /** Opens the video at path, playing duration ms from start (ms). */
    public static void startActivity(Context context, String path, long start, int duration) {
        context.startActivity(new Intent(context, ViewFileActivity.class).putExtra("path", path).putExtra("start", start).putExtra("duration", duration));
    }
}

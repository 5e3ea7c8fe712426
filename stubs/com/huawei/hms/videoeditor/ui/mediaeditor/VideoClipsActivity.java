// Stand-in for the video-editing UI kit's editor screen (com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity,
// not served by any registry): the editor is not rebuilt; the screen opens and shows the extras it was handed.
package com.huawei.hms.videoeditor.ui.mediaeditor;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class VideoClipsActivity extends AppCompatActivity {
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
}

// Stand-in for the video-editing UI kit's audio picker (com.huawei.hms.videoeditor.ui.mediaeditor.audio.activity.AudioPickActivity, not served by any registry): the kit is not rebuilt; only the members the app calls.
// r: its search box.
package com.huawei.hms.videoeditor.ui.mediaeditor.audio.activity;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class AudioPickActivity extends AppCompatActivity {
    public View r;
}

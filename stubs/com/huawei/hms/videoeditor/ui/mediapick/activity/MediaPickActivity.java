// Stand-in for the video-editing UI kit's media picker (com.huawei.hms.videoeditor.ui.mediapick.activity.MediaPickActivity, not served by any registry): the kit is not rebuilt; only the members the app calls.
// Y: the picked media; K: what the pick is for (1001 new edit, 1002/1006/1007 hand back); M: whether the
// picked media go on as they are (else they are sampled first).
package com.huawei.hms.videoeditor.ui.mediapick.activity;

import android.os.Parcelable;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class MediaPickActivity extends AppCompatActivity {
    public static int l0;
    public ArrayList<Parcelable> Y = new ArrayList<>();
    public int K;
    public boolean M;
}

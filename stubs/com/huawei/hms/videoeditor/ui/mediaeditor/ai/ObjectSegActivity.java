// Stand-in for the video-editing UI kit's object-segmentation screen
// (com.huawei.hms.videoeditor.ui.mediaeditor.ai.ObjectSegActivity, not served by any registry): only the
// bitmaps and the view ActionRunnable kind 4 reads and sets.
package com.huawei.hms.videoeditor.ui.mediaeditor.ai;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

public class ObjectSegActivity extends AppCompatActivity {
    /** The picture, the old mask and the new mask. */
    public Bitmap y;
    public Bitmap z;
    public Bitmap A;
    /** Shows the new mask. */
    public ImageView s;
}

// Stand-in for the video-editing UI kit's cover-track frame callback
// (com.huawei.hms.videoeditor.ui.mediaeditor.cover.CoverTrackView$b, not served by any registry): it keeps
// the frames it is handed and whether they are done.
package com.huawei.hms.videoeditor.ui.mediaeditor.cover;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

import callback.BitmapCallback;

public class CoverTrackView$b implements BitmapCallback {
    public final List<Bitmap> frames = new ArrayList<>();
    public boolean done;

    @Override
    public void onFrame(Bitmap bitmap) {
        frames.add(bitmap);
    }

    @Override
    public void onSuccess() {
        done = true;
    }
}

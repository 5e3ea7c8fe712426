package callback;

import android.graphics.Bitmap;

/** Told of each frame bitmap in turn, then that the frames are done. */
public interface BitmapCallback {
    void onFrame(Bitmap bitmap);

    void onSuccess();
}

package app.util3;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

/** File helpers of the editing kit. */
public final class FileUtils {
    private FileUtils() {
    }

    /** The image at path, or null when there is none or it can't be decoded. */
    public static Bitmap decodeBitmap(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        return BitmapFactory.decodeFile(path);
    }
}

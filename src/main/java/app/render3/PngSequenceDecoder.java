/*
 * Plays a folder of PNG files as an animated sticker. reset must run first: it lists and sorts the
 * files and reads only the first one's bounds to learn the size. getFrames then decodes every file
 * in turn, gives each frame the same 40 ms duration, and reports each one to the listener as it is
 * decoded. stop can be called from another thread to end that loop.
 */
package app.render3;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * A "pngs" sticker: a folder of PNG files shown in name order, FRAME_DURATION_MS each (25 fps).
 */
public final class PngSequenceDecoder implements FrameSource {
    public static final int FRAME_DURATION_MS = 40;
    public final String path;
    public final AnimatedSource listener;
    public File[] files = new File[0];
    public int width;
    public int height;
    public volatile boolean stopped;

    public PngSequenceDecoder(String path, AnimatedSource listener) {
        this.path = path;
        this.listener = listener;
    }

    @Override
    public void reset() {
        stopped = false;
        // The extension match ignores case. A path that is not a readable directory yields no
        // files.
        File[] found = new File(path).listFiles((dir, name) -> name.toLowerCase().endsWith(".png"));
        files = found == null ? new File[0] : found;
        // Files sort by path name character by character, so "frame10.png" comes before
        // "frame2.png".
        Arrays.sort(files);
        if (files.length > 0) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // Only the bounds are decoded here. With no files, width and height keep their
            // previous values.
            BitmapFactory.decodeFile(files[0].getPath(), options);
            width = options.outWidth;
            height = options.outHeight;
        }
    }

    @Override
    public ArrayList getFrames() {
        ArrayList<BitmapHolder> frames = new ArrayList<>();
        for (File file : files) {
            if (stopped) {
                break;
            }
            Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
            // A file that fails to decode is skipped without ending the sequence.
            if (bitmap != null) {
                BitmapHolder holder = new BitmapHolder(bitmap, FRAME_DURATION_MS);
                frames.add(holder);
                listener.onFrame(true, holder);
            }
        }
        return frames;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public void release() {
        files = new File[0];
    }

    @Override
    public void stop() {
        stopped = true;
    }
}

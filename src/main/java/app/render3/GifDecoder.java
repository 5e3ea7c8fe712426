/*
 * Decodes a GIF file into separate bitmaps for the sticker pipeline. reset must run first: it
 * builds a new StandardGifDecoder with a provider that allocates fresh arrays and bitmaps and
 * pools nothing, then reads the whole file. If reading fails, the decoder is dropped. getFrames
 * walks the frames in order and reports each one to the listener as it is produced. stop can be
 * called from another thread to end that walk early.
 */
package app.render3;

import android.graphics.Bitmap;

import com.bumptech.glide.gifdecoder.GifDecoder.BitmapProvider;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/** Decodes every frame of a GIF sticker, each with its own delay, and hands them to the listener. */
public final class GifDecoder implements FrameSource {
    public final String path;
    public final AnimatedSource listener;
    public StandardGifDecoder decoder;
    /**
     * volatile makes a stop() from another thread visible to the loop in getFrames.
     */
    public volatile boolean stopped;

    public GifDecoder(String path, AnimatedSource listener) {
        this.path = path;
        this.listener = listener;
    }

    @Override
    public void reset() {
        stopped = false;
        decoder = new StandardGifDecoder(new BitmapProvider() {
            @Override
            public Bitmap obtain(int width, int height, Bitmap.Config config) {
                return Bitmap.createBitmap(width, height, config);
            }

            @Override
            public void release(Bitmap bitmap) {
            }

            @Override
            public byte[] obtainByteArray(int size) {
                return new byte[size];
            }

            @Override
            public void release(byte[] bytes) {
            }

            @Override
            public int[] obtainIntArray(int size) {
                return new int[size];
            }

            @Override
            public void release(int[] array) {
            }
        });
        try (InputStream in = new FileInputStream(new File(path))) {
            // The stream is read using the file's full length as its size.
            decoder.read(in, (int) new File(path).length());
        } catch (IOException e) {
            // With no decoder, getFrames returns an empty list and the size getters return 0.
            decoder = null;
        }
    }

    @Override
    public ArrayList getFrames() {
        ArrayList<BitmapHolder> frames = new ArrayList<>();
        StandardGifDecoder gif = decoder;
        if (gif == null) {
            return frames;
        }
        // The loop ends at the last frame, on stop, or at the first frame that fails to render.
        // Frames already collected are kept.
        for (int i = 0; i < gif.getFrameCount() && !stopped; i++) {
            // advance moves to the next frame, starting with frame 0 on the first pass, before
            // getNextFrame renders it.
            gif.advance();
            Bitmap frame = gif.getNextFrame();
            if (frame == null) {
                break;
            }
            // Each holder gets a new ARGB_8888 copy of the rendered frame, paired with that
            // frame's own delay.
            BitmapHolder holder = new BitmapHolder(frame.copy(Bitmap.Config.ARGB_8888, false), gif.getDelay(i));
            frames.add(holder);
            listener.onFrame(true, holder);
        }
        return frames;
    }

    @Override
    public int getWidth() {
        return decoder == null ? 0 : decoder.getWidth();
    }

    @Override
    public int getHeight() {
        return decoder == null ? 0 : decoder.getHeight();
    }

    @Override
    public void release() {
        if (decoder != null) {
            decoder.clear();
            decoder = null;
        }
    }

    @Override
    public void stop() {
        stopped = true;
    }
}

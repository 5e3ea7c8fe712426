/*
 * Holds one sticker bitmap and, for animated types, a list of timed frames that arrive through
 * onFrame. getFrame picks the frame for a playback position and returns it as an ImageFrame. The
 * bitmap is guarded by lock and the frame list by the instance monitor, so the decoding task and
 * the render path can use them at the same time. An instance built from a path can call
 * setDataSource to create a decoder and start decoding.
 */
package app.render3;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.ui.mediaeditor.cover.CoverTrackView$b;

import callback.BitmapCallback;
import logutil.LogUtil;
import app.util3.FileUtils;
import app.util3.Logger2;

import java.util.ArrayList;

public final class AnimatedStickerDecoder implements AnimatedSource {
    /**
     * The current frame to show; after construction it is replaced only while holding lock, and
     * loadBitmap recreates it when it is null or recycled.
     */
    public Bitmap bitmap;

    public String filePath;

    public final String type;

    public final Object lock = new Object();

    public FrameSource decoder;

    public final boolean fromBitmap;

    public int displayWidth;

    public int displayHeight;

    /**
     * Decoded frames in arrival order, created lazily on the first accepted frame and accessed
     * only while holding this instance's monitor.
     */
    public ArrayList<BitmapHolder> frames;

    public AnimatedStickerDecoder(Bitmap source) {
        fromBitmap = true;
        bitmap = source;
        type = "";
        LogUtil.logMessage(new StringBuilder("Display Width= ").append(displayWidth).append("; Height :"),
            displayHeight);
    }

    /**
     * A null or empty path yields a blank 1024x1024 ARGB_8888 placeholder; otherwise the bitmap is
     * decoded from the file right away and its size becomes the display size.
     */
    public AnimatedStickerDecoder(String fileName, String animType) {
        fromBitmap = false;
        filePath = fileName;
        type = animType;
        if (fileName != null && !fileName.isEmpty()) {
            loadBitmap();
            Logger2.info("Display Width= " + displayWidth + "; Height :" + displayHeight + " type:" + animType);
        } else {
            synchronized (lock) {
                bitmap = Bitmap.createBitmap(1024, 1024, Bitmap.Config.ARGB_8888);
            }
            displayWidth = 1024;
            displayHeight = 1024;
        }
    }

    /**
     * Only holders delivered with isLast true are kept; a null holder or isLast false is ignored,
     * and the same holder given twice is appended twice.
     */
    @Override
    public final void onFrame(boolean isLast, BitmapHolder bitmapHolder) {
        if (isLast && bitmapHolder != null) {
            synchronized (this) {
                if (frames == null) {
                    frames = new ArrayList<>();
                }
                frames.add(bitmapHolder);
            }
        }
    }

    /**
     * Animated types map the position onto the frame timeline, looping by the sum of the frame
     * durations. Static types and an empty or zero-length timeline keep the current bitmap. A
     * bitmap still missing after loadBitmap is replaced by a blank 400x400 one, which is also
     * stored.
     */
    public final ImageFrame getFrame(long position) {
        if ("gif".equals(type) || "apng".equals(type) || "pngs".equals(type)) {
            int total = 0;
            int frameIndex = 0;
            synchronized (this) {
                if (frames != null) {
                    for (BitmapHolder holder : frames) {
                        total += holder.duration;
                    }
                }
            }
            if (total != 0) {
                BitmapHolder snap = null;
                // Loops the timeline: with durations 100, 100 and 100 the total is 300, so
                // position 450 maps to 150. A negative position stays negative here and selects
                // frame 0.
                long currentDuration = position % total;
                synchronized (this) {
                    if (frames != null && !frames.isEmpty()) {
                        long timeStemp = 0;
                        // Skips frames whose end lies strictly before the target: for 150 it
                        // passes frame 0 (0+100<150) and stops at frame 1 (200 is not below 150);
                        // a target of exactly 100 stays on frame 0.
                        while (frameIndex < frames.size() && ((timeStemp + frames.get(frameIndex).duration) < currentDuration)) {
                            timeStemp += frames.get(frameIndex).duration;
                            frameIndex += 1;
                        }
                        if (frameIndex < frames.size()) {
                            snap = frames.get(frameIndex);
                        }
                    }
                }
                if (snap != null) {
                    synchronized (lock) {
                        bitmap = snap.bitmap;
                    }
                }
            }
        }
        loadBitmap();
        int width = 400;
        int height = 400;
        ImageFrame imageFrame = new ImageFrame();
        synchronized (lock) {
            if (bitmap == null) {
                Logger2.warn("Get Bitmap Failed");
                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                imageFrame.bitmap = bitmap;
                imageFrame.width = width;
                imageFrame.height = height;
            } else {
                imageFrame.bitmap = bitmap;
                imageFrame.width = bitmap.getWidth();
                imageFrame.height = bitmap.getHeight();
            }
            return imageFrame;
        }
    }

    /**
     * Decodes filePath only when the bitmap is missing or recycled. A result that is not ARGB_8888
     * is copied to ARGB_8888, and if the copy returns null the decoded bitmap is kept.
     */
    public final void loadBitmap() {
        synchronized (lock) {
            if (bitmap == null || bitmap.isRecycled()) {
                bitmap = FileUtils.decodeBitmap(filePath);
                if (bitmap != null) {
                    displayWidth = bitmap.getWidth();
                    displayHeight = bitmap.getHeight();
                    if (bitmap.getConfig() != Bitmap.Config.ARGB_8888) {
                        Bitmap temp = bitmap.copy(Bitmap.Config.ARGB_8888, false);
                        if (temp != null) {
                            bitmap = temp;
                        }
                    }
                }
            }
        }
    }

    /**
     * Needs both type and filePath. Only "pngs" and "apng" get a decoder and start decoding; any
     * other type, "gif" included, just logs an error and leaves decoder unchanged.
     */
    public final void setDataSource() {
        if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(filePath)) {
            switch (type) {
                case "pngs":
                    decoder = new PngSequenceDecoder(filePath, this);
                    startDecoding();
                    return;
                case "apng":
                    decoder = new ApngDecoder(filePath, this);
                    startDecoding();
                    return;
                default:
                    Logger2.error("Unsupported: " + filePath);
            }
        } else {
            Logger2.error("Sticker type or filePath is empty, setDataSource failed.");
        }
    }

    /**
     * prepare must run before the size is read. Frames are then decoded on a background task named
     * "decodeFrames" and arrive through onFrame.
     */
    public final void startDecoding() {
        if (decoder == null) {
            return;
        }
        decoder.reset();
        // The display size now comes from the decoder and replaces the size that loadBitmap set in
        // the constructor.
        displayHeight = decoder.getHeight();
        displayWidth = decoder.getWidth();
        com.huawei.hms.videoeditor.sdk.thread.e.b_2.a.a(new androidx.compose.ui.text.input.b_2(this, 7),
            "decodeFrames");
    }

    /**
     * Repeats one bitmap: onFrame is called durationMs / intervalMs + 1 times, then onSuccess
     * once, so 1000 and 300 give 4 calls. intervalMs must be nonzero, because long division by
     * zero throws ArithmeticException.
     */
    public static final class FrameLoopRunnable implements Runnable {
        public final BitmapCallback callback;

        public final long durationMs;

        public final long intervalMs;

        public final Bitmap frameBitmap;

        public FrameLoopRunnable(CoverTrackView$b coverCallback, long durationMs, long intervalMs,
            Bitmap frameBitmap) {
            callback = coverCallback;
            this.durationMs = durationMs;
            this.intervalMs = intervalMs;
            this.frameBitmap = frameBitmap;
        }

        @Override // java.lang.Runnable
        public final void run() {
            for (int i = 0; i <= durationMs / intervalMs; i += 1) {
                if (callback != null) {
                    callback.onFrame(frameBitmap);
                }
            }
            if (callback != null) {
                callback.onSuccess();
            }
        }
    }

    public static final class FrameCallbackRunnable implements Runnable {

        public final Bitmap frameBitmap;

        public final HuaweiVideoEditor.b_2 listener;

        public final long timeMs;

        public FrameCallbackRunnable(HuaweiVideoEditor.b_2 listener, Bitmap bitmap, long timeMs) {
            this.listener = listener;
            frameBitmap = bitmap;
            this.timeMs = timeMs;
        }

        @Override // java.lang.Runnable
        public final void run() {
            listener.a(timeMs, frameBitmap);
        }
    }
}

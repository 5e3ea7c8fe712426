/*
 * Loads a sticker from a file path and serves the bitmap to show at a given time. prepare() maps
 * the type string either to one decoded bitmap or to one of four frame decoders, each constructed
 * with this object, and startDecode() runs frame extraction on a worker thread while onFrame
 * collects frames and sums their durations. getFrame waits up to 8 seconds on a one-shot latch for
 * that extraction to end, then picks the frame covering the time modulo the total duration.
 * prepare, release, getFrame and getFrameAt synchronize on this object.
 */
package app.render3;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.huawei.hms.videoeditor.sdk.engine.image.webp.WebpDecoder;

import logutil.LogUtil;
import app.util3.FileUtils;
import app.util3.Logger2;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public final class StickerDecoder implements StickerSource, AnimatedSource {
    public FrameSource decoder;
    public CopyOnWriteArrayList frames;
    public int mViewportWidth;
    public int mViewportHeight;
    public boolean mPrepared = false;
    public final CountDownLatch mDecoderLatch = new CountDownLatch(1);
    public boolean mIsDecoding = false;
    public Bitmap currentBitmap;
    public long totalDuration = 0;
    public String filePath;
    public String type;

    public StickerDecoder(String str, String str2) {
        this.filePath = str;
        this.type = str2;
        // Decoding the file here gives currentBitmap a fallback before prepare runs or any frame
        // arrives.
        this.currentBitmap = FileUtils.decodeBitmap(str);
        Pattern pattern = Logger2.PATTERN;
    }

    public final void startDecode() {
        FrameSource decoder = this.decoder;
        // Without a decoder nothing starts and mIsDecoding stays false, so getFrame will not wait
        // on the latch.
        if (decoder != null) {
            decoder.reset();
            this.mViewportHeight = this.decoder.getHeight();
            this.mViewportWidth = this.decoder.getWidth();
            this.mIsDecoding = true;
            com.huawei.hms.videoeditor.sdk.thread.e.b_2.a.a(new Runnable() {
                @Override
                public final void run() {
                    FrameSource decoder = StickerDecoder.this.decoder;
                    decoder.getFrames();
                    // The latch is counted down after getFrames returns; getFrame treats that as
                    // the end of decoding.
                    StickerDecoder.this.mDecoderLatch.countDown();
                }
            }, "Sticker-decode");
        }
    }

    @Override
    public final void onFrame(boolean z, BitmapHolder bitmapHolder) {
        Pattern pattern = Logger2.PATTERN;
        // Only successful callbacks with a holder are kept; the list is created lazily, so frames
        // stays null until the first good frame.
        if (z && bitmapHolder != null) {
            if (this.frames == null) {
                this.frames = new CopyOnWriteArrayList();
            }
            this.frames.add(bitmapHolder);
            this.totalDuration += bitmapHolder.duration;
        }
    }

    public final synchronized void prepare() {
        if (!this.mPrepared) {
            String str = this.type;
            // Empty type or path still sets mPrepared below, so a later prepare call does not try
            // again.
            if (TextUtils.isEmpty(str) || TextUtils.isEmpty(this.filePath)) {
                Logger2.error("Sticker type or filePath is empty, setDataSource failed.");
            } else {
                int typeIndex = -1;
                // A type outside the five names leaves typeIndex at -1 and reaches the default
                // branch, which only logs; null never gets here because isEmpty caught it.
                switch (str) {
                    case "gif":
                        typeIndex = 1;
                        break;
                    case "apng":
                        typeIndex = 2;
                        break;
                    case "pngs":
                        typeIndex = 3;
                        break;
                    case "webp":
                        typeIndex = 4;
                        break;
                    case "image":
                        typeIndex = 0;
                        break;
                }
                switch (typeIndex) {
                    // For "image" the viewport size comes from the bitmap; for animated types
                    // startDecode reads it from the decoder.
                    case 0:
                        this.currentBitmap = FileUtils.decodeBitmap(this.filePath);
                        Bitmap bitmap = this.currentBitmap;
                        if (bitmap != null) {
                            this.mViewportHeight = bitmap.getHeight();
                            this.mViewportWidth = this.currentBitmap.getWidth();
                            StringBuilder builder = LogUtil.newBuilder("stickerEngine: ");
                            builder.append(this.mViewportWidth);
                            builder.append("/");
                            LogUtil.logMessage(builder, this.mViewportHeight);
                        }
                        break;
                    case 1:
                        this.decoder = new GifDecoder(this.filePath, this);
                        startDecode();
                        break;
                    case 2:
                        this.decoder = new ApngDecoder(this.filePath, this);
                        startDecode();
                        break;
                    case 3:
                        this.decoder = new PngSequenceDecoder(this.filePath, this);
                        startDecode();
                        break;
                    case 4:
                        this.decoder = new WebpDecoder(this.filePath, this);
                        startDecode();
                        break;
                    default:
                        StringBuilder builder2 = LogUtil.newBuilder("Unsupported: ");
                        builder2.append(this.filePath);
                        Logger2.error(builder2.toString());
                        break;
                }
            }
            this.mPrepared = true;
        }
    }

    public final synchronized void release() {
        Logger2.info("release");
        this.currentBitmap = null;
        FrameSource decoder = this.decoder;
        if (decoder != null) {
            decoder.stop();
            this.decoder.release();
        }
        CopyOnWriteArrayList copyOnWriteArrayList = this.frames;
        // The resets below run only when a frame list exists.
        if (copyOnWriteArrayList == null) {
            return;
        }
        copyOnWriteArrayList.clear();
        this.totalDuration = 0;
        this.type = null;
        this.filePath = null;
    }

    public final synchronized Bitmap getFrame(long time) {
        // Only the four animated types wait and pick by time; "image" returns currentBitmap
        // unchanged.
        if ("gif".equals(this.type) || "apng".equals(this.type) || "pngs".equals(this.type) || "webp".equals(this.type)) {
            // The wait happens only while decoding is running; a timeout or interrupt only logs
            // and continues with whatever frames have arrived.
            if (this.mIsDecoding && this.mDecoderLatch.getCount() > 0) {
                try {
                    if (!this.mDecoderLatch.await(8000, TimeUnit.MILLISECONDS)) {
                        Logger2.warn(" update wait too long, wait time: 8000");
                    }
                } catch (InterruptedException e) {
                    Logger2.error(LogUtil.newBuilder(" update Error ").append(e.getMessage()).toString());
                }
            }
            // Time loops over the animation: frames of 100, 100 and 200 ms total 400, so time 950
            // maps to 150.
            if (this.totalDuration != 0) {
                BitmapHolder frameAt = getFrameAt(time % this.totalDuration);
                if (frameAt != null) {
                    this.currentBitmap = frameAt.bitmap;
                }
            }
        }
        return this.currentBitmap;
    }

    public final synchronized BitmapHolder getFrameAt(long time) {
        CopyOnWriteArrayList copyOnWriteArrayList = this.frames;
        if (copyOnWriteArrayList == null || copyOnWriteArrayList.isEmpty()) {
            Logger2.info("invalid mFrames");
            return null;
        }
        int i = 0;
        int elapsed = 0;
        // Running end times are compared with strict less-than, so a time equal to a frame's end
        // stays in that frame: for durations 100, 100, 200, time 100 gives frame 0 and time 150
        // gives frame 1.
        while (i < this.frames.size() && ((BitmapHolder) this.frames.get(i)).duration + elapsed < time) {
            elapsed += ((BitmapHolder) this.frames.get(i)).duration;
            i++;
        }
        // A time past the summed durations yields null, and getFrame then keeps the previous
        // bitmap.
        if (i >= this.frames.size()) {
            Logger2.info("invalid index: " + i);
            return null;
        }
        return (BitmapHolder) this.frames.get(i);
    }
}

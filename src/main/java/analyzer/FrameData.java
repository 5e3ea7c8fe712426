package analyzer;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

/**
 * One frame handed to an analyzer: a bitmap, or pixel bytes with their size, rotation and format.
 */
public final class FrameData {
    public FrameInfo frameInfo;
    public ByteBuffer byteBuffer;
    public Bitmap bitmap;

    public static final class FrameInfo {
        public int width;
        public int height;
        public int rotation;
        public int format;
        public int left;
        public int top;

        public FrameInfo(int width, int height, int rotation, int format) {
            this.width = width;
            this.height = height;
            this.rotation = rotation;
            this.format = format;
        }
    }

    public FrameData(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public FrameData(ByteBuffer byteBuffer, FrameInfo frameInfo) {
        this.byteBuffer = byteBuffer;
        this.frameInfo = frameInfo;
    }

    /** A frame needs a bitmap, or bytes with their info. */
    public void validate() {
        if (bitmap == null && (byteBuffer == null || frameInfo == null)) {
            throw new IllegalArgumentException("frame has no bitmap and no bytes");
        }
    }

    /** A bitmap frame takes its info (size, no rotation, ARGB) from the bitmap. */
    public void prepare() {
        if (frameInfo == null && bitmap != null) {
            frameInfo = new FrameInfo(bitmap.getWidth(), bitmap.getHeight(), 0, 0);
        }
    }

    /** The frame's info ready for its bytes or bitmap to be read (checked, and taken from the bitmap). */
    public void prepareData() {
        validate();
        prepare();
    }

    /** A bitmap frame gets its pixel bytes (and info) from the bitmap, for an engine that reads bytes. */
    public void prepareBuffer() {
        if (byteBuffer == null && bitmap != null) {
            prepare();
            byteBuffer = ByteBuffer.allocate(bitmap.getByteCount());
            bitmap.copyPixelsToBuffer(byteBuffer);
            byteBuffer.rewind();
        }
    }

    /** A frame handed to an engine as a picture must carry its bitmap. */
    public void prepareBitmap() {
        if (bitmap == null) {
            throw new IllegalArgumentException("frame has no bitmap");
        }
    }
}

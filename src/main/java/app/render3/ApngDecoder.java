/*
 * Decodes an animated PNG into a list of full-canvas bitmaps. reset maps the file read-only and
 * walks its chunks once. It records the canvas size from IHDR and the frame count from acTL, adds
 * one header per fcTL, and gives each header the IDAT or fdAT chunk readers that follow it.
 * getFrames then turns each frame into a standalone PNG through openFrame, decodes it, and draws
 * it onto one shared canvas under the APNG blend and dispose rules. reset must run before
 * getFrames, stop ends decoding between frames, and release drops the mapping and the lists.
 */
package app.render3;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;

/**
 * Decodes an animated PNG sticker. Each frame (fcTL and the IDAT or fdAT chunks after it) is served
 * as a standalone PNG by a PngStream: the file's IHDR with the frame's size, its data chunks (fdAT
 * rewritten as IDAT by CrcVerifyingReader), and IEND. Frames are composed onto the canvas with their
 * offsets, blend and dispose operations.
 */
public final class ApngDecoder implements FrameSource {
    public static final int IHDR = 0x49484452;
    public static final int ACTL = 0x6163544C;
    public static final int FCTL = 0x6663544C;
    public static final int IDAT = 0x49444154;
    public static final int FDAT = 0x66644154;

    public final String path;
    public final AnimatedSource listener;
    public MappedByteBuffer mapped;
    public int ihdrStart;
    public int width;
    public int height;
    public int frameCount;
    public final ArrayList<ImageHeaderReader> headers = new ArrayList<>();
    public final ArrayList<ArrayList<BinaryBufferReader>> frameChunks = new ArrayList<>();
    /**
     * Volatile so a stop from another thread is seen by the getFrames loop, which checks it only
     * between frames.
     */
    public volatile boolean stopped;

    public ApngDecoder(String path, AnimatedSource listener) {
        this.path = path;
        this.listener = listener;
    }

    @Override
    public void reset() {
        // Clearing first lets reset run again: a second call parses the file anew instead of
        // appending to the earlier lists.
        stopped = false;
        headers.clear();
        frameChunks.clear();
        try (RandomAccessFile file = new RandomAccessFile(path, "r")) {
            mapped = file.getChannel().map(FileChannel.MapMode.READ_ONLY, 0, file.length());
        } catch (IOException e) {
            // With no mapping, getFrames returns an empty list.
            mapped = null;
            return;
        }
        BinaryBufferReader reader = new BinaryBufferReader(mapped);
        reader.seek(PngStream.PNG_SIGNATURE_LENGTH);
        int next = reader.parseHeader();
        while (true) {
            switch (reader.type) {
                case IHDR:
                    IntPairRecord size = new IntPairRecord();
                    reader.parseChunk(size);
                    // Kept so openFrame can copy the file's own IHDR format bytes into each
                    // frame's header.
                    ihdrStart = reader.width2;
                    width = size.first;
                    height = size.second;
                    break;
                case ACTL:
                    SingleIntRecord count = new SingleIntRecord();
                    reader.parseChunk(count);
                    frameCount = count.value;
                    break;
                case FCTL:
                    ImageHeaderReader header = new ImageHeaderReader();
                    reader.parseChunk(header);
                    headers.add(header);
                    // Every fcTL opens a chunk list, so headers and frameChunks stay the same
                    // length and share indices.
                    frameChunks.add(new ArrayList<>());
                    break;
                case IDAT:
                    // The default image counts as a frame only when an fcTL came before it.
                    if (!frameChunks.isEmpty()) {
                        // Each chunk gets its own reader built from the walking reader, which
                        // moves on to the next chunk.
                        frameChunks.get(frameChunks.size() - 1).add(new BinaryBufferReader(reader));
                    }
                    break;
                case FDAT:
                    if (!frameChunks.isEmpty()) {
                        frameChunks.get(frameChunks.size() - 1).add(new CrcVerifyingReader(reader));
                    }
                    break;
                default:
                    break;
            }
            // next comes from the reader's parsing; the walk ends when it is negative or reaches
            // the end of the mapping.
            if (next < 0 || next >= mapped.limit()) {
                break;
            }
            next = reader.rewindAndParse();
        }
    }

    /** Frame index as a standalone PNG stream, positioned to be read once from the start. */
    public PngStream openFrame(int index) {
        ImageHeaderReader header = headers.get(index);
        PngStream stream = new PngStream();
        byte[] buffer = stream.buffer;
        PngStream.writeInt(13, buffer, PngStream.PNG_SIGNATURE_LENGTH);
        PngStream.writeInt(IHDR, buffer, PngStream.PNG_SIGNATURE_LENGTH + 4);
        PngStream.writeInt(header.width, buffer, PngStream.CHUNK_HEADER_OFFSET);
        PngStream.writeInt(header.height, buffer, PngStream.CHUNK_DATA_OFFSET);
        // Bit depth, colour type, compression, filter and interlace as the file gives them.
        for (int i = 0; i < 5; i++) {
            buffer[PngStream.CHUNK_DATA_OFFSET + 4 + i] = mapped.get(ihdrStart + 16 + i);
        }
        stream.crc.reset();
        // In PNG the CRC covers the chunk type and its data, here 4 + 13 = 17 bytes.
        stream.crc.update(buffer, PngStream.PNG_SIGNATURE_LENGTH + 4, 17);
        PngStream.writeInt((int) stream.crc.getValue(), buffer, PngStream.IEND_CRC_OFFSET);
        ArrayList<BinaryBufferReader> chunks = new ArrayList<>();
        for (BinaryBufferReader chunk : frameChunks.get(index)) {
            // A fresh reader for each chunk on every call, so a frame can be opened again from its
            // start; fdAT chunks keep the CRC-verifying kind.
            chunks.add(chunk instanceof CrcVerifyingReader ? new CrcVerifyingReader(chunk) : new BinaryBufferReader(chunk));
        }
        for (BinaryBufferReader chunk : chunks) {
            stream.addChunk(chunk);
        }
        if (!chunks.isEmpty()) {
            // This moves the shared buffer's position, which is why getFrames opens and decodes
            // each frame under the decoder's lock.
            mapped.position(chunks.get(0).width2);
        }
        return stream;
    }

    @Override
    public ArrayList getFrames() {
        ArrayList<BitmapHolder> frames = new ArrayList<>();
        // Bitmap.createBitmap rejects a zero or negative size, so such a file yields no frames.
        if (mapped == null || width <= 0 || height <= 0) {
            return frames;
        }
        Bitmap canvasBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(canvasBitmap);
        Paint clear = new Paint();
        clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        for (int i = 0; i < headers.size() && !stopped; i++) {
            ImageHeaderReader header = headers.get(i);
            // Dispose op 2 (previous) needs a snapshot of the canvas from before this frame, to
            // restore after it is shown.
            Bitmap previous = header.disposeOp == 2 ? canvasBitmap.copy(Bitmap.Config.ARGB_8888, true) : null;
            Bitmap frame;
            synchronized (this) {
                frame = BitmapFactory.decodeStream(openFrame(i));
            }
            int left = header.offsetX;
            int top = header.offsetY;
            // Blend op 0 (source) clears the frame's rectangle, so the frame replaces those pixels
            // instead of compositing over them.
            if (header.blendOp == 0) {
                canvas.drawRect(left, top, left + header.width, top + header.height, clear);
            }
            if (frame != null) {
                canvas.drawBitmap(frame, left, top, null);
            }
            // The delay is delayNum/delayDen seconds; multiplying first keeps precision, e.g. 1 *
            // 1000 / 30 = 33 ms, where dividing first would give 0.
            int duration = header.delayNum * 1000 / header.delayDen;
            // An immutable copy, so drawing later frames on the canvas leaves the frames already
            // handed out unchanged.
            BitmapHolder holder = new BitmapHolder(canvasBitmap.copy(Bitmap.Config.ARGB_8888, false), duration);
            frames.add(holder);
            listener.onFrame(true, holder);
            // Dispose op 1 clears the rectangle to transparent before the next frame; op 2 puts
            // the snapshot back.
            if (header.disposeOp == 1) {
                canvas.drawRect(left, top, left + header.width, top + header.height, clear);
            } else if (previous != null) {
                canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                canvas.drawBitmap(previous, 0, 0, null);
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
        // After release, getFrames returns an empty list until reset maps the file again.
        mapped = null;
        headers.clear();
        frameChunks.clear();
    }

    @Override
    public void stop() {
        stopped = true;
    }
}

/*
 * Turns one buffer of subtitle segments into a list of bitmap cues. decode inflates the input when
 * it starts with 0x78, clears the shared PageState, then calls readNextSegment while a 3-byte
 * header still fits. Segment 0x14 fills the palette, 0x15 gathers the object's size and pixel
 * bytes, possibly over several fragments, and 0x16 sets the display size and object position. A
 * 0x80 segment turns the gathered state into one Cue and clears it again.
 */
package subtitle.dvb;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import decoder.StaticSubtitle;

import text.Cue;
import text.SimpleSubtitleDecoder;
import text.Subtitle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.zip.Inflater;

import util.BuildVersion;
import util.ParsableByteArray;

/**
 * Decodes bitmap subtitle segments into cues.
 */
public final class DvbSubtitleDecoder extends SimpleSubtitleDecoder {

    public final ParsableByteArray buffer;
    public final ParsableByteArray decompressed;
    public final DvbSubtitleDecoder.PageState state;

    @Nullable
    public Inflater inflater;

    /**
     *Creates a new decoder.
     *
     */
    public DvbSubtitleDecoder() {
        buffer = new ParsableByteArray();
        decompressed = new ParsableByteArray();
        state = new DvbSubtitleDecoder.PageState();
    }

    @Override
    public final Subtitle decode(int size, byte[] data, boolean reset) {
        buffer.reset(data, size);
        // A leading 0x78 byte marks zlib-compressed data.
        if (buffer.limit - buffer.position > 0 && (buffer.data[buffer.position] & 0xFF) == 0x78) {
            if (inflater == null) {
                inflater = new Inflater();
            }
            // Only a true result points buffer at the inflated bytes; otherwise the original bytes
            // are parsed as they are.
            if (BuildVersion.inflate(buffer, decompressed, inflater)) {
                buffer.reset(decompressed.data, decompressed.limit);
            }
        }
        // state persists across calls, so leftovers from an earlier input are cleared before any
        // segment is read.
        state.displayWidth = 0;
        state.displayHeight = 0;
        state.objectX = 0;
        state.objectY = 0;
        state.objectWidth = 0;
        state.objectHeight = 0;
        state.objectData.reset(0);
        state.paletteReady = false;
        List<Cue> cues = new ArrayList<>();
        // Each segment starts with a type byte and a 16-bit length, and fewer than 3 trailing
        // bytes are dropped. Every call moves past its header, so the loop ends.
        while (buffer.limit - buffer.position >= 3) {
            Cue cue = readNextSegment(buffer, state);
            if (cue != null) {
                cues.add(cue);
            }
        }
        return new StaticSubtitle(Collections.unmodifiableList(cues));
    }

    @Nullable
    private static Cue readNextSegment(ParsableByteArray buffer, DvbSubtitleDecoder.PageState state) {
        int limit = buffer.limit;
        int segmentType = buffer.readUnsignedByte();
        int segmentLength = buffer.readUnsignedShort();
        int segmentEnd = buffer.position + segmentLength;
        // Check length does not exceed the end of buffer.
        if (segmentEnd > limit) {
            // Jumping to the limit ends decode's loop, so a truncated segment and everything after
            // it are discarded.
            buffer.setPosition(limit);
            return null;
        }

        Cue cue = null;
        int[] palette = state.palette;
        ParsableByteArray objectData = state.objectData;
        switch (segmentType) {
            case 0x14:
                parseClutSegment(buffer, state, segmentLength);
                break;
            case 0x15:
                parseRegionSegment(buffer, segmentLength, state);
                break;
            case 0x16:
                parseDisplayDefinitionsSegment(buffer, segmentLength, state);
                break;
            // A cue is built only when the display and object sizes are non-zero, every announced
            // object byte has arrived and a palette was loaded. The zero checks also keep the
            // divisions below from dividing by zero.
            case 0x80:
                // End of display set
                if (state.displayWidth != 0 && state.displayHeight != 0 && state.objectWidth != 0
                        && state.objectHeight != 0 && objectData.limit != 0 && objectData.position == objectData.limit
                        && state.paletteReady) {
                    objectData.setPosition(0);
                    int[] pixels = new int[state.objectWidth * state.objectHeight];
                    int pixelIndex = 0;
                    // A non-zero byte is one pixel of that palette color. A zero byte is followed
                    // by a flag byte. Flag bit 0x40 picks a 14-bit run, made of the low 6 flag
                    // bits and then the next byte, over a 6-bit run. Flag bit 0x80 takes the color
                    // from a following palette index; otherwise the color is 0. Example: 00 83 09
                    // paints 3 pixels of palette[9].
                    while (pixelIndex < pixels.length && objectData.position < objectData.limit) {
                        int colorIndex = objectData.readUnsignedByte();
                        int nextIndex;
                        if (colorIndex != 0) {
                            nextIndex = pixelIndex + 1;
                            pixels[pixelIndex] = palette[colorIndex];
                        } else {
                            int switchBits = objectData.readUnsignedByte();
                            if (switchBits == 0) {
                                // A zero flag byte carries no pixels.
                                continue;
                            }
                            int runLength = (switchBits & 0x40) == 0
                                    ? switchBits & 0x3f
                                    : (switchBits & 0x3f) << 8 | objectData.readUnsignedByte();
                            int color = (switchBits & 0x80) == 0 ? 0 : palette[objectData.readUnsignedByte()];
                            // Clamping to the array end keeps an overlong run from writing past
                            // it; pixels the data never reaches stay 0.
                            nextIndex = Math.min(runLength + pixelIndex, pixels.length);
                            Arrays.fill(pixels, pixelIndex, nextIndex, color);
                        }
                        pixelIndex = nextIndex;
                    }
                    Bitmap bitmap = Bitmap.createBitmap(pixels, state.objectWidth, state.objectHeight, Bitmap.Config.ARGB_8888);
                    Cue.Builder builder = new Cue.Builder();
                    builder.bitmap = bitmap;
                    // Positions and sizes become fractions of the display. For a display 1920
                    // wide, objectX 480 gives position 0.25 and objectWidth 960 gives size 0.5.
                    float displayWidth = state.displayWidth;
                    builder.position = state.objectX / displayWidth;
                    builder.positionAnchor = 0;
                    float displayHeight = state.displayHeight;
                    builder.line = state.objectY / displayHeight;
                    builder.lineType = 0;
                    builder.lineAnchor = 0;
                    builder.size = state.objectWidth / displayWidth;
                    builder.bitmapHeight = state.objectHeight / displayHeight;
                    cue = builder.build();
                }
                // The state is cleared whether or not a cue was built, so the next display set
                // starts empty.
                state.displayWidth = 0;
                state.displayHeight = 0;
                state.objectX = 0;
                state.objectY = 0;
                state.objectWidth = 0;
                state.objectHeight = 0;
                objectData.reset(0);
                state.paletteReady = false;
                break;
            default:
                break;
        }
        // Seeking to the declared end keeps parsing aligned when a parser read less or returned
        // early, or when the type was unknown.
        buffer.setPosition(segmentEnd);
        return cue;
    }

    /**
     * Needs 19 bytes: width and height, 11 skipped bytes, then object x and y, two bytes each. The
     * caller's seek skips any bytes that remain.
     */
    private static void parseDisplayDefinitionsSegment(ParsableByteArray buffer, int segmentLength, DvbSubtitleDecoder.PageState state) {
        if (segmentLength < 19) {
            return;
        }
        state.displayWidth = buffer.readUnsignedShort();
        state.displayHeight = buffer.readUnsignedShort();
        // Skip 11 bytes that are not used.
        buffer.skipBytes(11);
        state.objectX = buffer.readUnsignedShort();
        state.objectY = buffer.readUnsignedShort();
    }

    private static void parseClutSegment(ParsableByteArray buffer, DvbSubtitleDecoder.PageState state, int segmentLength) {
        // A valid length is 2 header bytes plus whole 5-byte entries; for example, 17 gives 17 / 5
        // = 3 entries.
        if (segmentLength % 5 != 2) {
            return;
        }
        buffer.skipBytes(2);
        int[] palette = state.palette;
        // Clearing first makes every index not listed in this segment a fully transparent 0.
        Arrays.fill(palette, 0);
        int entries = segmentLength / 5;
        for (int i = 0; i < entries; i++) {
            int index = buffer.readUnsignedByte();
            int y = buffer.readUnsignedByte();
            int cr = buffer.readUnsignedByte();
            int cb = buffer.readUnsignedByte();
            int a = buffer.readUnsignedByte();
            // Converts Y, Cr and Cb with full-range BT.601 coefficients and clamps each channel to
            // 0..255, while alpha fills the top byte. Example: Y 128, Cr 128, Cb 128 and alpha 255
            // give 0xFF808080.
            double r = y + (1.402 * (cr - 128));
            double g = y - (0.34414 * (cb - 128)) - (cr - 128) * 0.71414;
            double b = (1.772 * (cb - 128)) + y;
            palette[index] = BuildVersion.constrainValue((int) r, 0, 255) << 16
                    | BuildVersion.constrainValue((int) g, 0, 255) << 8
                    | BuildVersion.constrainValue((int) b, 0, 255)
                    | (a << 24);
        }
        state.paletteReady = true;
    }

    /**
     * Decodes a region segment.
     *
     * @param buffer The buffer containing the segment data.
     * @param segmentLength The length of the segment.
     * @param state The current decoder state.
     */
    private static void parseRegionSegment(ParsableByteArray buffer, int segmentLength, DvbSubtitleDecoder.PageState state) {
        if (segmentLength < 4) {
            return;
        }
        // Skip 3 header bytes.
        buffer.skipBytes(3);
        // The top bit of the fourth header byte marks the fragment that starts a new object.
        boolean isFirstFragment = (buffer.readUnsignedByte() & 0x80) != 0;
        // set segmentLength to the amount of data remaining after the header (4 bytes) has been consumed.
        segmentLength -= 4;
        ParsableByteArray objectData = state.objectData;
        if (isFirstFragment) {
            // A first fragment needs 7 more bytes: a 24-bit data size, then a 16-bit width and a
            // 16-bit height.
            if (segmentLength < 7) {
                return;
            }
            // The size counts the 4 bytes of width and height, so a size of 1004 leaves room for
            // 1000 pixel bytes.
            int dataLimit = buffer.readUnsignedInt24();
            if (dataLimit < 4) {
                return;
            }
            state.objectWidth = buffer.readUnsignedShort();
            state.objectHeight = buffer.readUnsignedShort();
            objectData.reset(dataLimit - 4);
            // set segmentLength to the amount of data remaining after the field dataLimit has been consumed.
            segmentLength -= 7;
        }
        // Append as much of the remaining data as fits into objectData.
        int pos = objectData.position;
        int limit = objectData.limit;
        // Bytes beyond the announced size are ignored. A fragment that arrives when no first
        // fragment has been seen since the last reset appends nothing, because the limit is then
        // 0.
        if (pos < limit && segmentLength > 0) {
            int bufferAppendSize = Math.min(segmentLength, limit - pos);
            buffer.readBytes(objectData.data, pos, bufferAppendSize);
            objectData.setPosition(pos + bufferAppendSize);
        }
    }

    /**
     * The subtitle state.
     */
    public static final class PageState {

        public int displayWidth;
        public int displayHeight;
        public int objectX;
        public int objectY;

        public int objectWidth;
        public int objectHeight;

        public final ParsableByteArray objectData = new ParsableByteArray();
        /**
         * ARGB colors indexed by the unsigned byte values in objectData.
         */
        public final int[] palette = new int[256];
        /**
         * Set by a well-formed 0x14 segment, and cleared at each decode and at each 0x80 segment.
         */
        public boolean paletteReady; // 是否已准备好调色板

    }
}

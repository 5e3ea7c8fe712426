/*
 * Decodes one tx3g text sample into a positioned, styled cue. The constructor reads defaults from
 * a 48- or 53-byte sample description: style flags from byte 24, an RGBA text color, a font family
 * and, when scroll-in is flagged, a line fraction. decode reads a length-prefixed UTF-8 or UTF-16
 * string and applies those defaults over the whole text. It then walks the size-and-type atoms
 * that follow: styl records restyle character ranges, and tbox can move the line. The result is a
 * CueSubtitle, or CueSubtitle.EMPTY for empty text.
 */
package subtitle;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.text.style.UnderlineSpan;

import com.google.android.exoplayer2.text.SubtitleDecoderException;
import com.google.common.base.Charsets;

import text.Cue;
import text.SimpleSubtitleDecoder;
import text.Subtitle;

import java.nio.charset.Charset;
import java.util.List;

import util.BuildVersion;
import util.ParsableByteArray;

public final class Tx3gSubtitleDecoder extends SimpleSubtitleDecoder {

    /**
     * Reused across decode calls; reset points it at each new sample.
     */
    public final ParsableByteArray byteReader = new ParsableByteArray();
    public final int textColor;
    /**
     * Read from byte 24 and used as the default bold, italic and underline flags.
     */
    public final int justification;
    public final String fontFamily;
    public final float lineFraction;
    public final boolean hasScrollIn;
    /**
     * Set to byte 25 times 20 only from a valid description; otherwise it stays 0, and hasScrollIn
     * is false, so the tbox division is never reached.
     */
    public int fontSize;

    public Tx3gSubtitleDecoder(List<byte[]> initData) {
        float fraction;
        // Any other shape of init data, including null or more than one entry, falls to the
        // defaults below.
        if (initData != null && initData.size() == 1 && (initData.get(0).length == 48 || initData.get(0).length == 53)) {
            byte[] config = initData.get(0);
            justification = config[24];
            // Bytes 26 to 29 form a big-endian RGBA int; decode rotates it to ARGB.
            textColor = ((config[26] & 0xFF) << 24) | ((config[27] & 0xFF) << 16) |
                    ((config[28] & 0xFF) << 8) | (config[29] & 0xFF);
            int sdkInt = BuildVersion.SDK_INT;
            // The bytes from offset 43 to the end are the font name, and only an exact match with
            // Serif picks serif.
            fontFamily = "Serif".equals(new String(config, 43, config.length - 43, Charsets.UTF_8)) ? "serif" : "sans-serif";
            fontSize = config[25] * 20;
            // Bit 0x20 of the first byte turns on the use of a position value.
            hasScrollIn = (config[0] & 0x20) != 0;
            if (hasScrollIn) {
                int position = ((config[10] & 0xFF) << 8) | (config[11] & 0xFF);
                // Divides the position by fontSize and clamps the result to [0, 0.95]. For
                // example, bytes 10-11 = 100 with byte 25 = 10 gives fontSize 200 and a fraction
                // of 0.5; with byte 25 = 1 the result 5.0 is clamped to 0.95.
                fraction = Math.max(0, Math.min(((float) position) / fontSize, 0.95f));
            } else {
                fraction = 0.85f;
            }
        } else {
            justification = 0;
            // All ones equals -1, which decode treats as no color span.
            textColor = 0xFFFFFFFF;
            fontFamily = "sans-serif";
            fraction = 0.85f;
            hasScrollIn = false;
        }
        lineFraction = fraction;
    }

    /**
     * Adds spans only when flags differ from defaultFlags. Bit 1 means bold, 2 italic and 4
     * underline; StyleSpan codes 3, 1, 2 and 0 are the Typeface styles bold-italic, bold, italic
     * and normal.
     */
    public static void applyStyleFlags(SpannableStringBuilder text, int flags, int defaultFlags, int start, int end, int spanFlags) {
        if (flags == defaultFlags) {
            return;
        }
        spanFlags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE | spanFlags;
        boolean bold = (flags & 1) != 0;
        boolean italic = (flags & 2) != 0;

        if (bold) {
            if (italic) {
                text.setSpan(new StyleSpan(3), start, end, spanFlags);
            } else {
                text.setSpan(new StyleSpan(1), start, end, spanFlags);
            }
        } else if (italic) {
            text.setSpan(new StyleSpan(2), start, end, spanFlags);
        }

        boolean underline = (flags & 4) != 0;
        if (underline) {
            text.setSpan(new UnderlineSpan(), start, end, spanFlags);
        }

        // Flags with none of those bits still differ from the default here, so a normal StyleSpan
        // marks the range as plain.
        if (!(underline || bold || italic)) {
            text.setSpan(new StyleSpan(0), start, end, spanFlags);
        }
    }

    @Override
    public final Subtitle decode(int dataSize, byte[] data, boolean lastDataChunk) throws SubtitleDecoderException {
        ParsableByteArray reader = byteReader;
        // Only the first dataSize bytes are readable, and at least the 2-byte length must be
        // present.
        reader.reset(data, dataSize);
        if (reader.limit - reader.position < 2) {
            throw new SubtitleDecoderException("Unexpected subtitle format.");
        }

        int length = byteReader.readUnsignedShort();
        String text;
        if (length == 0) {
            text = "";
        } else {
            // A byte order mark at the start of the text selects UTF-16
            Charset charset;
            if (reader.limit - reader.position >= 2) {
                byte[] bytes = reader.data;
                // Peeks at the first two text bytes as a big-endian char without moving the
                // reader; FE FF or FF FE selects UTF-16.
                char firstChar = (char) (((bytes[reader.position] & 0xFF) << 8) | (bytes[reader.position + 1] & 0xFF));
                if (firstChar == '\uFEFF' || firstChar == '\uFFFE') {
                    charset = Charsets.UTF_16;
                } else {
                    charset = Charsets.UTF_8;
                }
            } else {
                charset = Charsets.UTF_8;
            }
            text = byteReader.readString(length, charset);
        }

        if (text.isEmpty()) {
            return CueSubtitle.EMPTY;
        }

        SpannableStringBuilder textBuilder = new SpannableStringBuilder(text);
        // Applies the justification value as style flags over the whole text. With every
        // SPAN_PRIORITY bit set, these whole-text spans rank ahead of per-record ones.
        applyStyleFlags(textBuilder, justification, 0, 0, textBuilder.length(), Spanned.SPAN_PRIORITY);

        // Skips the span for -1, the all-ones default. Otherwise RGBA becomes ARGB: 0xFF0000FF
        // gives 0xFF000000 | 0x00FF0000 = 0xFFFF0000.
        if (textColor != -1) {
            int last = textBuilder.length();
            textBuilder.setSpan(new ForegroundColorSpan((textColor << 24) | (textColor >>> 8)), 0, last, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE | Spanned.SPAN_PRIORITY);
        }

        if (!fontFamily.equals("sans-serif")) {
            textBuilder.setSpan(new TypefaceSpan(fontFamily), 0, textBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE | Spanned.SPAN_PRIORITY);
        }

        // Starts from the constructor's fraction; a tbox atom can replace it.
        float position = lineFraction;
        while (reader.limit - reader.position >= 8) {
            int nextAtomPosition = reader.position;
            int atomSize = reader.readInt();
            // Each atom has a 4-byte size and a 4-byte type. A size under 8, or one that runs past
            // the sample's end, is rejected, so setPosition below always moves forward and stays
            // within the limit.
            if (atomSize < 8 || atomSize > reader.limit - nextAtomPosition) {
                throw new SubtitleDecoderException("Unexpected subtitle format.");
            }
            int atom = reader.readInt();
            // "styl"
            if (atom == 0x7374796C) {
                if (reader.limit - reader.position < 2) {
                    throw new SubtitleDecoderException("Unexpected subtitle format.");
                }

                // Each record takes 12 bytes: start, end, 2 skipped bytes, flags, 1 skipped byte,
                // then an RGBA color.
                int recordCount = reader.readUnsignedShort();
                for (int i = 0; i < recordCount; i++) {
                    if (reader.limit - reader.position < 12) {
                        throw new SubtitleDecoderException("Unexpected subtitle format.");
                    }

                    int start = reader.readUnsignedShort();
                    int end = reader.readUnsignedShort();
                    reader.skipBytes(2);
                    int flags = reader.readUnsignedByte();
                    reader.skipBytes(1);
                    int color = reader.readInt();

                    // An end beyond the text is clamped to its length, and a range left empty or
                    // reversed is skipped.
                    if (end > textBuilder.length()) {
                        textBuilder.length();
                        end = textBuilder.length();
                    }
                    if (start < end) {
                        applyStyleFlags(textBuilder, flags, justification, start, end, 0);
                        // The record's color is compared with the description's color in raw RGBA
                        // form, before either is converted.
                        if (color != textColor) {
                            textBuilder.setSpan(new ForegroundColorSpan((color << 24) | (color >>> 8)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                }
            // "tbox"
            } else if (atom == 0x74626F78 && hasScrollIn) {
                if (reader.limit - reader.position < 2) {
                    throw new SubtitleDecoderException("Unexpected subtitle format.");
                }

                int farLimit = reader.readUnsignedShort();
                int sdkInt = BuildVersion.SDK_INT;
                // Scales the 2-byte value by fontSize and clamps it as the constructor does,
                // replacing the fraction for this cue.
                position = Math.max(0, Math.min((float) farLimit / fontSize, 0.95f));
            }

            // Jumps to the next atom by its declared size, skipping any content that was unread or
            // unknown.
            reader.setPosition(nextAtomPosition + atomSize);
        }

        Object empty = CueSubtitle.EMPTY;
        Cue.Builder cue = new Cue.Builder();
        cue.text = textBuilder;
        cue.line = position;
        cue.lineType = 0;
        cue.lineAnchor = 0;
        // The cue keeps the spanned text and the final fraction; line type and line anchor are
        // both 0.
        return new CueSubtitle(cue.build());
    }
}

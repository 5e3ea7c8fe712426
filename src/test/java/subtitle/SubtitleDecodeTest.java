/*
 * Decodes hand-built subtitle samples and checks the cues: a tx3g sample with a style atom, a tx3g
 * atom that overruns its sample, a segment stream read by DvbSubtitleDecoder both plain and
 * zlib-compressed, a UTF-16 tx3g text, and a CueTimeline that stacks cues without a line. Samples
 * are built byte by byte in a ByteArrayOutputStream, and the segment helper frames each segment of
 * the bitmap stream.
 */
package subtitle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;

import com.google.android.exoplayer2.text.SubtitleDecoderException;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import subtitle.dvb.DvbSubtitleDecoder;
import subtitle2.CueEntry;
import subtitle2.CueTimeline;
import text.Cue;
import text.Subtitle;

@RunWith(RobolectricTestRunner.class)
public class SubtitleDecodeTest {

    /**
     * Builds a 48-byte sample description; style flags, font size and colour sit at offsets 24 to
     * 29 and the font name starts at 43.
     */
    private static byte[] tx3gDescription() {
        byte[] config = new byte[48];
        config[24] = 0; // default style flags
        config[25] = 18; // font size
        // RGBA FF000080 -> ARGB 80FF0000
        config[26] = (byte) 0xFF;
        config[27] = 0;
        config[28] = 0;
        config[29] = (byte) 0x80;
        byte[] serif = "Serif".getBytes(StandardCharsets.UTF_8);
        // The name's 5 bytes fill offsets 43 to 47, the end of the array.
        System.arraycopy(serif, 0, config, 43, serif.length);
        return config;
    }

    @Test
    public void tx3gSampleDecodesToOneStyledCue() throws SubtitleDecoderException {
        Tx3gSubtitleDecoder decoder = new Tx3gSubtitleDecoder(Collections.singletonList(tx3gDescription()));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] text = "Hello world".getBytes(StandardCharsets.UTF_8);
        // Sample layout: a 16-bit big-endian text length, here 0 and 11, then the text, then any
        // atoms.
        out.write(0);
        out.write(text.length);
        out.write(text, 0, text.length);
        // "styl" atom, one record: chars 0..5 bold, color RGBA 00FF00FF
        byte[] styl = {0, 0, 0, 22, 's', 't', 'y', 'l', 0, 1, 0, 0, 0, 5, 0, 0, 1, 0, 0, (byte) 0xFF, 0, (byte) 0xFF};
        out.write(styl, 0, styl.length);
        byte[] sample = out.toByteArray();

        // The styl atom's declared size, 22, equals its byte count, so it ends exactly with the
        // sample.
        Subtitle subtitle = decoder.decode(sample.length, sample, false);
        List<Cue> cues = subtitle.getCues(0);
        assertEquals(1, cues.size());
        Cue cue = cues.get(0);
        assertEquals("Hello world", cue.text.toString());
        assertEquals(0.85f, cue.line, 0f);
        Spanned spanned = (Spanned) cue.text;
        StyleSpan[] styles = spanned.getSpans(0, 5, StyleSpan.class);
        assertEquals(1, styles.length);
        assertEquals(Typeface.BOLD, styles[0].getStyle());
        assertEquals(0, spanned.getSpanStart(styles[0]));
        assertEquals(5, spanned.getSpanEnd(styles[0]));
        ForegroundColorSpan[] colors = spanned.getSpans(0, spanned.length(), ForegroundColorSpan.class);
        // Two colour spans: the description's default colour over the text, and the record's over
        // chars 0 to 5; either order is accepted.
        assertEquals(2, colors.length);
        boolean sawDefault = false;
        boolean sawRecord = false;
        for (ForegroundColorSpan span : colors) {
            sawDefault |= span.getForegroundColor() == 0x80FF0000;
            sawRecord |= span.getForegroundColor() == 0xFF00FF00 && spanned.getSpanEnd(span) == 5;
        }
        assertTrue(sawDefault && sawRecord);
        TypefaceSpan[] faces = spanned.getSpans(0, spanned.length(), TypefaceSpan.class);
        // The description's Serif comes back in lower case.
        assertEquals("serif", faces[0].getFamily());
        // an empty text gives no cue
        byte[] empty = {0, 0};
        assertTrue(decoder.decode(2, empty, false).getCues(0).isEmpty());
    }

    @Test(expected = SubtitleDecoderException.class)
    public void tx3gAtomLongerThanSampleIsRejected() throws SubtitleDecoderException {
        Tx3gSubtitleDecoder decoder = new Tx3gSubtitleDecoder(null);
        // A 1-char text, then an atom header claiming 100 bytes where only 8 remain.
        byte[] sample = {0, 1, 'a', 0, 0, 0, 100, 's', 't', 'y', 'l'};
        decoder.decode(sample.length, sample, false);
    }

    /**
     * Frames one segment: a type byte, the body length as two big-endian bytes, then the body; a
     * 7-byte body is written as type, 0, 7.
     */
    private static void segment(ByteArrayOutputStream out, int type, byte[] body) {
        out.write(type);
        out.write(body.length >> 8);
        out.write(body.length & 0xFF);
        out.write(body, 0, body.length);
    }

    @Test
    public void pgsSampleDecodesToBitmapCue() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // palette: index 1 = Y 128, Cr 128, Cb 128, alpha 255 -> 0xFF808080
        segment(out, 0x14, new byte[] {0, 0, 1, (byte) 128, (byte) 128, (byte) 128, (byte) 255});
        // object 4x2: run of 8 pixels of colour 1 (0x00, 0x80|8, 1)
        segment(out, 0x15, new byte[] {0, 0, 0, (byte) 0x80, 0, 0, 7, 0, 4, 0, 2, 0, (byte) 0x88, 1});
        // display 100x50, object at 25,10
        byte[] display = new byte[19];
        display[1] = 100;
        display[3] = 50;
        display[16] = 25;
        display[18] = 10;
        segment(out, 0x16, display);
        segment(out, 0x80, new byte[0]);
        byte[] data = out.toByteArray();

        List<Cue> cues = new DvbSubtitleDecoder().decode(data.length, data, false).getCues(0);
        assertEquals(1, cues.size());
        Cue cue = cues.get(0);
        Bitmap bitmap = cue.bitmap;
        assertNotNull(bitmap);
        assertEquals(4, bitmap.getWidth());
        assertEquals(2, bitmap.getHeight());
        // The 8-pixel run fills both rows of 4, so the last pixel, (3,1), has palette colour 1.
        assertEquals(0xFF808080, bitmap.getPixel(3, 1));
        // Positions are fractions of the 100x50 display: x 25/100 = 0.25, y 10/50 = 0.2, width
        // 4/100 = 0.04, height 2/50 = 0.04.
        assertEquals(0.25f, cue.position, 1e-6f);
        assertEquals(0.2f, cue.line, 1e-6f);
        assertEquals(0.04f, cue.size, 1e-6f);
        assertEquals(0.04f, cue.bitmapHeight, 1e-6f);
        assertNull(cue.text);
    }

    @Test
    public void compressedPgsAndUtf16Tx3gAreRead() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The same stream as above, but with the object at 0,0.
        segment(out, 0x14, new byte[] {0, 0, 1, (byte) 128, (byte) 128, (byte) 128, (byte) 255});
        segment(out, 0x15, new byte[] {0, 0, 0, (byte) 0x80, 0, 0, 7, 0, 4, 0, 2, 0, (byte) 0x88, 1});
        byte[] display = new byte[19];
        display[1] = 100;
        display[3] = 50;
        segment(out, 0x16, display);
        segment(out, 0x80, new byte[0]);
        byte[] raw = out.toByteArray();
        java.util.zip.Deflater deflater = new java.util.zip.Deflater();
        deflater.setInput(raw);
        deflater.finish();
        byte[] packed = new byte[256];
        // size is the compressed length; only that prefix of the 256-byte buffer is passed to the
        // decoder.
        int size = deflater.deflate(packed);
        // zlib data starts with 0x78 and is inflated before parsing
        assertEquals(0x78, packed[0] & 0xFF);
        assertEquals(1, new DvbSubtitleDecoder().decode(size, packed, false).getCues(0).size());

        // The BOM and two chars make 6 bytes, stored as the low length byte; only Hi is expected
        // back, so the BOM marks UTF-16 and is dropped.
        byte[] text = "\uFEFFHi".getBytes(java.nio.charset.StandardCharsets.UTF_16BE);
        byte[] sample = new byte[2 + text.length];
        sample[1] = (byte) text.length;
        System.arraycopy(text, 0, sample, 2, text.length);
        Cue cue = new Tx3gSubtitleDecoder(null).decode(sample.length, sample, false).getCues(0).get(0);
        assertEquals("Hi", cue.text.toString());
    }

    private static Cue textCue(String text, float line) {
        Cue.Builder builder = new Cue.Builder();
        builder.text = text;
        builder.line = line;
        return builder.build();
    }

    @Test
    public void cueTimelineStacksUnpositionedCues() {
        ArrayList<CueEntry> entries = new ArrayList<>();
        entries.add(new CueEntry(textCue("late", Cue.DIMEN_UNSET), 100, 300));
        entries.add(new CueEntry(textCue("placed", 0.5f), 0, 300));
        entries.add(new CueEntry(textCue("early", Cue.DIMEN_UNSET), 0, 200));
        CueTimeline timeline = new CueTimeline(entries);

        List<Cue> cues = timeline.getCues(150);
        assertEquals(3, cues.size());
        assertEquals("placed", cues.get(0).text);
        assertEquals(0.5f, cues.get(0).line, 0f);
        assertEquals("early", cues.get(1).text);
        assertEquals(-1f, cues.get(1).line, 0f);
        assertEquals("late", cues.get(2).text);
        assertEquals(-2f, cues.get(2).line, 0f);
        // the end time is exclusive
        assertEquals(2, timeline.getCues(200).size());
        // Every start and end counts, duplicates included: 0, 0, 100, 200, 300, 300 make 6. The
        // first time after 0 is at index 2 (100), and nothing follows 300, giving -1.
        assertEquals(6, timeline.getEventTimeCount());
        assertEquals(2, timeline.getNextEventTimeIndex(0));
        assertEquals(-1, timeline.getNextEventTimeIndex(300));
    }
}

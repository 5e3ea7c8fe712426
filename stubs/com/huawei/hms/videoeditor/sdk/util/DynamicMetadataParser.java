// Stand-in for the video-editing SDK's HDR10+ metadata writer (com.huawei.hms.videoeditor.sdk.util.DynamicMetadataParser,
// not served by any registry): a() writes one frame's statistics (h max, b min, d_3 average, f spread, in nits)
// as an ITU-T T.35 HDR10+ (SMPTE ST 2094-40) message, one window, for MediaFormat.KEY_HDR10_PLUS_INFO.
// The message has no field for the spread, so f is only kept.
package com.huawei.hms.videoeditor.sdk.util;

import java.io.ByteArrayOutputStream;

public class DynamicMetadataParser {
    public float h;
    public float b;
    public float d_3;
    public float f;

    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private int bits;
    private int bitCount;

    public byte[] a() {
        out.reset();
        bits = 0;
        bitCount = 0;
        put(0xB5, 8);          // country code: United States
        put(0x003C, 16);       // terminal provider code
        put(0x0001, 16);       // terminal provider oriented code
        put(4, 8);             // application identifier
        put(1, 8);             // application version
        put(1, 2);             // one window
        put(Math.round(h), 27); // targeted system display maximum luminance (cd/m2)
        put(0, 1);             // no targeted display actual peak luminance
        for (int i = 0; i < 3; i++) {
            put(code(h), 17);  // maxscl per colour component
        }
        put(code(d_3), 17);    // average maxrgb
        put(3, 4);             // maxrgb percentiles: 1 % min, 50 % average, 99 % max
        put(1, 7);
        put(code(b), 17);
        put(50, 7);
        put(code(d_3), 17);
        put(99, 7);
        put(code(h), 17);
        put(0, 10);            // fraction of bright pixels
        put(0, 1);             // no mastering display actual peak luminance
        put(0, 1);             // no tone mapping
        put(0, 1);             // no colour saturation mapping
        if (bitCount > 0) {
            out.write(bits << (8 - bitCount));
        }
        return out.toByteArray();
    }

    /** Nits in units of 0.1 cd/m2, within the 17-bit field. */
    private static int code(float nits) {
        return Math.max(0, Math.min(100000, Math.round(nits * 10)));
    }

    private void put(int value, int count) {
        for (int i = count - 1; i >= 0; i--) {
            bits = bits << 1 | (value >>> i & 1);
            if (++bitCount == 8) {
                out.write(bits);
                bits = 0;
                bitCount = 0;
            }
        }
    }
}

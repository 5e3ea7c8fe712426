/*
 * Maps the two-byte Big5 pair at index i to a frequency-table order, or -1 for a lead byte outside
 * both ranges. It reads data[i + 1], so the caller must ensure that byte exists.
 */
package app.text.charset;

public final class Big5Distribution extends CharDistribution {

    // lead bytes 129-159 and 224-239, 188 trail byte positions per lead byte
    @Override
    public final int getOrder(int i, byte[] data) {
        int first = data[i] & 0xff;
        int row;
        if (first >= 129 && first <= 159) {
            row = first - 129;
        } else {
            if (first < 224 || first > 239) {
                return -1;
            }
            row = first - 224 + 31;
        }
        int rowStart = row * 188;
        int second = data[i + 1] & 0xff;
        // Worked example: lead byte 164 gives row 35 and rowStart 6580. Trail byte 64 then gives
        // 6580, and trail byte 161 gives 6580 + 97 - 1 = 6676.
        int order = second - 64 + rowStart;
        return second >= 128 ? order - 1 : order;
    }

}

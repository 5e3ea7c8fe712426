/*
 * Maps a GB2312 byte pair to order (lead - 161) * 94 + (trail - 161). For example, 176 and 161
 * give 1410, and a lead byte below 161 gives -1.
 */
package app.text.charset;

/**
 * gb2312
 */
public final class GB2312Distribution extends CharDistribution {

    @Override
    public final int getOrder(int i, byte[] data) {
        int first = data[i] & 0xff;
        if (first >= 161) {
            return (first - 161) * 94 + (data[i + 1] & 0xff) - 161;
        }
        return -1;
    }

}

/*
 * Same check as FirstRangeCharIndex, with lead byte 130 and second byte 159 to 241, giving 0 to
 * 82.
 */
package app.charset;

public final class SecondRangeCharIndex extends TimeLapseHelper {
    @Override
    public final int indexOfChar(int index, byte[] buffer) {
        if ((buffer[index] & 255) != 130) {
            return -1;
        }

        int u = buffer[index + 1] & 255;
        return (u < 159 || u > 241) ?  -1 : u - 159;
    }
}

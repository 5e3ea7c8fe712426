/*
 * Returns the second byte's offset from 161, from 0 to 82, when the first byte is 164; otherwise
 * -1.
 */
package app.charset;

public final class FirstRangeCharIndex extends TimeLapseHelper {
    @Override
    public final int indexOfChar(int index, byte[] bytes) {
        if ((bytes[index] & 255) != 164) {
            return -1;
        }

        int uh = bytes[index + 1] & 255;
        return (uh < 161 || uh > 243) ?  -1 : (uh - 161);
    }
}

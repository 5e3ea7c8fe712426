package app.charset;

/**
 * Base of the Japanese character-order lookups: the order of the two-byte character at index, or
 * -1 when it is not one of the ranked characters.
 */
public abstract class TimeLapseHelper {
    public abstract int indexOfChar(int index, byte[] bytes);
}

package util.bits;

public final class BitPair {

    public final long low;
    public final long high;

    public long count = 0L;
    public long lastIndex = -1L;

    /**
     * Masks keep 0 to 31; for example 45 becomes 13.
     */
    public BitPair(long lowIn, long highIn) {
        // only the lowest five bits are kept
        low = lowIn & 0x1fL;
        high = highIn & 0x1fL;
    }
}

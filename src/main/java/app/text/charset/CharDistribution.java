/*
 * Counts how many fed two-byte characters fall among the 512 most frequent entries of a table and
 * turns that into a confidence score. Subclasses map byte pairs to table indexes through getOrder.
 * charToFreqOrder and typicalRatio must be set before feed or getConfidence is called, and reset
 * clears only the counts.
 */
package app.text.charset;

/**
 * 字符分布
 */
public abstract class CharDistribution {

    public float typicalRatio;

    public int totalCharCount;

    public int[] charToFreqOrder;

    public int frequentCharCount;

    abstract public int getOrder(int byte1, byte[] data);

    public CharDistribution() {
        reset();
    }

    public final void reset() {
        totalCharCount = frequentCharCount = 0;
    }

    public final void feed(int i, int firstLen, byte[] data) {
        int order;
        if (firstLen == 2) {
            order = getOrder(i, data);
        } else {
            order = -1;
        }

        if (order >= 0) {
            totalCharCount++;
            // An order past the end of the table still counts toward the total but never as
            // frequent.
            if (order < charToFreqOrder.length && 512 > charToFreqOrder[order]) {
                frequentCharCount++;
            }
        }
    }

    public final float getConfidence() {
        // With no characters, or with four or fewer frequent ones, the score is 0.01.
        if (totalCharCount <= 0 || frequentCharCount <= 4) {
            return 0.01f;
        }

        if (totalCharCount == frequentCharCount) {
            return 0.99f;
        }

        // Worked example: frequent 10, total 100 and ratio 0.75 give 10 / (90 * 0.75) ≈ 0.148.
        // Frequent 90, total 100 and ratio 3 give 3.0, which is capped to 0.99.
        final float c = ((float) frequentCharCount) / ((float) (totalCharCount - frequentCharCount) * typicalRatio);
        return c < 0.99f ? c : 0.99f;
    }

}

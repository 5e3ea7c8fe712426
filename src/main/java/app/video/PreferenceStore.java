package app.video;

/**
 * Shared helpers of the editor: message builders and the fit of a picture into a box.
 */
public final class PreferenceStore {
    public static StringBuilder builder(String prefix) {
        StringBuilder sb = new StringBuilder();
        sb.append(prefix);
        return sb;
    }

    /**
     * The largest width and height with the ratio of contentWidth:contentHeight that fit inside
     * boxWidth x boxHeight; {0, 0} when either content side is 0.
     */
    public static float[] fitSize(float boxWidth, float boxHeight, float contentWidth, float contentHeight) {
        if (contentWidth == 0.0F || contentHeight == 0.0F) {
            return new float[] {0.0F, 0.0F};
        }
        float scale = Math.min(boxWidth / contentWidth, boxHeight / contentHeight);
        return new float[] {contentWidth * scale, contentHeight * scale};
    }
}

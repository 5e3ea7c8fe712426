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

    /** The model level this app's engines run, for each model family (0, 1, 2): a query asks for it. */
    public static final int MODEL_LEVEL = 1;

    public static int getVersion0() {
        return MODEL_LEVEL;
    }

    public static int getVersion1() {
        return MODEL_LEVEL;
    }

    public static int getVersion2() {
        return MODEL_LEVEL;
    }

    /**
     * After a service-framework resolution: logs the module it concerned; true when the extras
     * name one.
     */
    public static boolean processBundle(android.os.Bundle extras) {
        String module = extras == null ? null : extras.getString("moduleName");
        if (module == null) {
            return false;
        }
        app.util3.Logger2.info("service framework ready for " + module);
        return true;
    }
}

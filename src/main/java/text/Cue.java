/*
 * Carries one subtitle cue as immutable public fields. Builder holds the same fields as mutable
 * values preset to the unset sentinels. build() hands them in one fixed order to the constructor,
 * so a cue gets only the placement values a caller explicitly set.
 */
package text;

import android.graphics.Bitmap;
import android.text.Layout;

/**
 * One subtitle cue: text or a bitmap, with its placement. Unset floats are -3.4028235E38f
 * (-Float.MAX_VALUE) and unset ints are Integer.MIN_VALUE.
 */
public class Cue {
    /**
     * A negative sentinel rather than zero, so a zero line, position or size still reads as set;
     * test with == against this constant.
     */
    public static final float DIMEN_UNSET = -3.4028235E38f;
    public static final int TYPE_UNSET = Integer.MIN_VALUE;

    public final CharSequence text;
    public final Layout.Alignment textAlignment;
    public final Bitmap bitmap;
    public final float line;
    public final int lineType;
    public final int lineAnchor;
    public final float position;
    public final int positionAnchor;
    public final int textSizeType;
    public final float textSize;
    public final float size;
    public final float bitmapHeight;
    /**
     * Tells whether windowColor was chosen; Builder leaves it false while windowColor still holds
     * its black default.
     */
    public final boolean windowColorSet;
    public final int windowColor;
    public final int verticalType;

    /**
     * Takes every field positionally, with several float and int parameters side by side, so
     * swapping two of them still compiles; Builder.build passes them in this same order.
     */
    public Cue(CharSequence text, Layout.Alignment textAlignment, Bitmap bitmap, float line, int lineType,
            int lineAnchor, float position, int positionAnchor, int textSizeType, float textSize, float size,
            float bitmapHeight, boolean windowColorSet, int windowColor, int verticalType) {
        this.text = text;
        this.textAlignment = textAlignment;
        this.bitmap = bitmap;
        this.line = line;
        this.lineType = lineType;
        this.lineAnchor = lineAnchor;
        this.position = position;
        this.positionAnchor = positionAnchor;
        this.textSizeType = textSizeType;
        this.textSize = textSize;
        this.size = size;
        this.bitmapHeight = bitmapHeight;
        this.windowColorSet = windowColorSet;
        this.windowColor = windowColor;
        this.verticalType = verticalType;
    }

    /**
     * Fields are set directly; build() makes the cue. The window colour is black (0xFF000000)
     * unless set.
     */
    public static final class Builder {
        public CharSequence text;
        public Bitmap bitmap;
        public Layout.Alignment textAlignment;
        public float line = DIMEN_UNSET;
        public int lineType = TYPE_UNSET;
        public int lineAnchor = TYPE_UNSET;
        public float position = DIMEN_UNSET;
        public int positionAnchor = TYPE_UNSET;
        public int textSizeType = TYPE_UNSET;
        public float textSize = DIMEN_UNSET;
        public float size = DIMEN_UNSET;
        public float bitmapHeight = DIMEN_UNSET;
        public boolean windowColorSet;
        public int windowColor = 0xFF000000;
        public int verticalType = TYPE_UNSET;

        /**
         * Reads the builder's current fields on each call, so the builder can be changed and built
         * again for another cue.
         */
        public Cue build() {
            return new Cue(text, textAlignment, bitmap, line, lineType, lineAnchor, position, positionAnchor,
                    textSizeType, textSize, size, bitmapHeight, windowColorSet, windowColor, verticalType);
        }
    }
}

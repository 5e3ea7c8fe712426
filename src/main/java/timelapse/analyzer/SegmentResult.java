/*
 * Value holder for one analysis result: four ints, a label, three bitmaps and a list of float
 * points. equals and hashCode cover the same nine fields, so equal results get equal hashes.
 */
package timelapse.analyzer;

import android.graphics.Bitmap;

import app.util.AppUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class SegmentResult {
    public int left;
    public int top;
    public int right;
    public int bottom;
    public int label;
    public Bitmap mask;
    public Bitmap image ;
    public Bitmap overlay;
    public List<float[]> points;

    /**
     * AlveLorAnalyzer fills these by position from a TimeLapseResult, so left through label hold
     * width, height, offsetX, offsetY and quality.
     */
    public SegmentResult(int left, int top, int right, int bottom, int label, Bitmap mask, Bitmap image, Bitmap overlay, ArrayList points) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.label = label;
        this.mask = mask;
        this.image =image;
        this.overlay =overlay;
        // The list is stored as given, so later changes by the caller show through.
        this.points = points;
    }
    /**
     * Leaves the ints at 0 and the references null.
     */
    public SegmentResult() {
    }
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SegmentResult)) {
            return false;
        }
        SegmentResult other = (SegmentResult) obj;
        // Each field goes through AppUtils.isEqual, and the first mismatch returns false.
        if (!AppUtils.isEqual(left, other.left)) {
            return false;
        }
        if (!AppUtils.isEqual(bottom, other.bottom)) {
            return false;
        }
        if (!AppUtils.isEqual(label, other.label)) {
            return false;
        }
        if (!AppUtils.isEqual(top, other.top)) {
            return false;
        }
        if (!AppUtils.isEqual(right, other.right)) {
            return false;
        }
        if (!AppUtils.isEqual(mask, other.mask)) {
            return false;
        }
        if (!AppUtils.isEqual(image, other.image)) {
            return false;
        }
        if (!AppUtils.isEqual(overlay, other.overlay)) {
            return false;
        }
        return AppUtils.isEqual(points, other.points);
    }

    @Override
    public final int hashCode() {
        // Hashes the fields in the order that equals checks them; a field added to one method must
        // be added to the other.
        return Arrays.hashCode(new Object[]{
                Integer.valueOf(left), Integer.valueOf(bottom), Integer.valueOf(label),
                Integer.valueOf(top), Integer.valueOf(right), mask, image, overlay, points});
    }
}

/*
 * Value object for one detected person: a bitmap and the four float edges of its box. equals
 * compares the image and all four edges through AppUtils.isEqual, and hashCode combines the same
 * five values, so boxes with the same image and edges match in hash-based collections.
 */
package facetrack;

import android.graphics.Bitmap;

import java.util.Arrays;

import app.util.AppUtils;

public final class PersonBox {
    public final Bitmap image;
    public final float left;
    public final float right;
    public final float top;
    public final float bottom;

    /**
     * Parameters come in left, top, right, bottom order, which differs from the field order, so
     * callers must follow the parameters.
     */
    public PersonBox(Bitmap bitmap, float left, float top, float right, float bottom) {
        this.image = bitmap;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PersonBox)) {
            return false;
        }
        PersonBox personBox = (PersonBox) obj;
        // Checks stop at the first difference, image first, then left, top, right and bottom.
        if (!AppUtils.isEqual(this.image, personBox.image)) {
            return false;
        }
        if (!AppUtils.isEqual(this.left, personBox.left)) {
            return false;
        }
        if (!AppUtils.isEqual(this.top, personBox.top)) {
            return false;
        }
        if (!AppUtils.isEqual(this.right, personBox.right)) {
            return false;
        }
        if (!AppUtils.isEqual(this.bottom, personBox.bottom)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The edges are boxed with Float.valueOf so Arrays.hashCode can combine them with the
        // bitmap's own hashCode.
        return Arrays.hashCode(new Object[]{this.image, Float.valueOf(this.left), Float.valueOf(this.top), Float.valueOf(this.right), Float.valueOf(this.bottom)});
    }
}

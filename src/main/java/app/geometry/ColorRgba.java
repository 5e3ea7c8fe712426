/*
 * Holds a colour as four floats. fromArgb splits a packed Android ARGB int into channels scaled to
 * 0..1; for example, 0xFF808080 gives red, green and blue of 128/255 ≈ 0.502 and an alpha of 1.
 */
package app.geometry;

import android.graphics.Color;

public final class ColorRgba {
    public float alpha;
    public float blue;
    public float green;
    public float red;

    public ColorRgba() {
        this(0.0f, 0.0f, 0.0f, 0.0f);
    }

    public ColorRgba(float red, float green, float blue, float alpha) {
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.alpha = alpha;
    }

    public static ColorRgba fromArgb(int color) {
        return new ColorRgba(Color.red(color) / 255.0f, Color.green(color) / 255.0f, Color.blue(color) / 255.0f, Color.alpha(color) / 255.0f);
    }
}

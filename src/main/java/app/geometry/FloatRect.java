/*
 * Stores rectangle edges as floats. The default constructor leaves all four edges at zero, while
 * the other constructor copies them from an HVERect.
 */
package app.geometry;

import com.huawei.hms.videoeditor.sdk.bean.HVERect;

public final class FloatRect {
    public float bottom;
    public float left = 0.0f;
    public float right;
    public float top = 0.0f;

    public FloatRect() {
    }

    public FloatRect(HVERect rect) {
        this.left = rect.a;
        this.right = rect.c;
        this.top = rect.d_3;
        this.bottom = rect.b;
    }
}

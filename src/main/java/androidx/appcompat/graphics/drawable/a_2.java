package androidx.appcompat.graphics.drawable;

import app.util3.Logger2;

/**
 * R8-merged helpers of the project under a library name: a log line from a builder and an
 * exception, and the projection sum of a point on a segment.
 */
public final class a_2 {

    public static void f(Throwable th, StringBuilder sb) {
        sb.append(th.getMessage());
        Logger2.error(sb.toString());
    }

    public static float c(float f, float f2, float f3, float f4) {
        return ((f - f2) * f3) + f4;
    }
}

/*
 * A VisualTransformation that shows text unchanged, plus static helpers. The helpers combine a
 * style hash, append Dp and timestamp text to builders, and rebuild a packed IntOffset. None of
 * them keeps state.
 */
package android.support.v4.media;

import androidx.compose.animation.core.AnimationVector1D;
import androidx.compose.animation.core.VectorConvertersKt;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.TransformedText;
import androidx.compose.ui.text.input.VisualTransformation;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.IntOffsetKt;

import com.bytedance.msdk.ia.r_2;

public final class d implements VisualTransformation {

    @Override
    public TransformedText filter(AnnotatedString text) {
        // The identity transformation (VisualTransformation.None's R8-named lambda).
        return VisualTransformation.Companion.getNone().filter(text);
    }

    public static int a(TextStyle style, int prime, int result) {
        // Worked example: a hash of 10 with a(style, 31, 17) gives (10 + 31) * 17 = 697. An int
        // overflow wraps silently.
        return ((style.hashCode() + prime) * result);
    }

    public static void f(float first, StringBuilder self, String second) {
        // Dp.toString-impl has no Java name; the Dp that compose's converter boxes prints the same.
        self.append(VectorConvertersKt.getVectorConverter(Dp.Companion).getConvertFromVector().invoke(new AnimationVector1D(first))).append(second);
    }

    public static String e(StringBuilder self) {
        // Appends the wall-clock time in milliseconds, so each call gives a different result.
        return self.append(System.currentTimeMillis()).toString();
    }

    public static String c() {
        return r_2.dq(Thread.currentThread().getStackTrace());
    }

    public static long b(long packedOffset, int dy, int lengthSoFar) {
        // IntOffset keeps y in the low 32 bits (IntOffset.getY-impl has no Java name).
        return IntOffsetKt.IntOffset(lengthSoFar, (int) packedOffset + dy);
    }

    public static String d(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c).toString();
    }

}

package android.support.v4.media;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.TransformedText;
import androidx.compose.ui.text.input.VisualTransformation;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.IntOffset;
import androidx.compose.ui.unit.IntOffsetKt;

import com.bytedance.msdk.ia.r_2;

public final class d implements VisualTransformation {

    @Override
    public TransformedText filter(AnnotatedString text) {
        return VisualTransformation.Companion.a(text);
    }

    /**
     * E.g. hash 10, prime 31, result 1 gives 41; int overflow wraps silently.
     */
    public static int a(TextStyle style, int prime, int result) {
        return ((style.hashCode() + prime) * result);
    }

    /**
     * Returns nothing; the appended text stays in the caller's builder.
     */
    public static void f(float first, StringBuilder self, String second) {
        self.append(Dp.toString_impl(first)).append(second);
    }

    /**
     * The result differs between calls, because it appends the current System.currentTimeMillis().
     */
    public static String e(StringBuilder self) {
        return self.append(System.currentTimeMillis()).toString();
    }

    public static String c() {
        return r_2.dq(Thread.currentThread().getStackTrace());
    }

    /**
     * The packed offset's x is dropped and replaced by lengthSoFar; only y is kept and shifted by
     * dy.
     */
    public static long b(long packedOffset, int dy, int lengthSoFar) {
        return IntOffsetKt.IntOffset(lengthSoFar, IntOffset.getY_impl(packedOffset) + dy);
    }

    public static String d(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c).toString();
    }

}

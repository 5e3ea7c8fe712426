/*
 * Static helpers that share no state: string building, a sine formula and a Compose inspector
 * property setter, plus a Guava Function that rebuilds a Timeline.Window from a Bundle. The
 * StringBuilder helpers append to the caller's builder, so the builder passed in is changed, not
 * only read.
 */
package androidx.activity;

import android.os.Bundle;

import androidx.compose.animation.core.AnimationVector1D;
import androidx.compose.animation.core.VectorConvertersKt;
import androidx.compose.ui.platform.InspectorInfo;
import androidx.compose.ui.platform.ValueElementSequence;
import androidx.compose.ui.unit.Dp;
import androidx.media3.common.Timeline;

import com.bytedance.msdk.dq.s.ox;
import com.google.common.base.Function;

public final class a_2 implements Function {

    /**
     * Stores the boxed Dp under the given name, then returns the inspector's own property sequence
     * rather than the one passed in.
     */
    public static ValueElementSequence b(float f, ValueElementSequence valueElementSequence, String str,
            InspectorInfo inspectorInfo) {
        // Dp.box-impl has no Java name; compose's Dp converter gives the same boxed Dp.
        valueElementSequence.set(str, VectorConvertersKt.getVectorConverter(Dp.Companion).getConvertFromVector().invoke(new AnimationVector1D(f)));
        return inspectorInfo.getProperties();
    }

    /**
     * Appends i in lowercase hex with no padding or prefix: 255 gives "ff", and -1 gives
     * "ffffffff" from its two's-complement bits.
     */
    public static String c(int i, StringBuilder sb) {
        sb.append(Integer.toHexString(i));
        return sb.toString();
    }

    public static String d(StringBuilder sb, int i, char c) {
        sb.append(i);
        sb.append(c);
        return sb.toString();
    }

    public static void e(String str, StringBuilder sb, String str2, String str3) {
        sb.append(com.bytedance.msdk.dq.s.s_2.dq(str));
        sb.append(str2);
        // Passes str3 and the builder's whole text, including anything appended before this call,
        // to ox.p.
        ox.p(str3, sb.toString());
    }

    @Override
    public Object apply(Object obj) {
        return Timeline.Window.fromBundle((Bundle) obj);
    }

    public static void f(StringBuilder sb, String str, String str2, String str3, String str4) {
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        sb.append(str4);
    }

    /**
     * Computes sin(d)*d2+d3 with d in radians; for example, d=π/2, d2=3 and d3=1 give 1*3+1 = 4.
     */
    public static double a(double d, double d2, double d3) {
        return (Math.sin(d) * d2) + d3;
    }
}

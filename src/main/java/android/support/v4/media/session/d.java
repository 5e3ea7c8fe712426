package android.support.v4.media.session;

import android.content.Context;
import android.widget.TextView;

import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.media3.common.TrackGroup;
import androidx.media3.extractor.metadata.id3.Id3Decoder;

import com.bytedance.msdk.dq.s.s_2;
import com.google.android.exoplayer2.drm.DummyExoMediaDrm;
import com.google.android.exoplayer2.drm.ExoMediaDrm;
import com.google.android.exoplayer2.drm.FrameworkMediaDrm;
import com.google.android.exoplayer2.drm.UnsupportedDrmException;
import com.google.common.base.Function;

import events.EventSource;

import java.util.Objects;
import java.util.UUID;

public final class d implements DoubleFunction, Id3Decoder.FramePredicate, EventSource.Listener, Function,
        ExoMediaDrm.Provider {

    /**
     * i is the major version; when it is 2, the fourth character (i5) is not compared.
     */
    @Override
    public boolean evaluate(int i, int i2, int i3, int i4, int i5) {
        // Frame ids "COMM" and "MLLT" (three characters suffice for major version 2)
        return (i2 == 67 && i4 == 77 && i3 == 79 && (i5 == 77 || i == 2))
                || (i2 == 77 && i4 == 76 && i3 == 76 && (i5 == 84 || i == 2));
    }

    /**
     * Removes the element i positions from the end: i=1 removes the last one. i must be in
     * 1..size.
     */
    public static Object d(MutableVector mutableVector, int i) {
        return mutableVector.removeAt(mutableVector.getSize() - i);
    }

    @Override
    public double invoke(double d) {
        // The extended sRGB colour space's EOTF, unclamped (ColorSpaces' second transfer lambda,
        // which R8 had named b), through the member that holds it.
        return ColorSpaces.INSTANCE.getExtendedSrgb().getEotfOrig$ui_graphics_release().invoke(d);
    }

    @Override
    public Object apply(Object obj) {
        // TrackGroupArray's track-type lambda (R8-named), written out: a group's track type.
        return ((TrackGroup) obj).type;
    }

    /**
     * Returns the whole builder contents, e.g. a builder holding "t=" with 5 and "ms" gives
     * "t=5ms".
     */
    public static String e(StringBuilder sb, long j, String value) {
        sb.append(j);
        sb.append(value);
        return sb.toString();
    }

    public static StringBuilder f(String str, String str2) {
        return new StringBuilder().append(str).append(str2);
    }

    public static void g(Context context, int colorRes, TextView textView) {
        textView.setTextColor(context.getResources().getColor(colorRes));
    }

    public static void h(String str, StringBuilder sb, String str2) {
        sb.append(s_2.dq(str));
        sb.append(str2);
    }

    /**
     * Never throws: an unsupported scheme (reason 1) or any other failure (reason 2) ends in a
     * DummyExoMediaDrm.
     */
    @Override
    public ExoMediaDrm acquireExoMediaDrm(UUID uuid) {
        // FrameworkMediaDrm's constructor is private in the served ExoPlayer; newInstance wraps the
        // failures (unsupported scheme, reason 1, or any other, reason 2) in UnsupportedDrmException.
        try {
            return FrameworkMediaDrm.newInstance(uuid);
        } catch (UnsupportedDrmException unused) {
            Objects.toString(uuid);
            return new DummyExoMediaDrm();
        }
    }

    /**
     * Hash-combine step: adds the Dp hash of f to the running hash i, then multiplies by i2, e.g.
     * (h + i) * 31.
     */
    public static int b(float f, int i, int i2) {
        // Dp's hash is its value's (Dp.hashCode-impl, a name Java cannot call).
        return (Float.hashCode(f) + i) * i2;
    }

    /**
     * Same step as b, for a boolean.
     */
    public static int c(boolean z, int i, int i2) {
        return (Boolean.hashCode(z) + i) * i2;
    }

    @Override
    public void a() {
    }
}

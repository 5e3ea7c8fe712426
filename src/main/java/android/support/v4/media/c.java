/*
 * Compose and string helpers with no shared state. g runs a composable body and then closes the
 * groups and node around it. The concatenation helpers build strings from mixed arguments. b and a
 * pass the current stack trace or a t_2 value on to other classes.
 */
package android.support.v4.media;

import android.net.Uri;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.snapshots.SnapshotStateMapKt;

import com.anythink.core.common.c.t_2;
import com.bytedance.msdk.ia.r_2;

import kotlin.KotlinNothingValueException;
import kotlin.jvm.functions.Function2;

/**
 * compose helper
 */
public final class c {

    public static KotlinNothingValueException f() {
        SnapshotStateMapKt.unsupported();
        return new KotlinNothingValueException();
    }

    public static boolean g(int updateChangedFlags, Function2 content, Composer composer) {
        // The content runs first, so any groups it opens are closed inside it. After that, one
        // group, then a node, then two groups are ended, and the method returns the tracing flag.
        content.invoke(composer, updateChangedFlags);
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        return ComposerKt.isTraceInProgress();
    }

    public static String c(String prefix, int age, String suffix, int age2) {
        // Worked example: c("a", 1, "b", 2) returns "a1b2".
        return new StringBuilder(prefix)
                .append(age)
                .append(suffix)
                .append(age2)
                .toString();
    }

    public static String d(String prefix, Uri age) {
        return new StringBuilder(prefix).append(age).toString();
    }

    public static String e(StringBuilder self, int first, String second) {
        return self.append(first).append(second).toString();
    }

    public static String b() {
        // The array passed on is the current thread's stack at this call, including the frames for
        // getStackTrace and this method.
        return r_2.d(Thread.currentThread().getStackTrace());
    }

    public static com.anythink.core.d.b_2 a() {
        return com.anythink.core.d.b_2.a(t_2.b().g());
    }

}

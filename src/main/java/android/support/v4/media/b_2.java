/*
 * Compose and string helpers with no shared state. b returns a remembered Box measure policy
 * aligned top-start, then opens a replaceable group, which the caller must later close. a stores a
 * new scope canceller as the composer's remembered value. The string helpers return the whole
 * builder content, including anything already in it.
 */
package android.support.v4.media;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

import java.util.ArrayList;

import kotlinx.coroutines.CoroutineScope;

/**
 * compose utils.
 */
public final class b_2 {

    public static String c(StringBuilder builder, float first, String second) {
        return builder.append(first).append(second).toString();
    }

    public static ArrayList e(String from) {
        // Returns a mutable list holding exactly the one given element, which may be null.
        ArrayList list = new ArrayList();
        list.add(from);
        return list;
    }

    public static String d(StringBuilder self, String first, String second) {
        return self.append(first).append(second).toString();
    }

    public static MeasurePolicy b(Alignment.Companion companion, boolean propagateMinConstraints, Composer composer, int refer, int groupKey) {
        Alignment topStart = companion.getTopStart();
        MeasurePolicy policy = BoxKt.rememberBoxMeasurePolicy(topStart, propagateMinConstraints, composer, refer);
        // The group is started after the measure policy is remembered. The caller must end it with
        // a matching endReplaceableGroup.
        composer.startReplaceableGroup(groupKey);
        return policy;
    }

    public static CompositionScopedCoroutineScopeCanceller a(CoroutineScope scope, Composer composer) {
        CompositionScopedCoroutineScopeCanceller canceller = new CompositionScopedCoroutineScopeCanceller(scope);
        // updateRememberedValue replaces what the current remembered slot holds with this
        // canceller.
        composer.updateRememberedValue(canceller);
        return canceller;
    }

}

/*
 * Static pass-throughs to platform APIs that list a SignalStrength's LTE entries, set a
 * RenderNode's Y translation and turn off status-bar contrast enforcement on a window.
 */
package androidx.activity;

import android.graphics.RenderNode;
import android.telephony.CellSignalStrengthLte;
import android.telephony.SignalStrength;
import android.view.Window;

import java.util.List;

public final class p_2 {
    public static List e(SignalStrength signalStrength) {
        // Filters by class, so only LTE entries come back.
        return signalStrength.getCellSignalStrengths(CellSignalStrengthLte.class);
    }

    public static void h(RenderNode renderNode, float translationY) {
        renderNode.setTranslationY(translationY);
    }

    public static void j(Window window) {
        window.setStatusBarContrastEnforced(false);
    }
}

/*
 * One object serves either an analytics dispatch or a bottom-navigation selection. For analytics,
 * n chooses between two static DefaultAnalyticsCollector helpers, each given the stored event
 * time, the boolean and the listener. For navigation, the stored controller and boolean go to
 * NavigationUI with the tapped item. Its boolean result tells the bar whether to show the item as
 * selected.
 */
package androidx.media3.exoplayer.analytics;

import android.view.MenuItem;

import androidx.media3.common.util.ListenerSet;
import androidx.navigation.NavController;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.navigation.NavigationBarView;

/**
 * Shared callback: {@link #n} selects which analytics event {@link #invoke} forwards; as a
 * navigation listener it hands the selected item to the navigation controller.
 */
public final class z0_2 implements ListenerSet.Event, NavigationBarView.OnItemSelectedListener {
    /**
     * 0 picks helper b. Every other value, negative ones included, picks s.
     */
    public final int n;
    /**
     * An event time in the analytics role and a NavController in the navigation role. The casts
     * depend on that.
     */
    public final Object o;
    public final boolean p;

    public z0_2(int kind, Object navController, boolean animate) {
        this.n = kind;
        this.o = navController;
        this.p = animate;
    }

    @Override
    public final void invoke(Object analyticsListener) {
        int kind = this.n;
        boolean flag = this.p;
        Object target = this.o;
        switch (kind) {
            case 0:
                DefaultAnalyticsCollector.b(
                        (AnalyticsListener.EventTime) target,
                        flag,
                        (AnalyticsListener) analyticsListener);
                break;
            default:
                DefaultAnalyticsCollector.s(
                        (AnalyticsListener.EventTime) target,
                        flag,
                        (AnalyticsListener) analyticsListener);
                break;
        }
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        // The result is whatever NavigationUI returns. A false result leaves the bar's current
        // selection in place.
        return NavigationUI.d((NavController) o, p, item);
    }
}

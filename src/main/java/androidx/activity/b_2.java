/*
 * Lifecycle observer that forwards every state change, with its source and event, to
 * ComponentActivity.t together with the dispatcher and activity captured at construction.
 */
package androidx.activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class b_2 implements LifecycleEventObserver {
    public final OnBackPressedDispatcher n;
    public final ComponentActivity o;

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        ComponentActivity.t(this.n, this.o, source, event);
    }

    /**
     * The activity comes first here but is passed second to t.
     */
    public b_2(ComponentActivity componentActivity, OnBackPressedDispatcher onBackPressedDispatcher) {
        this.n = onBackPressedDispatcher;
        this.o = componentActivity;
    }
}

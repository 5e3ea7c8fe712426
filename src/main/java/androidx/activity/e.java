/*
 * Lifecycle observer that sends each state change, with its owner and event, to one of two static
 * handlers picked by the kind index: 0 goes to ComponentActivity.u and any other value to
 * DialogFragmentNavigator.b.
 */
package androidx.activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.fragment.DialogFragmentNavigator;

public final class e implements LifecycleEventObserver {
    public final Object o;
    public final int n;

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        int kind = this.n;
        Object target = this.o;
        switch (kind) {
            case 0:
                ComponentActivity.u((ComponentActivity) target, lifecycleOwner, event);
                return;
            default:
                DialogFragmentNavigator.b((DialogFragmentNavigator) target, lifecycleOwner, event);
                return;
        }
    }

    /**
     * The target must match the kind, or the cast in onStateChanged fails.
     */
    public e(Object obj2, int i) {
        this.n = i;
        this.o = obj2;
    }

}

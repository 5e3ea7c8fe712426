package selection;

import android.content.Context;

/**
 * Tells the user, on the screen that owns the selection, that no more items can be selected.
 */
public final class SelectionLimitNotifier {

    /** The screen whose selection is full. */
    public static final class Owner {
        public final Context context;

        public Owner(Context context) {
            this.context = context;
        }
    }

    public final Owner owner;

    public SelectionLimitNotifier(Owner owner) {
        this.owner = owner;
    }
}

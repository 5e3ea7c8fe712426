package listeners;

import android.content.Context;

/**
 * The person-tracking panel's choice of a person: with none chosen, it is told on context.
 */
public final class PersonSelectionListener {
    public final Context context;

    public PersonSelectionListener(Context context) {
        this.context = context;
    }
}

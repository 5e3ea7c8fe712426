package wrapper;

import android.content.Context;
import android.os.Binder;

/**
 * Hands a Context across the binder to an engine module: the module gets the binder and, in the
 * same process, the context it wraps.
 */
public class AppContextWrapper<T> extends Binder {
    public final Context context;

    public AppContextWrapper(Context context) {
        this.context = context;
    }
}

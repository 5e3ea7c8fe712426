package wrapper;

import android.content.Context;
import android.os.Binder;
import android.os.IBinder;

import com.huawei.hms.feature.dynamic.IObjectWrapper;

/**
 * Hands a Context across the binder to an engine module: the module gets the binder and, in the
 * same process, the context it wraps.
 */
public class AppContextWrapper<T> extends Binder implements IObjectWrapper {
    public final Context context;

    public AppContextWrapper(Context context) {
        this.context = context;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}

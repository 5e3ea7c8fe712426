/*
 * Keeps one InstanceProvider per package name in a static map and creates an InstanceProviderImpl
 * the first time a name is requested. getInstance prefers the application context and then
 * delegates with that context's package name.
 */
package instance;

import android.content.Context;

import java.util.HashMap;

import config.InstanceOptions;
import instanceimpl.InstanceProviderImpl;

@Deprecated
public abstract class InstanceProvider implements InstanceOptions {
    public static final HashMap instances = new HashMap();
    public static final Object lock = new Object();

    public static InstanceProvider getInstance(Context context) {
        Context applicationContext = context.getApplicationContext();
        if (applicationContext != null) {
            // If getApplicationContext returns null, the context passed in is used as it is.
            context = applicationContext;
        }
        return getInstanceForPackage(context, context.getPackageName());
    }

    public static InstanceProvider getInstanceForPackage(Context context, String packageName) {
        InstanceProvider instanceProvider;
        // Holding lock across the lookup and the insert means two threads asking for the same new
        // name cannot both create an instance.
        synchronized (lock) {
            HashMap hashMap = instances;
            instanceProvider = (InstanceProvider) hashMap.get(packageName);
            if (instanceProvider == null) {
                // Only the context from this first call is handed to the new instance; later calls
                // for the same name get the cached object whatever context they pass.
                instanceProvider = new InstanceProviderImpl(context, packageName);
                hashMap.put(packageName, instanceProvider);
            }
        }
        return instanceProvider;
    }

    @Override
    public abstract Context getContext();

    @Override
    public abstract String getIdentifier();
}

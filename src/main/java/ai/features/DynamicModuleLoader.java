/*
 * Resolves a feature module's engine delegate lazily, with subclasses supplying the module name,
 * the implementation class name and a way to wrap an IBinder. setContext must run first, because
 * getModuleContext reads the stored context. getModuleContext returns that context when a
 * descriptor class for the module on the local class path reports a positive MODULE_VERSION, and
 * otherwise tries to build a ModuleContext. getDynamicDelegate loads the implementation class
 * through the resulting context's class loader, instantiates it, casts it to IBinder and caches
 * the wrapped delegate. isReady relies on getDynamicDelegate to report readiness.
 */
package ai.features;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.text.TextUtils;

import dynamicmodule.ModuleContext;
import dynamicmodule.ModuleManager;
import app.hmsenv.HmsEnvironment;
import app.util3.Logger2;
public abstract class DynamicModuleLoader implements HmsEnvironment {
    /**
     * Cached delegate; volatile so a value written by one thread is seen by others that read it
     * without a lock.
     */
    public volatile IInterface delegate;
    /**
     * Cached module context; it stays null when loading fails, so each later call runs the lookup
     * again.
     */
    public volatile ModuleContext module;
    public Context context;

    public abstract String getImplClassName();

    public abstract IInterface createDelegate(IBinder paramIBinder) throws RemoteException;

    public abstract String getModuleName();

    /**
     * Keeps the longer-lived application context when one exists, rather than the context passed
     * in, and rejects null input.
     */
    public final void setContext(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("applicationContext can't be null");
        }
        Context applicationContext = context.getApplicationContext();
        this.context = applicationContext != null ? applicationContext : context;
    }

    /**
     * Returns the stored context when the module is bundled locally, otherwise a cached or newly
     * built ModuleContext, or null when none can be built.
     */
    public final Context getModuleContext() {
        if (this.module != null) {
            return this.module;
        }
        Context context = this.context;
        String moduleName = getModuleName();
        ModuleContext loadedModule = null;
        int localVersion;
        // Rejects a missing context and names that are empty or longer than 256 characters before
        // any class name is built.
        if (context != null && moduleName.length() != 0 && moduleName.length() <= 256) {
            try {
                // The module name is spliced into a fixed package prefix, so each module has its
                // own ModuleDescriptor class whose static MODULE_VERSION field is read
                // reflectively.
                String descriptorName = "com.huawei.hms.feature.dynamic.descriptors." + moduleName + ".ModuleDescriptor";
                Context loaderContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
                localVersion = loaderContext.getClassLoader().loadClass(descriptorName)
                        .getDeclaredField("MODULE_VERSION").getInt(null);
            } catch (ClassNotFoundException e) {
                // A missing descriptor or any reflection failure counts as version 0, which sends
                // the lookup down the module-loading path.
                Logger2.warn("Cannot find the class of module descriptor for ".concat(moduleName));
                localVersion = 0;
            } catch (Exception e) {
                int level = Logger2.level;
                TextUtils.isEmpty("Get local module info failed.");
                TextUtils.isEmpty("Get local module info failed.");
                Logger2.printStack(e);
                localVersion = 0;
            }
        } else {
            Logger2.error("Invalid context or moduleName.");
            localVersion = 0;
        }
        // the module is already on the local class path
        if (localVersion > 0) {
            return this.context;
        }
        // Creates the shared ModuleManager if none exists yet, and checks again under the class
        // lock so a thread that waited on the lock does not create a second one.
        if (ModuleManager.instance == null) {
            synchronized (ModuleManager.class) {
                if (ModuleManager.instance == null) {
                    ModuleManager.instance = new ModuleManager();
                }
            }
        }
        Context appContext = this.context;
        if (appContext == null) {
            Logger2.error("Failed to read query result");
        } else if (TextUtils.isEmpty(null) || !androidx.compose.animation.b_2.f(null)) {
            Logger2.warn("The module path is invalid.");
        } else {
            Logger2.info("The loaded module path is:null");
            try {
                Context moduleBase = appContext.getApplicationContext() != null ? appContext.getApplicationContext() : appContext;
                loadedModule = new ModuleContext(moduleBase);
            } catch (Exception e) {
                Logger2.error("Load DynamicModule failed.");
            }
        }
        // Storing even a null result means the next call repeats the whole lookup instead of
        // returning early.
        this.module = loadedModule;
        return this.module;
    }

    /**
     * Returns the cached delegate, or null when no module context is available or loading fails;
     * the exception is logged, not thrown.
     */
    public IInterface getDynamicDelegate() {
        if (this.delegate != null) {
            return this.delegate;
        }
        Context moduleContext = getModuleContext();
        if (moduleContext == null) {
            return null;
        }
        try {
            // The implementation class needs an accessible no-argument constructor and must be an
            // IBinder, or newInstance or the cast throws and the catch below handles it.
            Class implClass = moduleContext.getClassLoader().loadClass(getImplClassName());
            this.delegate = createDelegate((IBinder) implClass.newInstance());
        } catch (Exception e) {
            androidx.collection.b_2.g("getDynamicDelegate Exception e: ", e);
        }
        return this.delegate;
    }

    /** A module always comes through the service framework, so its check is never skipped. */
    @Override
    public boolean bypassHmsCheck() {
        return false;
    }

    /** Ready when the module's engine delegate loads. */
    @Override
    public boolean isReady() {
        return getDynamicDelegate() != null;
    }

    /** The module a resolution concerns. */
    @Override
    public Bundle getExtras() {
        Bundle extras = new Bundle();
        extras.putString("moduleName", getModuleName());
        return extras;
    }
}

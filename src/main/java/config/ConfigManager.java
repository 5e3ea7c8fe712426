package config;

import android.content.Context;

import source.ConfigSources;
import store.ConfigStore;

import java.util.ArrayList;

public abstract class ConfigManager {

    public abstract Config getSettings();

    /**
     * Returns the instance registered under the current identifier, or null if there is none.
     *
     * @return an instance of ConfigManager
     */
    public static ConfigManager getInstance() {
        // A null current identifier falls back to "DEFAULT_INSTANCE".
        String identifier = ConfigStore.currentIdentifier;
        if (identifier == null) {
            identifier = "DEFAULT_INSTANCE";
        }

        synchronized (ConfigStore.lock) {
            final ConfigManager instance = (ConfigManager) ConfigStore.instances.get(identifier);

            if (instance == null) {
                "DEFAULT_INSTANCE".equals(identifier);
            }

            return instance;
        }
    }

    /**
     * Initializes the instances from the given context if none exist yet.
     *
     * @param applicationContext the context to be associated with a settings instance
     */
    public static synchronized void initialize(Context applicationContext) {
        ArrayList list = ConfigStore.list;
        // Takes ConfigManager.class, then ConfigStore.class. Code taking them in the other order
        // can deadlock against this.
        synchronized (ConfigStore.class) {
            final int instanceCount = ConfigStore.instances.size();

            // Sources are loaded only while no instance exists, so repeated calls load nothing
            // more.
            if (instanceCount <= 0) {
                final ConfigSources configSources = ConfigSources.load(applicationContext);
                ConfigStore.init(applicationContext, configSources);
            }
        }
    }

    public abstract String getIdentifier();

    public abstract Context getContext();
}

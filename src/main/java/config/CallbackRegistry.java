/*
 * Shares one static raw HashMap and an interface that turns a Config into a String key.
 */
package config;

import java.util.HashMap;

public final class CallbackRegistry {
    public static final HashMap registry = new HashMap<>();

    public interface KeyResolver {
        String resolve(Config config);
    }
}

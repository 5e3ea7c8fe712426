package app.util3;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Instances registered by type, for code that lets an app supply its own (a response type, ...).
 */
public final class ServiceLocator {
    public static final ConcurrentHashMap<Class<?>, Object> services = new ConcurrentHashMap<>();

    public static Object get(Class<?> type, Object defaultValue) {
        Object service = services.get(type);
        return service != null ? service : defaultValue;
    }
}

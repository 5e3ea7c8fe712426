package app.auth;

import android.content.Context;

import analytics.AppContextHolder;

/**
 * Holds the app's identity and the user's access token for the cloud requests. The token is set by
 * the sign-in that grants it; without one the requests go out as "Bearer null".
 */
public final class AuthManager {
    public static final Object lock = new Object();
    private static final AuthManager INSTANCE = new AuthManager();

    public AppIdentity appIdentity;
    public Context context;
    public String token;

    public static AuthManager getInstance() {
        AuthManager manager = INSTANCE;
        if (manager.context == null) {
            manager.context = AppContextHolder.appContext;
        }
        return manager;
    }

    public String getToken() {
        return token;
    }
}

/*
 * Declares read access to a configuration: its status code, string lookup by key, identifier and
 * Android context.
 */
package config;

import android.content.Context;

public interface Config {
    StatusCode getStatusCode();

    String getString(String key);

    String getIdentifier();

    Context getContext();
}

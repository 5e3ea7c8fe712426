package prefs;

import android.content.SharedPreferences;

import app.render3.PreferencesProvider;

/**
 * Reads a string from a named preferences file (a blank name is the default file).
 */
public final class PreferenceReader {
    public static String getString(String fileName, String key, String defaultValue) {
        try {
            SharedPreferences preferences = PreferencesProvider.get(fileName);
            return preferences == null ? defaultValue : preferences.getString(key, defaultValue);
        } catch (Exception e) {
            return defaultValue;
        }
    }
}

/*
 * Opens the named private SharedPreferences file and keeps it together with one editor taken from
 * it at construction.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public final class SharedPrefs {
    public final SharedPreferences.Editor editor;
    public final SharedPreferences preferences;

    public SharedPrefs(Context context, String name) {
        this.preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        this.editor = preferences.edit();
        this.editor.apply();
    }
}

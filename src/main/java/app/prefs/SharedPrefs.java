package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public final class SharedPrefs {
    public final SharedPreferences.Editor editor;
    public final SharedPreferences preferences;

    public SharedPrefs(Context context, String name) {
        // Mode 0 is Context.MODE_PRIVATE.
        this.preferences = context.getSharedPreferences(name, 0);
        // One editor is shared for the object's lifetime. Its edits are written only by a later
        // apply or commit.
        this.editor = preferences.edit();
        this.editor.apply();
    }
}

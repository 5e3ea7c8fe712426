package app.editor.listeners;

import android.content.Context;

/**
 * The screen an AI task was started from, so that its outcome can be shown there.
 */
public class AiTaskHolder {
    public final Context context;

    public AiTaskHolder(Context context) {
        this.context = context;
    }
}

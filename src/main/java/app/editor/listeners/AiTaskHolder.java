package app.editor.listeners;

import aicallback.AiCallback;
import android.content.Context;

/**
 * The screen an AI task was started from, so that its outcome can be shown there (the AI
 * callback TimeLapseDetectCallback hands progress, success and errors to).
 */
public abstract class AiTaskHolder implements AiCallback {
    public final Context context;

    public AiTaskHolder(Context context) {
        this.context = context;
    }
}

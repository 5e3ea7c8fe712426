/*
 * Abstract hook whose subclasses each receive a Context through attachContext.
 */
package app.media.context;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

public abstract class ContextHook {
    public abstract void attachContext(@NotNull Context context);
}

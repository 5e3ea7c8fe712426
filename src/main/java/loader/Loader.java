package loader;

import android.content.Context;

import java.lang.ref.WeakReference;

/**
 * The model manager's file loader: holds the context its models are read with.
 */
public final class Loader {
    public final WeakReference<Context> contextRef;

    public Loader(WeakReference<Context> contextRef) {
        this.contextRef = contextRef;
    }
}

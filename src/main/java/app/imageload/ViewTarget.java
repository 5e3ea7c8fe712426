package app.imageload;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;

import com.bumptech.glide.request.target.SizeReadyCallback;

import java.util.ArrayList;

/**
 * A target drawn into a view: the size asked for is the view's size less its padding, reported
 * at once when the view is laid out and otherwise before its next draw.
 */
public abstract class ViewTarget<T extends View, Z> extends BaseTarget<Z> {

    public final T view;

    private final ArrayList<SizeReadyCallback> callbacks = new ArrayList<>();

    private ViewTreeObserver.OnPreDrawListener preDrawListener;

    public ViewTarget(T view) {
        this.view = view;
    }

    @Override
    public void getSize(@NonNull SizeReadyCallback cb) {
        int width = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
        int height = view.getHeight() - view.getPaddingTop() - view.getPaddingBottom();
        if (width > 0 && height > 0) {
            cb.onSizeReady(width, height);
            return;
        }
        if (!callbacks.contains(cb)) {
            callbacks.add(cb);
        }
        if (preDrawListener == null) {
            preDrawListener = () -> {
                int w = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
                int h = view.getHeight() - view.getPaddingTop() - view.getPaddingBottom();
                if (w > 0 && h > 0) {
                    view.getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
                    preDrawListener = null;
                    ArrayList<SizeReadyCallback> ready = new ArrayList<>(callbacks);
                    callbacks.clear();
                    for (SizeReadyCallback callback : ready) {
                        callback.onSizeReady(w, h);
                    }
                }
                return true;
            };
            view.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
        }
    }

    @Override
    public void removeCallback(@NonNull SizeReadyCallback cb) {
        callbacks.remove(cb);
    }
}

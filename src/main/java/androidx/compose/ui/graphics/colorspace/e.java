package androidx.compose.ui.graphics.colorspace;

/**
 * R8 lambda holder: the upload progress listener of a cloud AI task. n is the task whose listener
 * hears the progress, o the lambda's case (3, upload progress).
 */
public final class e {
    public final Object n;
    public final int o;

    public e(Object n, int o) {
        this.n = n;
        this.o = o;
    }
}

package com.google.common.util.concurrent;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

public final class r_2<V> extends AbstractFuture.TrustedFuture<V> {
    @CanIgnoreReturnValue
    public final boolean m(ListenableFuture<? extends V> listenableFuture) {
        listenableFuture.getClass();
        Object obj = this.n;
        if (obj == null) {
            // A finished future's result is copied at once instead of through a listener.
            if (listenableFuture.isDone()) {
                Object h = AbstractFuture.h(listenableFuture);
                if (!AbstractFuture.s.b(this, null, h)) {
                    return false;
                }
                AbstractFuture.e(this, false);
                return true;
            } else {
                AbstractFuture.SetFuture setFuture = new AbstractFuture.SetFuture<>(this, listenableFuture);
                if (AbstractFuture.s.b(this, null, setFuture)) {
                    // The SetFuture is installed before the listener is added; if adding fails it
                    // is swapped for a Failure, or Failure.b when building that throws. Still
                    // returns true.
                    try {
                        listenableFuture.addListener(setFuture, DirectExecutor.INSTANCE);
                    } catch (Throwable th) {
                        AbstractFuture.Failure failure;
                        try {
                            failure = new AbstractFuture.Failure(th);
                        } catch (Exception | Error e) {
                            failure = AbstractFuture.Failure.b;
                        }
                        AbstractFuture.s.b(this, setFuture, failure);
                    }
                    return true;
                }
                obj = this.n;
            }
        }
        // Already cancelled: pass the cancellation on to the given future
        if (obj instanceof AbstractFuture.Cancellation) {
            listenableFuture.cancel(((AbstractFuture.Cancellation) obj).a);
        }
        return false;
    }

    @CanIgnoreReturnValue
    public final boolean l(V v) {
        Object obj = v;
        if (v == null) {
            obj = AbstractFuture.t;
        }
        if (!AbstractFuture.s.b(this, null, obj)) {
            return false;
        }
        AbstractFuture.e(this, false);
        return true;
    }

    @Override
    @CanIgnoreReturnValue
    public final boolean k(Throwable th) {
        return super.k(th);
    }
}

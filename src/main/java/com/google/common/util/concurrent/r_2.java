package com.google.common.util.concurrent;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

public final class r_2<V> extends AbstractFuture.TrustedFuture<V> {
    // Settable future (Guava's SettableFuture under R8 names): m = setFuture, l = set, k =
    // setException. R8 had inlined AbstractFuture's private members here; the served Guava keeps
    // them private, so each one calls the protected member it stood for.
    @CanIgnoreReturnValue
    public final boolean m(ListenableFuture<? extends V> listenableFuture) {
        return setFuture(listenableFuture);
    }

    @CanIgnoreReturnValue
    public final boolean l(V v) {
        return set(v);
    }

    @CanIgnoreReturnValue
    public final boolean k(Throwable th) {
        return setException(th);
    }
}

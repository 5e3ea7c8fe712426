package com.google.common.util.concurrent;

import java.util.concurrent.Callable;
import java.util.concurrent.RunnableFuture;

import javax.annotation.CheckForNull;

public final class s_2<V> extends FluentFuture.TrustedFuture<V> implements RunnableFuture<V> {

    @CheckForNull
    public volatile s_2.a_2 u;

    public s_2(Callable<V> callable) {
        u = new a_2( callable );
    }

    // Interrupts the running thread when the future was cancelled with interruption. R8 had
    // inlined InterruptibleTask.interruptTask here; the served Guava keeps its parts private.
    @Override
    protected final void afterDone() {
        s_2.a_2 task = this.u;
        if (wasInterrupted() && task != null) {
            task.interruptTask();
        }
        // The task is dropped whether or not an interrupt was sent.
        this.u = null;
    }

    @Override
    @CheckForNull
    protected final String pendingToString() {
        // While pending, the description names the task.
        s_2.a_2 task = this.u;
        if (task != null) {
            return "task=[" + task + "]";
        }
        return super.pendingToString();
    }

    @Override
    public final void run() {
        // u is null after a run or after afterDone(), so a second run() does nothing.
        InterruptibleTask task = this.u;
        if (task != null) {
            task.run();
        }
        this.u = null;
    }

    public final class a_2 extends InterruptibleTask<V> {
        private final Callable<V> callable;

        public a_2(Callable<V> callable) {
            // A null callable throws here rather than at run time.
            callable.getClass();
            this.callable = callable;
        }

        @Override
        final boolean isDone() {
            return s_2.this.isDone();
        }

        @Override
        final V runInterruptibly() throws Exception {
            return this.callable.call();
        }

        // The task's result or failure completes the future.
        @Override
        final void afterRanInterruptiblySuccess(V result) {
            s_2.this.set(result);
        }

        @Override
        final void afterRanInterruptiblyFailure(Throwable error) {
            s_2.this.setException(error);
        }

        @Override
        final String toPendingString() {
            return this.callable.toString();
        }
    }
}

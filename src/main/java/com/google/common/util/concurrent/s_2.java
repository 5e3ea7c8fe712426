package com.google.common.util.concurrent;

import java.util.concurrent.Callable;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.locks.LockSupport;

import javax.annotation.CheckForNull;

public final class s_2<V> extends FluentFuture.TrustedFuture<V> implements RunnableFuture<V> {

    @CheckForNull
    public volatile s_2.a_2 u;

    public s_2(Callable<V> callable) {
        u = new a_2( callable );
    }

    // Interrupts the running thread when the future was cancelled with interruption
    @Override
    public final void c() {
        Object obj = this.n;
        if (obj instanceof AbstractFuture.Cancellation && ((AbstractFuture.Cancellation) obj).a) {
            s_2.a_2 task = this.u;
            if (task != null) {
                InterruptibleTask.DoNothingRunnable parked = InterruptibleTask.o;
                InterruptibleTask.DoNothingRunnable done = InterruptibleTask.n;
                Runnable runnable = (Runnable) task.get();
                if (runnable instanceof Thread) {
                    // The Blocker takes the thread's place before the interrupt, and done replaces
                    // it after; if the runner had swapped in parked meanwhile, it is unparked.
                    InterruptibleTask.Blocker blocker = new InterruptibleTask.Blocker( task );
                    InterruptibleTask.Blocker.b( blocker, Thread.currentThread() );
                    if (task.compareAndSet( runnable, blocker )) {
                        try {
                            ((Thread) runnable).interrupt();
                        } finally {
                            if ((Runnable) task.getAndSet( done ) == parked) {
                                LockSupport.unpark( (Thread) runnable );
                            }
                        }
                    }
                }
            }
        }
        // The task is dropped whether or not an interrupt was sent.
        this.u = null;
    }

    @Override
    @CheckForNull
    public final String i() {
        // While pending, the description names the task.
        s_2.a_2 task = this.u;
        if (task != null) {
            return "task=[" + task + "]";
        }
        return super.i();
    }

    @Override
    public final void run() {
        // u is null after a run or after c(), so a second run() does nothing.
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
        public final V b() throws Exception {
            return this.callable.call();
        }

        @Override
        public final String c() {
            return this.callable.toString();
        }
    }
}

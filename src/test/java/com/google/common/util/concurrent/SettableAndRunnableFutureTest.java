/*
 * Exercises two future types: one completed from outside, and one that runs a callable. The first
 * test covers completing once with a value, failing with an exception, following another pending
 * future and passing a cancel down to it. The second covers a normal run, a failure that get wraps
 * in ExecutionException, and a cancel that interrupts the thread running the callable.
 */
package com.google.common.util.concurrent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class SettableAndRunnableFutureTest {

    @Test
    public void settableFutureCompletesFailsAndFollowsAnotherFuture() throws Exception {
        r_2<String> settable = new r_2<>();
        // A one-element array, because a lambda can only capture locals that are effectively
        // final.
        boolean[] notified = new boolean[1];
        // Runnable::run as the executor runs the listener on the completing thread, so the flag
        // can be checked straight after completion without waiting on another thread.
        settable.addListener(() -> notified[0] = true, Runnable::run);
        assertTrue(settable.l("done"));
        // Only the first completion counts: the second call is expected to return false and leave
        // "done" in place.
        assertFalse(settable.l("again"));
        assertEquals("done", settable.get());
        assertTrue(notified[0]);

        r_2<String> failing = new r_2<>();
        IOException error = new IOException("broken");
        assertTrue(failing.k(error));
        try {
            failing.get();
            fail();
        } catch (ExecutionException e) {
            // The cause is expected to be the same IOException instance that was passed in.
            assertSame(error, e.getCause());
        }

        // m follows a pending future, and a cancel with interruption reaches that future.
        r_2<String> inner = new r_2<>();
        r_2<String> outer = new r_2<>();
        // outer follows inner, so outer stays pending until inner completes and then yields
        // inner's value.
        assertTrue(outer.m(inner));
        assertFalse(outer.isDone());
        inner.l("later");
        assertEquals("later", outer.get());

        r_2<String> inner2 = new r_2<>();
        r_2<String> outer2 = new r_2<>();
        outer2.m(inner2);
        // A cancel with interruption on the following future is expected to cancel the followed
        // future as well.
        assertTrue(outer2.cancel(true));
        assertTrue(inner2.isCancelled());
    }

    @Test
    public void runnableFutureRunsOnceFailsAndInterruptsOnCancel() throws Exception {
        s_2<Integer> task = new s_2<>(() -> 42);
        // Before the run, toString is expected to describe the pending task with "task=[" in it.
        assertTrue(task.toString().contains("task=["));
        task.run();
        assertEquals(Integer.valueOf(42), task.get());

        s_2<Integer> failing = new s_2<>(() -> {
            throw new IllegalStateException("no");
        });
        failing.run();
        try {
            failing.get();
            fail();
        } catch (ExecutionException e) {
            assertTrue(e.getCause() instanceof IllegalStateException);
        }

        CountDownLatch started = new CountDownLatch(1);
        CountDownLatch interrupted = new CountDownLatch(1);
        // Two latches order the steps. started makes sure the callable is inside sleep before
        // cancel is called, and interrupted proves the cancel reached the runner thread as an
        // interrupt. The 10-second sleep is longer than the 5-second waits, so only an interrupt
        // can end it in time.
        s_2<Integer> blocking = new s_2<>(() -> {
            started.countDown();
            try {
                Thread.sleep(10_000);
            } catch (InterruptedException e) {
                interrupted.countDown();
            }
            return 0;
        });
        Thread runner = new Thread(blocking);
        runner.start();
        assertTrue(started.await(5, TimeUnit.SECONDS));
        assertTrue(blocking.cancel(true));
        assertTrue(interrupted.await(5, TimeUnit.SECONDS));
        // The join is bounded so a stuck runner cannot hang the test. After the cancel, get throws
        // CancellationException even though the callable itself returned 0.
        runner.join(5000);
        try {
            blocking.get();
            fail();
        } catch (CancellationException expected) {
        }
    }
}

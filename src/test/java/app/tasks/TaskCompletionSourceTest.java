/*
 * Checks how TaskCompletionSource delivers its result to listeners on its task. Listeners added
 * before completion are called, and so are listeners added after it. Only the first outcome
 * counts: an exception set after a result is dropped. Delivery happens on the main looper, so it
 * only shows up after the looper is idled.
 */
package app.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TaskCompletionSourceTest {

    @Test
    public void completedSourceCallsSuccessListenersAndFailedOneFailureListeners() {
        List<Object> calls = new ArrayList<>();
        TaskCompletionSource<String> ok = new TaskCompletionSource<>();
        ok.task.addOnSuccessListener(result -> calls.add("success:" + result));
        ok.task.addOnFailureListener(e -> calls.add("failure"));
        ok.setResult("model");
        // The source is already complete, so this exception must be ignored: no failure call, and
        // the task's exception stays null.
        ok.setException(new Exception("late"));

        TaskCompletionSource<String> failed = new TaskCompletionSource<>();
        Exception error = new Exception("no network");
        failed.setException(error);
        // A listener added after completion is still told.
        failed.task.addOnSuccessListener(result -> calls.add("success after failure"));
        failed.task.addOnFailureListener(calls::add);

        // Listener calls run from the main looper, so nothing is recorded until it is idled.
        shadowOf(Looper.getMainLooper()).idle();
        // There are exactly two calls: the success of ok, and the failure of failed given the very
        // same exception object. Neither the late exception nor the success listener on the failed
        // source produces a call.
        assertEquals(2, calls.size());
        assertEquals("success:model", calls.get(0));
        assertSame(error, calls.get(1));
        assertNull(ok.task.exception);
    }
}

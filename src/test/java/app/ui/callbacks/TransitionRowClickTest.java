/*
 * Checks the click path for rows of the transition panel. The test builds a panel by hand with an
 * adapter of three items: the first with id "-1", a second with a local path and a third without
 * one. The panel's callback is wired back to the panel. Each AdapterClickListener carries its
 * position, holder, adapter and item, and is clicked with a null view. The assertions read the
 * adapter's and panel's fields after each click: rows that have a local path are applied, and
 * others trigger a download request.
 */
package app.ui.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.View;

import com.huawei.hms.videoeditor.ui.common.adapter.TransitionItemAdapter;
import com.huawei.hms.videoeditor.ui.mediaeditor.fragment.TransitionPanelFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.fragment.TransitionPanelFragment$b;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

import material.MaterialInfo;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class TransitionRowClickTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Each holder is built from three fresh views, so a row's views start out with default
     * visibility.
     */
    private TransitionItemAdapter.ViewHolder holder() {
        return new TransitionItemAdapter.ViewHolder(new View(context), new View(context), new View(context));
    }

    @Test
    public void aDownloadedRowIsSelectedAndAppliedAnotherIsDownloadedFirst() {
        MaterialInfo none = new MaterialInfo("-1", "none", null, 0, null);
        MaterialInfo fade = new MaterialInfo("7", "fade", null, 0, null);
        // Only fade has a localPath; the listener treats it as downloaded and spin as not
        // downloaded.
        fade.localPath = "/materials/fade";
        MaterialInfo spin = new MaterialInfo("8", "spin", null, 0, null);
        TransitionPanelFragment panel = new TransitionPanelFragment();
        panel.E = new TransitionItemAdapter();
        panel.E.items.addAll(Arrays.asList(none, fade, spin));
        // L receives its own copy of the adapter's items, so later changes to the adapter's list
        // do not reach it.
        panel.L = new ArrayList<>(panel.E.items);
        panel.z = new View(context);
        panel.G = new View(context);
        // The callback is tied to the panel through this$0 and installed on the adapter, so clicks
        // that need the panel go through it.
        TransitionPanelFragment$b callback = new TransitionPanelFragment$b();
        callback.this$0 = panel;
        panel.E.r = callback;

        // The clicked view is passed as null; the listener works only from its constructor
        // arguments.
        new AdapterClickListener(1, holder(), panel.E, fade).onClick(null);
        // Tapping position 1 leaves q at 1, Q at -1, fade applied and z visible.
        assertEquals(1, panel.E.q);
        assertEquals(-1, panel.Q);
        assertSame(fade, panel.applied);
        assertEquals(View.VISIBLE, panel.z.getVisibility());

        // Not downloaded yet: its download is asked for and the selection stays.
        TransitionItemAdapter.ViewHolder spinRow = holder();
        new AdapterClickListener(2, spinRow, panel.E, spin).onClick(null);
        // The callback records position 2 as requested, the row's r view becomes visible, and q
        // keeps its earlier value 1.
        assertEquals(2, callback.requested);
        assertEquals(View.VISIBLE, spinRow.r.getVisibility());
        assertEquals(1, panel.E.q);

        // The first row takes the transition off and hides the duration controls.
        new AdapterClickListener(0, holder(), panel.E, none).onClick(null);
        // Position 0 sets q to 0 and Q to 1, applies none, and hides z.
        assertEquals(0, panel.E.q);
        assertEquals(1, panel.Q);
        assertSame(none, panel.applied);
        assertEquals(View.INVISIBLE, panel.z.getVisibility());
    }
}

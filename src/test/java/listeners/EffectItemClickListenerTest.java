/*
 * Drives EffectItemClickListener against a MaskEffectFragment wired by hand with a
 * MaskEffectAdapter, a row list of two materials and its $c callback. It steps one material from
 * not downloaded to downloaded. A click on a row without a local path asks the callback for a
 * download and shows the row's progress view. Once "3" is in the adapter's w map, a repeat click
 * asks nothing more. After the download, a click applies the row's content path, or applies
 * nothing for a row without content.
 */
package listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.huawei.hms.videoeditor.ui.common.adapter.MaskEffectAdapter;
import com.huawei.hms.videoeditor.ui.mediaeditor.fragment.MaskEffectFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.fragment.MaskEffectFragment$c;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import material.MaterialInfo;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class EffectItemClickListenerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void aMaskRowIsDownloadedFirstThenSelectedAndAppliedOnThePanel() {
        // Only "none" gets a local path here, so it counts as downloaded and "circle" does not
        // until later.
        MaterialInfo circle = new MaterialInfo("3", "circle", null, 0, null);
        MaterialInfo none = new MaterialInfo("4", "none", null, 0, null);
        none.localPath = "/materials/none";
        MaskEffectFragment panel = new MaskEffectFragment();
        panel.x = new MaskEffectAdapter();
        panel.J.addAll(Arrays.asList(none, circle));
        panel.K = new View(context);
        panel.K.setSelected(true);
        MaskEffectFragment$c callback = new MaskEffectFragment$c(panel);
        panel.x.y = callback;

        // Not downloaded: its download is asked for and its progress shows.
        View progress = new View(context);
        progress.setVisibility(View.INVISIBLE);
        new EffectItemClickListener(panel.x, new ImageView(context), circle, 1, 1, progress).onClick(null);
        assertEquals(1, callback.requested);
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals(-1, panel.x.v);
        // A second click while it downloads asks nothing more.
        callback.requested = -1;
        panel.x.w.put("3", 1);
        new EffectItemClickListener(panel.x, new ImageView(context), circle, 1, 1, progress).onClick(null);
        assertEquals(-1, callback.requested);

        // Downloaded: selected, and the mask taken in from its content path.
        circle.localPath = "/materials/circle";
        circle.contentPath = "/materials/circle/mask.png";
        new EffectItemClickListener(panel.x, new ImageView(context), circle, 1, 1, progress).onClick(null);
        assertEquals(1, panel.x.v);
        assertSame(circle, panel.P);
        assertEquals("/materials/circle/mask.png", panel.N);
        assertEquals("/materials/circle/mask.png", panel.y.applied);
        assertEquals(false, panel.K.isSelected());

        // A downloaded row without content takes the mask off.
        new EffectItemClickListener(panel.x, new ImageView(context), none, 0, 0, progress).onClick(null);
        // "none" has a local path but no content path, so null is what gets applied.
        assertEquals(0, panel.x.v);
        assertNull(panel.y.applied);
    }
}

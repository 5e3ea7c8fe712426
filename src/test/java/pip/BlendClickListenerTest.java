/*
 * Checks the click handling of BlendAdapter rows in PicInPicMixFragment. A click sets adapter.o to
 * the row. When panel.F holds an asset, the click also writes the number that panel.B pairs with
 * the row's name into the asset and seeks the editor to the time in editor.r().s. Clicking the
 * same row again does nothing.
 */
package pip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import androidx.media3.exoplayer.analytics.i_2;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.asset.HVEImageAsset;
import com.huawei.hms.videoeditor.ui.mediaeditor.pip.BlendAdapter;
import com.huawei.hms.videoeditor.ui.mediaeditor.pip.PicInPicMixFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.pip.PictureInPicViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class BlendClickListenerTest {
    private PicInPicMixFragment panel;
    private BlendAdapter adapter;
    private HuaweiVideoEditor editor;

    @Before
    public void setUp() {
        panel = new PicInPicMixFragment();
        panel.A.addAll(Arrays.asList("normal", "multiply", "screen"));
        panel.B.put("normal", 0);
        panel.B.put("multiply", 5);
        // Row order follows panel.A, so row 2 is "screen", which maps to 9 here.
        panel.B.put("screen", 9);
        editor = new HuaweiVideoEditor();
        editor.r().s = 1500;
        panel.D = new PictureInPicViewModel();
        panel.D.n = editor;
        adapter = new BlendAdapter(RuntimeEnvironment.getApplication(), panel.A);
        adapter.q = new i_2(panel);
    }

    private void clickRow(int position) {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(holder, position);
        // performClick returns true only when a click listener is attached, so this also checks
        // that binding installed one.
        assertTrue(holder.itemView.performClick());
    }

    @Test
    public void aClickedRowIsSelectedAndItsBlendModeAppliedToTheAssetAtThePlayhead() {
        panel.F = new HVEImageAsset();

        clickRow(2);

        assertEquals(2, adapter.o);
        // 9 is the number put under "screen" in setUp, and 1500 is the time set on editor.r().s.
        assertEquals(9, panel.F.M);
        assertEquals(1500, editor.seekTime);

        // The selected row again changes nothing.
        panel.F.M = 0;
        editor.seekTime = 0;
        clickRow(2);
        assertEquals(0, panel.F.M);
        assertEquals(0, editor.seekTime);
    }

    @Test
    public void withoutAnAssetOnlyTheSelectionMoves() {
        // panel.F stays null in this test, so no asset gets a value and no seek happens.
        clickRow(1);

        assertEquals(1, adapter.o);
        assertEquals(0, editor.seekTime);
    }
}

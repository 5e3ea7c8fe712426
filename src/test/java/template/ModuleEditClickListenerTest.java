/*
 * Clicks row 1 of the module edit list twice, first with no editor on the panel and then with one.
 * The panel gets two segments starting at 0 and 4200, and the adapter gets two layer rows. Without
 * an editor, U becomes true while q stays 0. With one, q becomes 1 and r true, S is 1, and K, R_2
 * and the editor's seekTime all take 4200, row 1's start.
 */
package template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.media3.exoplayer.analytics.i_2;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.ui.template.adapter.ModuleEditSelectAdapter;
import com.huawei.hms.videoeditor.ui.template.module.VideoModuleEditFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ModuleEditClickListenerTest {
    /**
     * Sets only startTime, the value expected back as 4200 for row 1.
     */
    private static app.template.TemplateAssetItem segment(long start) {
        app.template.TemplateAssetItem segment = new app.template.TemplateAssetItem();
        segment.startTime = start;
        return segment;
    }

    @Test
    public void aSegmentRowIsSelectedAndTheEditorSoughtToItsStart() {
        VideoModuleEditFragment panel = new VideoModuleEditFragment();
        panel.H.b.add(segment(0));
        panel.H.b.add(segment(4200));
        panel.F = new ModuleEditSelectAdapter();
        panel.F.o.add(new model.LayerModel());
        panel.F.o.add(new model.LayerModel());
        panel.F.p = new i_2(panel);

        // Without an editor the row is only noted.
        new ModuleEditClickListener(panel.F, 1).onClick(null);
        assertTrue(panel.U);
        assertEquals(0, panel.F.q);

        panel.I = new HuaweiVideoEditor();
        new ModuleEditClickListener(panel.F, 1).onClick(null);
        assertEquals(1, panel.F.q);
        assertTrue(panel.F.r);
        assertEquals(1, panel.S);
        assertEquals(4200, panel.K);
        assertEquals(4200, panel.R_2);
        assertEquals(4200, panel.I.seekTime);
    }
}

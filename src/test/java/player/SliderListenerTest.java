/*
 * Checks that SliderListener's a(70) on a VolumePanelFragment writes the value to several places.
 * These are the panel's fields, its TextView, the content description of panel.z and the view
 * model's valueText.
 */
package player;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.huawei.hms.videoeditor.ui.mediaeditor.fragment.VolumePanelFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.trackview.viewmodel.EditPreviewViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SliderListenerTest {

    @Test
    public void slidingTheVolumeBarShowsTheVolumeOnThePanelAndPreview() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        VolumePanelFragment panel = new VolumePanelFragment();
        // commitNow attaches the fragment at once, so it has the activity as its context when the
        // listener reads strings.
        activity.getSupportFragmentManager().beginTransaction().add(panel, "volume").commitNow();
        panel.z = new View(activity);
        panel.D = new TextView(activity);
        panel.A = new EditPreviewViewModel();

        new SliderListener(panel, 0).a(70);

        assertEquals(70, panel.B);
        assertEquals("70", panel.E);
        assertEquals("70", panel.D.getText().toString());
        assertEquals(activity.getString(com.huawei.hms.videoeditorkit.sdkdemo.R.string.voice_current) + 70,
            panel.z.getContentDescription().toString());
        // valueText is read only after the main looper runs, as its value arrives through queued
        // work.
        ShadowLooper.idleMainLooper();
        assertEquals("70", panel.A.valueText.getValue());
    }
}

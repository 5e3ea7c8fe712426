/*
 * Drives the AI colour flow of the editor panel. An AiColorCloudListener wrapping a
 * MeltaLixCallback is handed either a finished picture or an error. The test then checks what
 * lands on the image asset, the lane and the AiFunFragment. setUp attaches the fragment to a
 * VideoClipsActivity and shows a LoadingDialog held in its H field, which both outcomes must
 * close. After each callback the main looper is idled, so work posted there runs before the
 * assertions.
 */
package app.meltalix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.asset.HVEImageAsset;
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;
import com.huawei.hms.videoeditor.sdk.lane.c;
import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity;
import com.huawei.hms.videoeditor.ui.mediaeditor.aifun.fragment.AiFunFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import analytics.AppContextHolder;
import app.ai.callbacks.AiColorCloudListener;
import app.effect.AiColorEffect;
import dialog.LoadingDialog;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MeltaLixCallbackTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private AiFunFragment fragment;

    @Before
    public void setUp() {
        // commitNow attaches the fragment synchronously, so it is in place before H is assigned
        // and shown.
        VideoClipsActivity activity = Robolectric.buildActivity(VideoClipsActivity.class).setup().get();
        AppContextHolder.appContext = activity.getApplication();
        fragment = new AiFunFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.H = new LoadingDialog(activity);
        fragment.H.show();
    }

    /**
     * Writes a solid 40x30 PNG of the given colour into the rule's temporary folder and returns
     * its path. The size matches the width and height given to the image asset.
     */
    private String picture(String name, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = tmp.newFile(name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    @Test
    public void aColouredResultGoesOnThePictureAndThePanelClosesItsDialog() throws Exception {
        HuaweiVideoEditor editor = new HuaweiVideoEditor();
        c lane = editor.r().p();
        String grey = picture("grey.png", Color.GRAY);
        // The asset is 3000 ms long, matching the span from 0 to 3000 it is added over next.
        HVEImageAsset asset = new HVEImageAsset(lane.B, grey, 3000L, 40, 30);
        assertTrue(lane.f(asset, 0L, 3000L));
        String coloured = picture("coloured.png", Color.rgb(200, 120, 40));
        long now = System.currentTimeMillis();

        new AiColorCloudListener(asset, new MeltaLixCallback(fragment), now, now).onResult(coloured);
        shadowOf(Looper.getMainLooper()).idle();

        AiColorEffect effect = null;
        // The loop keeps whichever AiColorEffect comes last in asset.v, so if there are several,
        // that last one is checked.
        for (HVEEffect each : asset.v) {
            if (each instanceof AiColorEffect) {
                effect = (AiColorEffect) each;
            }
        }
        // The effect keeps the grey source path and the coloured result path side by side, and
        // lane.m(0).u takes the coloured path.
        assertEquals(grey, effect.stringParams.get("AIColorOriginPath"));
        assertEquals(coloured, effect.stringParams.get("AIColorPath"));
        assertEquals(coloured, lane.m(0).u);
        assertFalse(fragment.H.isShowing());
        assertTrue(fragment.resultShown);
        assertTrue(fragment.cleared);
        assertEquals("Colour applied", ShadowToast.getTextOfLatestToast());

        // A refused picture: the code reaches the panel, which closes its dialog.
        fragment.H.show();
        // With H shown again, the error path has an open dialog to close. Its toast puts the
        // numeric code inside the message.
        new AiColorCloudListener(asset, new MeltaLixCallback(fragment), now, now).onError(20103, "refused");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(fragment.H.isShowing());
        assertEquals("The AI effect failed (20103). Please try again.", ShadowToast.getTextOfLatestToast());
    }
}

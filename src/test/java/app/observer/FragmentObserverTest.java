/*
 * Exercises FragmentObserver with three editor panels, each paired with its own int in the
 * constructor: 2 for the font style panel, 0 for the animation panel and 3 for the trailer panel.
 * Panel fields are set directly. Values then reach onChanged either through a MutableLiveData
 * observed forever or by a direct call. The tests check how a download result, a page of materials
 * or a boolean changes the panel's lists, selection, views and layout.
 */
package app.observer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.MutableLiveData;

import com.huawei.hms.videoeditor.sdk.asset.HVEImageAsset;
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;
import com.huawei.hms.videoeditor.ui.mediaeditor.animation.videoanimation.fragment.AnimationPanelFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.texts.fragment.EditTextStyleFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.texts.fragment.TrailerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.ref.WeakReference;
import java.util.Arrays;

import androidx.fragment.app.FragmentActivity;
import material.MaterialInfo;
import material.MaterialsCutContent;
import materialdata.UpdateResult;
import metrics.DensityUtils;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class FragmentObserverTest {
    /**
     * Only contentId is filled in; the rest of the material keeps its defaults.
     */
    private static MaterialsCutContent content(String id) {
        MaterialsCutContent c = new MaterialsCutContent();
        c.contentId = id;
        return c;
    }

    /**
     * Builds a finished font download whose position and index both equal row, and whose item
     * carries the path /fonts/<id>.ttf that the assertions look for.
     */
    private static UpdateResult fontDone(String id, int row) {
        UpdateResult result = new UpdateResult();
        result.item = new MaterialInfo(id, "font " + id, "/fonts/" + id + ".ttf", 0, null);
        result.itemId = id;
        result.position = row;
        result.index = row;
        return result;
    }

    @Test
    public void aDownloadedFontReplacesItsRowAndIsAppliedWhenSelected() {
        EditTextStyleFragment panel = new EditTextStyleFragment();
        panel.B.addAll(Arrays.asList(new MaterialInfo("a", "font a", null, 0, null),
                new MaterialInfo("b", "font b", null, 0, null)));
        panel.E = new View(RuntimeEnvironment.getApplication());
        panel.F = new View(RuntimeEnvironment.getApplication());
        panel.F.setVisibility(View.INVISIBLE);
        panel.G = true;
        panel.C.v.addAll(Arrays.asList("a", "b"));
        panel.C.x = 1;
        MutableLiveData<UpdateResult> downloads = new MutableLiveData<>();
        // observeForever needs no lifecycle owner, so each setValue below reaches the observer at
        // once.
        downloads.observeForever(new FragmentObserver(panel, 2));

        downloads.setValue(fontDone("b", 1));

        // For b at row 1, the row takes b's path, b leaves C.v, G turns false, E is hidden, F is
        // shown, and w holds b's path and id.
        assertEquals("/fonts/b.ttf", panel.B.get(1).path);
        assertEquals(Arrays.asList("a"), panel.C.v);
        assertFalse(panel.G);
        assertEquals(View.INVISIBLE, panel.E.getVisibility());
        assertEquals(View.VISIBLE, panel.F.getVisibility());
        assertEquals("/fonts/b.ttf", panel.w.fontPath);
        assertEquals("b", panel.w.fontId);

        // A result for a row that now holds another font only ends that download.
        downloads.setValue(fontDone("c", 0));
        // Row 0 still holds a, not c, so B is left as it was.
        assertEquals("a", panel.B.get(0).id);
        // One outside the list changes nothing else.
        downloads.setValue(fontDone("a", 5));
        // Row 5 lies past the two-row list, yet a still leaves C.v, which empties it, while row 0
        // keeps its null path.
        assertEquals(Arrays.asList(), panel.C.v);
        assertEquals(null, panel.B.get(0).path);
    }

    @Test
    public void newAnimationsAreAddedAndTheAssetsEnterAnimationSelected() {
        AnimationPanelFragment panel = new AnimationPanelFragment();
        MaterialsCutContent fade = content("fade");
        panel.y.add(fade);
        HVEImageAsset asset = new HVEImageAsset();
        asset.enterAnimation = new HVEEffect(new WeakReference<>(null),
                new HVEEffect.a_2("zoom", "zoom", "/anim/zoom"), HVEEffect.HVEEffectType.NORMAL);
        panel.z = asset;
        panel.P = "enter_animation";
        FragmentObserver observer = new FragmentObserver(panel, 0);

        MaterialsCutContent zoom = content("zoom");
        // y starts as [fade] and zoom is appended, giving [fade, zoom]. I.o becomes that same
        // list, and I.q ends at 1, zoom's index, with P naming the enter animation.
        observer.onChanged(Arrays.asList(zoom));

        assertFalse(panel.D.shown);
        assertEquals(2, panel.I.o.size());
        assertSame(panel.y, panel.I.o);
        assertEquals(1, panel.I.q);
        assertSame(asset, panel.shownAsset);

        // A page already listed is not added again.
        observer.onChanged(Arrays.asList(zoom));
        assertEquals(2, panel.y.size());

        // An empty page clears the selection.
        observer.onChanged(Arrays.asList());
        assertEquals(0, panel.I.q);
    }

    @Test
    public void theTrailerPanelTakesTheMeasuredHeightOrGoesBack() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TrailerFragment panel = new TrailerFragment();
        panel.r = activity;
        panel.w = new FrameLayout(activity);
        panel.B = true;
        FragmentObserver observer = new FragmentObserver(panel, 3);

        // Before z.n0 is written, the height is 42.5% of the screen height plus 42 dp. Once it is
        // 700, the height is 700 plus 56 dp. For example, a 2000 px screen at density 2 gives 850
        // + 84 = 934 px.
        observer.onChanged(true);
        int screen = DensityUtils.getScreenHeight(activity);
        assertEquals((int) (screen * 0.425f + DensityUtils.dpToPx(activity, 42f)),
                panel.w.getLayoutParams().height);

        panel.z.n0 = 700;
        observer.onChanged(true);
        assertEquals(700 + DensityUtils.dpToPx(activity, 56f), panel.w.getLayoutParams().height);

        // false makes the observer finish the activity rather than size the panel.
        observer.onChanged(false);
        assertEquals(true, activity.isFinishing());
    }
}

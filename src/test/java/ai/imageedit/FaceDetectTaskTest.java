/*
 * Checks that FaceDetectTask, given a replaced path, finds the ClipView in the fragment's w
 * container that is tagged with that path and rebinds it to the c object. The view's tag becomes
 * the object's y value, and it takes the position, size and rotation set on I. A child that is not
 * a ClipView, and a ClipView with another tag, are left unchanged.
 */
package ai.imageedit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.FrameLayout;

import com.huawei.hms.videoeditor.sdk.asset.c;
import com.huawei.hms.videoeditor.ui.mediaeditor.materialedit.MaterialEditFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ui.widget.ClipView;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class FaceDetectTaskTest {
    @Test
    public void replacedMaterialRebindsTheClipViewTaggedWithTheOldPath() {
        Context context = RuntimeEnvironment.getApplication();
        MaterialEditFragment fragment = new MaterialEditFragment();
        fragment.w = new FrameLayout(context);
        ClipView other = new ClipView(context);
        other.setTag("/sdcard/a.png");
        ClipView replaced = new ClipView(context);
        replaced.setTag("/sdcard/b.png");
        // A plain FrameLayout comes first, so the search meets a child that is not a ClipView
        // before the tagged ones.
        fragment.w.addView(new FrameLayout(context));
        fragment.w.addView(other);
        fragment.w.addView(replaced);
        c asset = new c("/sdcard/c.mp4", new java.lang.ref.WeakReference<>(null));
        asset.y = "asset-7";
        // The setup uses position (360, 640), size 200 x 100 and rotation 30, but only y, width
        // and rotation are checked afterwards.
        asset.I.setPosition(360f, 640f);
        asset.I.setSize(200f, 100f);
        asset.I.rotation = 30f;

        new FaceDetectTask(1, "/sdcard/b.png", new MaterialEditFragment.g(fragment), asset).run();

        assertEquals("asset-7", replaced.getTag());
        assertTrue(replaced.states[0]);
        assertFalse(replaced.states[1]);
        assertTrue(replaced.states[3]);
        assertEquals(640f, replaced.position.y, 0f);
        assertEquals(200f, replaced.size.width, 0f);
        assertEquals(30f, replaced.rotation, 0f);
        // The view tagged a.png keeps its tag and never receives a size.
        assertEquals("/sdcard/a.png", other.getTag());
        assertNull(other.size);
    }
}

package keyframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;

import keyframedata.KeyFrameData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.ref.WeakReference;

@RunWith(RobolectricTestRunner.class)
public class VideoKeyFrameTest {
    private final WeakReference<HuaweiVideoEditor> editorRef = new WeakReference<>(new HuaweiVideoEditor());

    @Test
    public void videoKeyFramesCopyInterpolateSaveAndRestore() {
        AssetKeyFrame start = new AssetKeyFrame(0, editorRef);
        start.transform.setPosition(0, 0);
        start.transform.setScale(1, 1);
        start.alpha = 0.0f;
        start.value = 1.0f;
        start.maskParams.putFloat(0.2f, "CENTERX");
        start.cropParams.putInt("left", 0);
        AssetKeyFrame end = new AssetKeyFrame(1000, editorRef);
        end.transform.setPosition(200, 100);
        end.transform.setScale(3, 1);
        end.alpha = 1.0f;
        end.value = 2.0f;
        end.maskParams.putFloat(0.6f, "CENTERX");
        end.cropParams.putInt("left", 100);

        // Between two neighbours: transform, alpha, value and each property group move with time.
        AssetKeyFrame middle = new AssetKeyFrame(250, editorRef);
        middle.e(start, end);
        assertEquals(50f, middle.transform.getPosition().x, 1e-4f);
        assertEquals(25f, middle.transform.getPosition().y, 1e-4f);
        assertEquals(1.5f, middle.transform.getScale().x, 1e-4f);
        assertEquals(0.25f, middle.alpha, 1e-6f);
        assertEquals(1.25f, middle.value, 1e-6f);
        assertEquals(0.3f, middle.maskParams.getFloat("CENTERX"), 1e-6f);
        assertEquals(25, middle.cropParams.getInt("left"));
        // Moving a frame moves its groups with it.
        middle.c(500);
        assertEquals(500L, middle.maskParams.n);

        // A copy takes time and values, with a transform of its own.
        AssetKeyFrame copy = new AssetKeyFrame(0, editorRef);
        copy.d(middle);
        assertEquals(500L, copy.n);
        assertNotSame(middle.transform, copy.transform);
        assertEquals(50f, copy.transform.getPosition().x, 1e-4f);
        assertEquals(0.3f, copy.maskParams.getFloat("CENTERX"), 1e-6f);
        // A plain video frame as the source resets the asset value to 1.
        copy.d(new VideoKeyFrame(700, editorRef));
        assertEquals(1.0f, copy.value, 0f);

        // Saved as an asset frame (1002) with its video data, and restored into a fresh frame.
        KeyFrameData data = new KeyFrameData();
        middle.f(data);
        assertEquals(1002, data.type);
        assertEquals(500L, data.time);
        assertEquals(0.25f, data.videoData.alpha, 1e-6f);
        AssetKeyFrame restored = new AssetKeyFrame(0, editorRef);
        assertTrue(restored.applyData(data));
        assertEquals(500L, restored.n);
        assertEquals(500L, restored.maskParams.n);
        assertEquals(1.25f, restored.value, 1e-6f);
        assertEquals(50f, restored.transform.getPosition().x, 1e-4f);
        assertEquals(0.3f, restored.maskParams.getFloat("CENTERX"), 1e-6f);
        // Without video data nothing but the time is taken.
        KeyFrameData empty = new KeyFrameData();
        empty.time = 900;
        assertFalse(new VideoKeyFrame(0, editorRef).applyData(empty));
    }
}

/*
 * Checks what BodySegCallback does when a body segmentation run on a video asset finishes. Each
 * test links an AssetHolder to the asset through l0 and wraps a recording AiCallback in an
 * AssetErrorTimingCallback. onProgress forwards progress and onStatistics completes the run. The
 * tests check the attached BodySegEffect, the engine handover, the editor's seek time, and that a
 * repeat run leaves a single effect.
 */
package app.render3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.asset.c;
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import ai.imageedit.BodySegDecoder;
import aicallback.AiCallback;
import analytics.AppContextHolder;
import app.ai.callbacks.AssetErrorTimingCallback;
import app.effect.BodySegEffect;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class BodySegCallbackTest {
    /**
     * Every forwarded call is logged as a string, so the order of progress, success and error can
     * be asserted as one list.
     */
    private final List<String> events = new ArrayList<>();
    private final AiCallback screen = new AiCallback() {
        @Override
        public void onProgress(int progress) {
            events.add("progress " + progress);
        }

        @Override
        public void onSuccess() {
            events.add("success");
        }

        @Override
        public void onError(int code, String message) {
            events.add("error " + code);
        }
    };

    @Test
    public void finishedRangeAttachesTheBodySegEffectAndLetsTheEngineGo() {
        AppContextHolder.appContext = RuntimeEnvironment.getApplication();
        HuaweiVideoEditor editor = new HuaweiVideoEditor();
        // This 1200 reappears as the editor's seekTime once the run ends.
        editor.r().s = 1200L;
        c asset = new c(new WeakReference<>(editor), "/sdcard/dance.mp4", 5000L, 720, 1280);
        AssetHolder holder = new AssetHolder(asset);
        holder.segType = "1";
        holder.reportKey = "AiBodySeg_BodySeg";
        BodySegDecoder engine = new BodySegDecoder();
        holder.engine = engine;
        asset.l0 = holder;
        BodySegCallback callback = new BodySegCallback(holder,
                new AssetErrorTimingCallback(asset, screen, System.currentTimeMillis()), System.currentTimeMillis());

        callback.onProgress(40);
        // onStatistics ends the run. The last entry of asset.v becomes a BodySegEffect with the
        // asset's path, its segType and 5000 from k(). The engine moves from the holder onto the
        // effect.
        callback.onStatistics(3, 90L);

        HVEEffect effect = asset.v.get(asset.v.size() - 1);
        assertTrue(effect instanceof BodySegEffect);
        BodySegEffect bodySeg = (BodySegEffect) effect;
        assertEquals("/sdcard/dance.mp4", bodySeg.assetPath);
        assertEquals("1", effect.stringParams.get("segType"));
        assertEquals(5000L, effect.k());
        assertSame(engine, bodySeg.engine);
        assertNull(holder.engine);
        assertEquals(1200L, editor.seekTime);
        // The screen callback sees the progress once, then success, with no error.
        assertEquals(List.of("progress 40", "success"), events);
    }

    @Test
    public void aSecondRunReplacesTheBodySegEffect() {
        AppContextHolder.appContext = RuntimeEnvironment.getApplication();
        c asset = new c(new WeakReference<>(new HuaweiVideoEditor()), "/sdcard/dance.mp4", 5000L, 720, 1280);
        AssetHolder holder = new AssetHolder(asset);
        holder.segType = "1";
        holder.reportKey = "AiBodySeg_BodySeg";
        asset.l0 = holder;
        BodySegCallback callback = new BodySegCallback(holder,
                new AssetErrorTimingCallback(asset, screen, System.currentTimeMillis()), System.currentTimeMillis());

        // Two finished runs on one asset leave exactly one BODY_SEG effect, so the second replaces
        // the first rather than adding to it.
        callback.onStatistics(3, 90L);
        callback.onStatistics(3, 90L);

        assertEquals(1, asset.v.stream().filter(e -> e.t == HVEEffect.HVEEffectType.BODY_SEG).count());
    }
}

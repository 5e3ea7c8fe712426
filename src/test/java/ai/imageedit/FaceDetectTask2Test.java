/*
 * Runs FaceDetectTask2 on a video path that does not exist and checks the failure path. Error
 * 20101 reaches the AiCallback through BodySegCallback and AssetErrorTimingCallback, and no
 * success is reported. The decoder's frame rate reads 30, and the AssetHolder drops its engine
 * reference.
 */
package ai.imageedit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.huawei.hms.videoeditor.sdk.asset.c;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import aicallback.AiCallback;
import analytics.AppContextHolder;
import app.ai.callbacks.AssetErrorTimingCallback;
import app.render3.AssetHolder;
import app.render3.BodySegCallback;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class FaceDetectTask2Test {
    @Test
    public void videoThatCannotBeOpenedFailsToTheScreenAndLetsTheEngineGo() {
        AppContextHolder.appContext = RuntimeEnvironment.getApplication();
        List<String> events = new ArrayList<>();
        AiCallback screen = new AiCallback() {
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
                events.add(code + " " + message);
            }
        };
        c asset = new c("/missing/dance.mp4", new java.lang.ref.WeakReference<>(null));
        asset.m0 = "AiBodySeg_BodySeg";
        AssetHolder holder = new AssetHolder(asset);
        BodySegDecoder engine = new BodySegDecoder();
        // The same decoder is given to both the holder and the task, so the final assertion sees
        // the holder let go of it.
        holder.engine = engine;
        BodySegCallback callback = new BodySegCallback(holder,
                new AssetErrorTimingCallback(asset, screen, System.currentTimeMillis()), System.currentTimeMillis());

        // run() is called on this thread, so every event is in the list when it returns, and a
        // plain ArrayList is enough.
        new FaceDetectTask2(engine, "/missing/dance.mp4", callback).run();

        // The event list is used as the failure message, so a mismatch shows every event that was
        // received.
        assertTrue(events.toString(), events.contains("20101 Wrong Video Format,IS Null"));
        assertTrue(events.stream().noneMatch(e -> e.equals("success")));
        assertEquals(30, engine.frameRate);
        assertNull(holder.engine);
    }
}

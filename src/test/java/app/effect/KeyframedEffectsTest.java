/*
 * Tests how three effects turn key-framed parameters into shader uniforms. Each test builds the
 * effect, wraps it in an a_2 holder, passes PropertyKeyFrames to b and a time to e, and reads the
 * effect's parameters; after g is called with a time and a RenderContext, the uniforms map and
 * renderTime are read. The chroma key test also covers a changed strength written back into a key
 * frame and the raising of unversioned draft values, and the mask test covers scaling its width to
 * a new frame size.
 */
package app.effect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.data.EffectData;
import app.geometry.Vector3;
import app.render.RenderContext;
import app.render3.ImageFrame;
import keyframes.PropertyKeyFrame;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;
import com.huawei.hms.videoeditor.sdk.keyframe.a_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.ref.WeakReference;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class KeyframedEffectsTest {
    private final WeakReference<HuaweiVideoEditor> editorRef = new WeakReference<>(new HuaweiVideoEditor());

    @Test
    public void chromaKeyReadsItsKeyframedStrength() {
        ChromaKeyEffect effect = new ChromaKeyEffect(editorRef, new HVEEffect.a_2("chromaKey", "", ""));
        // Strength 40 is what a key frame lacking one takes; colorG 255 becomes the key colour's
        // green.
        effect.setIntParam(40, "strenth");
        effect.setIntParam(255, "colorG");
        a_2 holder = new a_2(effect);
        PropertyKeyFrame first = new PropertyKeyFrame(0);
        PropertyKeyFrame second = new PropertyKeyFrame(1000);
        // Only the second key frame has a strength, 100.
        second.putInt("strenth", 100);
        holder.b(first);
        holder.b(second);
        // Attaching asks for request 2 again: a key frame without a strength takes the current one.
        holder.a(2);
        assertEquals(40, first.getInt("strenth"));

        holder.e(500);
        // Halfway between 40 at 0 ms and 100 at 1000 ms is 70.
        assertEquals(70, effect.getIntParam("strenth"));
        effect.g(500, new RenderContext());
        // The threshold is the strength over 400: 70 / 400 = 0.175.
        assertEquals(70 / 400.0f, (Float) effect.uniforms.get("MaxThreshold"), 1e-6f);
        Vector3 keyColor = (Vector3) effect.uniforms.get("KeyColor");
        // Green 255 scales to 1.0.
        assertEquals(1.0f, keyColor.y, 0f);
        assertEquals(1, effect.uniforms.get("Mode"));
        assertEquals(-1L, effect.renderTime);

        // A changed strength is saved into the key frame at the current time.
        holder.e(1000);
        // At 1000 ms the key frame at the current time is second, so the new 80 lands there.
        effect.setIntParam(80, "strenth");
        assertEquals(80, second.getInt("strenth"));

        // Off at strength 0: nothing is handed to the program.
        ChromaKeyEffect off = new ChromaKeyEffect(editorRef, new HVEEffect.a_2("chromaKey", "", ""));
        off.g(0, new RenderContext());
        assertNull(off.uniforms.get("MaxThreshold"));

        // Unversioned draft strengths below 30 are raised to 30; saving stamps the version.
        EffectData old = new EffectData();
        old.intParams = new HashMap<>();
        // 10 is below 30 and there is no chromaKeyVersion entry, so it is treated as an old value.
        old.intParams.put("strenth", 10);
        off.applyEffectData(old);
        assertEquals(30, off.getIntParam("strenth"));
        assertEquals("1", off.toEffectData().stringParams.get("chromaKeyVersion"));
    }

    @Test
    public void maskReadsItsKeyframedShapeAndFollowsTheCutSize() {
        MaskEffect effect = new MaskEffect(editorRef, new HVEEffect.a_2("RectangleMask", "", ""));
        a_2 holder = new a_2(effect);
        // The cut size 1080 by 1920 is what later frame sizes are compared with.
        effect.initCutSize(1080, 1920);
        effect.setFloatParam(0.4f, "MASKWIDTH");
        effect.setFloatParam(0.2f, "MASKHEIGHT");
        // Height and radius are set only on the effect, not in the key frames.
        effect.setFloatParam(0.1f, "CENTERRADIUS");
        PropertyKeyFrame first = new PropertyKeyFrame(0);
        first.putFloat(0.2f, "CENTERX");
        first.putFloat(0.4f, "MASKWIDTH");
        PropertyKeyFrame second = new PropertyKeyFrame(1000);
        second.putFloat(0.6f, "CENTERX");
        second.putFloat(0.8f, "MASKWIDTH");
        holder.b(first);
        holder.b(second);

        // A quarter of the way from 0 to 1000 ms: CENTERX is 0.2 + 0.4 × 0.25 = 0.3 and width 0.4
        // + 0.4 × 0.25 = 0.5.
        holder.e(250);
        assertEquals(0.3f, effect.getFloatParam("CENTERX"), 1e-6f);
        assertEquals(0.5f, effect.getFloatParam("MASKWIDTH"), 1e-6f);
        effect.g(250, new RenderContext());
        assertEquals(0.3f, (Float) effect.uniforms.get("CENTERX"), 1e-6f);
        assertEquals(1920f, (Float) effect.uniforms.get("CUTHEIGHT"), 0f);
        assertEquals(0L, effect.renderTime);

        // A frame half as wide halves the rectangle's width, in the effect and in every key frame.
        ImageFrame frame = new ImageFrame();
        frame.width = 540;
        frame.height = 1920;
        // 540 is half of 1080, so width 0.5 becomes 0.25 and the key frames' 0.4 and 0.8 become
        // 0.2 and 0.4; height 1920 is unchanged, so 0.2 stays.
        effect.update(250, frame);
        assertEquals(0.25f, effect.getFloatParam("MASKWIDTH"), 1e-6f);
        assertEquals(0.2f, effect.getFloatParam("MASKHEIGHT"), 1e-6f);
        assertEquals(0.2f, first.getFloat("MASKWIDTH"), 1e-6f);
        assertEquals(0.4f, second.getFloat("MASKWIDTH"), 1e-6f);
        assertEquals(540f, effect.getFloatParam("CUTWIDTH"), 0f);
    }

    @Test
    public void adjustHandsItsStrengthToTheProgram() {
        AdjustEffect effect = new AdjustEffect(editorRef, new HVEEffect.a_2("adjust", "", ""));
        // The strength 0.7 is handed on as Intensity, and the time passed to g becomes renderTime.
        effect.setFloatParam(0.7f, "FILTER_STRENTH_KEY");
        effect.g(1200, new RenderContext());
        assertEquals(0.7f, (Float) effect.uniforms.get("Intensity"), 1e-6f);
        assertEquals(1200L, effect.renderTime);
    }
}

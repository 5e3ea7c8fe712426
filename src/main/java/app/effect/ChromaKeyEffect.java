/*
 * Chroma-key effect that keeps integer settings ("strenth", colorR/G/B, "shadow") and turns them
 * at render time into KeyColor, Mode, MaxThreshold and ShadowRemovalIntensity. As a key-frame
 * listener it snapshots, interpolates and adjusts "strenth" so the strength can animate, and
 * setIntParam tells the key-frame handler when that value first appears or changes. Loaded data
 * with no "chromaKeyVersion" string get strengths from 1 to 29 raised to 30. Saving stamps version
 * "1", so reloading skips that revision.
 */
package app.effect;

import android.text.TextUtils;

import app.editor.util.EditorUtils;
import keyframes.KeyFrameListener;
import keyframes.PropertyKeyFrame;
import app.geometry.Vector3;
import app.data.EffectData;
import app.data.LaneData;
import app.util3.DecimalMath;
import app.render.RenderContext;
import app.render2.BaseEffect;
import app.util3.Logger2;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.regex.Pattern;

public final class ChromaKeyEffect extends BaseEffect implements KeyFrameListener {
    /**
     * Stays null until onEdit supplies it; setIntParam and onEdit check for null before calling
     * it.
     */
    public com.huawei.hms.videoeditor.sdk.keyframe.a_2 keyFrameHandler;

    public ChromaKeyEffect(WeakReference<HuaweiVideoEditor> weakReference, com.huawei.hms.videoeditor.sdk.effect.HVEEffect.a_2 options) {
        super(weakReference, options, HVEEffectType.CHROMAKEY);
        // These calls reach the overridden setIntParam, but keyFrameHandler is still null, so no
        // notice fires; strength 0 keeps g from configuring the key until a real value is set.
        setIntParam(0, "strenth");
        setIntParam(0, "colorR");
        setIntParam(0, "colorG");
        setIntParam(0, "colorB");
        setIntParam(0, "shadow");
    }

    public final void setKeyColor(float red, float green, float blue) {
        setParam(new Vector3(red, green, blue), "KeyColor");
        // Mode is set to 1 each time a key color is applied.
        setParam(1, "Mode");
    }

    @Override
    public final void g(long time, RenderContext renderContext) {
        // Holds the same lock as the key-frame callbacks and setIntParam, so strength, colors and
        // shadow are read as one consistent set.
        synchronized (this) {
            int intParam = getIntParam("strenth");
            // A strength of 0 or below returns before super.g, so the base render is skipped
            // entirely.
            if (intParam <= 0) {
                return;
            }
            Map<String, Float> map = floatParams;
            float red;
            float green;
            float blue;
            // In render mode 1 the HDR floats are used only when all three exist; otherwise the
            // 8-bit values are scaled to 0..1, for example colorR 255 gives 1.0 and 128 gives
            // about 0.502.
            if (renderContext.mode == 1) {
                if (map.containsKey("colorRHdr") && map.containsKey("colorGHdr") && map.containsKey("colorBHdr")) {
                    red = getFloatParam("colorRHdr");
                    green = getFloatParam("colorGHdr");
                    blue = getFloatParam("colorBHdr");
                } else {
                    Logger2.warn(new StringBuilder("render in hdr color mode,but have no hdr color:")
                            .append(map.containsKey("colorRHdr")).append(",").append(map.containsKey("colorGHdr"))
                            .append(",").append(map.containsKey("colorBHdr")).toString());
                    red = getIntParam("colorR") / 255.0f;
                    green = getIntParam("colorG") / 255.0f;
                    blue = getIntParam("colorB") / 255.0f;
                }
            } else {
                red = getIntParam("colorR") / 255.0f;
                green = getIntParam("colorG") / 255.0f;
                blue = getIntParam("colorB") / 255.0f;
            }
            setKeyColor(red, green, blue);
            // Strength maps linearly: 30 gives 0.075 and 400 gives 1.0.
            setParam(intParam / 400.0f, "MaxThreshold");
            // Shadow 50 gives 0.5.
            setParam(DecimalMath.multiplyFloat(getIntParam("shadow"), 0.01f), "ShadowRemovalIntensity");
        }
        // Runs outside the lock and passes -1L as the time instead of the given time.
        super.g(-1L, renderContext);
    }

    @Override
    public final void applyEffectData(EffectData effectData) {
        super.applyEffectData(effectData);
        Logger2.info("reviseParameter to chromaKeyVersion");
        // Only data with no version string are revised; 0 stays 0 (off) and 30 or more is kept.
        // super.setIntParam bypasses the override, so no key-frame notice fires during loading.
        if (TextUtils.isEmpty(getString("chromaKeyVersion"))) {
            int intParam = getIntParam("strenth");
            if (intParam > 0 && intParam < 30) {
                super.setIntParam(30, "strenth");
            }
        }
    }

    @Override
    public final void applyLaneData(LaneData laneData) {
        // Applies the same strength revision as applyEffectData.
        super.applyEffectData((EffectData) (Object) laneData);
        Logger2.info("reviseParameter to chromaKeyVersion");
        if (TextUtils.isEmpty(getString("chromaKeyVersion"))) {
            int intParam = getIntParam("strenth");
            if (intParam > 0 && intParam < 30) {
                super.setIntParam(30, "strenth");
            }
        }
    }

    @Override
    public final Object saveState() {
        // The version is stamped before the data are built, so a later load skips the strength
        // revision.
        putString("chromaKeyVersion", "1");
        return super.toEffectData();
    }

    @Override
    public final void onAdd(com.huawei.hms.videoeditor.sdk.keyframe.c keyFrame) {
        // A new key frame records the current strength if one is set; other key-frame types are
        // only logged.
        if (keyFrame instanceof PropertyKeyFrame) {
            PropertyKeyFrame propertyKeyFrame = (PropertyKeyFrame) keyFrame;
            synchronized (this) {
                if (intParams.containsKey("strenth")) {
                    propertyKeyFrame.putInt("strenth", getIntParam("strenth"));
                }
            }
            return;
        }
        Logger2.error("saveToKeyFrame error");
    }

    @Override
    public final void onEdit(com.huawei.hms.videoeditor.sdk.keyframe.a_2 listener) {
        this.keyFrameHandler = listener;
        if (listener != null) {
            // Calls a(2) at once, the same call setIntParam makes when "strenth" first appears.
            listener.a(2);
        }
    }

    @Override
    public final void onInterpolate(long time, com.huawei.hms.videoeditor.sdk.keyframe.c previous, com.huawei.hms.videoeditor.sdk.keyframe.c next) {
        // Either neighbour may be null. The result is written straight into intParams, bypassing
        // setIntParam, so interpolation never sends change notices back to the handler.
        if (previous == null || (previous instanceof PropertyKeyFrame)) {
            if (next == null || (next instanceof PropertyKeyFrame)) {
                PropertyKeyFrame propertyKeyFrame = new PropertyKeyFrame(-1L);
                EditorUtils.interpolateIntValue(time, (PropertyKeyFrame) previous, (PropertyKeyFrame) next, "strenth", propertyKeyFrame);
                synchronized (this) {
                    if (propertyKeyFrame.intValues.containsKey("strenth")) {
                        intParams.put("strenth", propertyKeyFrame.getInt("strenth"));
                    }
                }
            }
        }
    }

    @Override
    public final void onRemove(com.huawei.hms.videoeditor.sdk.keyframe.c keyFrame, int request) {
        // Request 2 fills in the current strength only for key frames that lack it. Request 7
        // lifts stored strengths from 1 to 29 up to 30, matching the load-time revision. Other
        // requests are ignored.
        if (request == 2) {
            if (keyFrame instanceof PropertyKeyFrame) {
                PropertyKeyFrame propertyKeyFrame = (PropertyKeyFrame) keyFrame;
                synchronized (this) {
                    if (intParams.containsKey("strenth") && !propertyKeyFrame.intValues.containsKey("strenth")) {
                        propertyKeyFrame.putInt("strenth", getIntParam("strenth"));
                    }
                }
            }
        } else if (request == 7) {
            if (keyFrame instanceof PropertyKeyFrame) {
                PropertyKeyFrame propertyKeyFrame2 = (PropertyKeyFrame) keyFrame;
                if (propertyKeyFrame2.intValues.containsKey("strenth")) {
                    int strength = propertyKeyFrame2.getInt("strenth");
                    if (strength > 0 && strength < 30) {
                        propertyKeyFrame2.putInt("strenth", 30);
                    }
                }
            }
        } else {
            Pattern pattern = Logger2.PATTERN;
        }
    }

    @Override
    public final EffectData toEffectData() {
        putString("chromaKeyVersion", "1");
        return super.toEffectData();
    }

    @Override
    public final synchronized void setIntParam(int value, String str) {
        boolean equals = "strenth".equals(str);
        // Computed before the write, because afterwards the key always exists; the old value is
        // read now for the same reason.
        boolean added = equals && !intParams.containsKey(str);
        int intParam = getIntParam(str);
        super.setIntParam(value, str);
        if (added) {
            com.huawei.hms.videoeditor.sdk.keyframe.a_2 handler = this.keyFrameHandler;
            if (handler != null) {
                handler.a(2);
            }
        }
        // Example: changing 0 to 40 calls l(); setting 40 again calls nothing.
        if (equals && intParam != value) {
            com.huawei.hms.videoeditor.sdk.keyframe.a_2 handler = this.keyFrameHandler;
            if (handler != null) {
                handler.l();
            }
        }
    }
}

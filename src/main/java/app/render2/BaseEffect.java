package app.render2;

import app.data.EffectData;
import app.data.LaneData;
import app.render.RenderContext;
import app.render3.ImageFrame;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.LinkedHashSet;

import keyframes.PropertyKeyFrame;

/**
 * An effect drawn by a shader program with named parameters: float, int and string parameters that the
 * editor sets and the draft keeps, and the uniforms (setParam) that each draw hands the program. A
 * parameter never set reads as 0 or null.
 */
public class BaseEffect extends HVEEffect {
    /** Replaced, not changed, by subclasses that copy on write. */
    public HashMap<String, Float> floatParams = new HashMap<>();
    public final HashMap<String, Integer> intParams = new HashMap<>();
    public final HashMap<String, String> stringParams = new HashMap<>();
    /** The uniforms of the effect's program, by name. */
    public final HashMap<String, Object> uniforms = new HashMap<>();
    /** The float parameters the effect's program reads. */
    public final LinkedHashSet<String> paramNames = new LinkedHashSet<>();
    /** The time of the last draw. */
    public long renderTime = -1L;

    public BaseEffect(WeakReference<HuaweiVideoEditor> weakReference, HVEEffect.a_2 options, HVEEffectType type) {
        super(weakReference, options, type);
    }

    public synchronized float getFloatParam(String key) {
        Float value = floatParams.get(key);
        return value != null ? value : 0.0f;
    }

    public synchronized void setFloatParam(float value, String key) {
        floatParams.put(key, value);
    }

    public synchronized int getIntParam(String key) {
        Integer value = intParams.get(key);
        return value != null ? value : 0;
    }

    public synchronized void setIntParam(int value, String key) {
        intParams.put(key, value);
    }

    public synchronized String getString(String key) {
        return stringParams.get(key);
    }

    public synchronized void putString(String key, String value) {
        stringParams.put(key, value);
    }

    /** Sets the program's uniform name to value (a float, an int or a vector). */
    public synchronized void setParam(Object value, String name) {
        uniforms.put(name, value);
    }

    /** Declares a float parameter that the program reads. */
    public void registerParam(String key) {
        paramNames.add(key);
    }

    /** Hands the float parameter key to the program's uniform of the same name. */
    public void initParam(String key) {
        setParam(getFloatParam(key), key);
    }

    /** The mask's kind: the name the effect was made with. */
    public String getMaskType() {
        return options == null || options.a == null ? "" : options.a;
    }

    /** Takes key's value from the key frame, when it holds one, without telling the key frames. */
    public void applyKeyFrameParam(PropertyKeyFrame keyFrame, String key) {
        if (keyFrame.floatValues.containsKey(key)) {
            synchronized (this) {
                floatParams.put(key, keyFrame.getFloat(key));
            }
        }
    }

    /** Writes the effect's value of key, when it has one, into the key frame. */
    public synchronized void removeKeyFrameParam(PropertyKeyFrame keyFrame, String key) {
        if (floatParams.containsKey(key)) {
            keyFrame.putFloat(getFloatParam(key), key);
        }
    }

    /** Drops key from the key frame. */
    public void clearKeyFrameParam(PropertyKeyFrame keyFrame, String key) {
        keyFrame.floatValues.remove(key);
    }

    /** Draws the effect at time: its program reads the uniforms. */
    @Override
    public void g(long time, RenderContext renderContext) {
        renderTime = time;
    }

    /** Told of the frame the effect is about to be drawn on. */
    public void update(long time, ImageFrame imageFrame) {
    }

    /** The effect as the draft keeps it, with copies of its parameters. */
    public synchronized EffectData toEffectData() {
        EffectData effectData = new EffectData();
        effectData.options = options;
        effectData.type = t;
        effectData.floatParams = new HashMap<>(floatParams);
        effectData.intParams = new HashMap<>(intParams);
        effectData.stringParams = new HashMap<>(stringParams);
        return effectData;
    }

    /** What the draft saves of the effect. */
    public Object saveState() {
        return toEffectData();
    }

    /** Takes the parameters a draft kept; maps it lacks leave the effect's as they are. */
    public synchronized void applyEffectData(EffectData effectData) {
        if (effectData.floatParams != null) {
            floatParams = new HashMap<>(effectData.floatParams);
        }
        if (effectData.intParams != null) {
            intParams.clear();
            intParams.putAll(effectData.intParams);
        }
        if (effectData.stringParams != null) {
            stringParams.clear();
            stringParams.putAll(effectData.stringParams);
        }
    }

    public void applyLaneData(LaneData laneData) {
        applyEffectData(laneData);
    }

    /** Drops every parameter and uniform. */
    public synchronized void onReset() {
        floatParams = new HashMap<>();
        intParams.clear();
        stringParams.clear();
        uniforms.clear();
    }
}

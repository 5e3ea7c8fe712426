/*
 * Treats three string-keyed maps of int, float and long values as one keyframe. d replaces all
 * three from another frame, merge adds entries from an AttrData, and snapshot copies the maps into
 * a new AttrData, which f also writes out. e fills the maps from the neighbouring frames, key by
 * key over the union of both neighbours' keys, so a key held on only one side is taken from that
 * side rather than blended. The getters return 0 for an absent key, so a missing entry and a
 * stored zero read the same.
 */
package keyframes;

import com.huawei.hms.videoeditor.sdk.keyframe.c;

import logutil.LogUtil;
import convert.DataConvertible;
import app.editor.util.EditorUtils;
import keyframedata.KeyFrameData;
import app.util3.Logger2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

public final class PropertyKeyFrame extends c implements DataConvertible<KeyFrameData.AttrData> {
    /**
     * These are raw maps, and getInt, getFloat and getLong cast entries to Integer, Float and
     * Long. An entry of another boxed type under a key throws ClassCastException when read.
     */
    public final HashMap intValues = new HashMap<>();
    public final HashMap floatValues = new HashMap<>();
    public final HashMap longValues = new HashMap<>();

    public PropertyKeyFrame(long time) {
        super(time);
    }

    @Override
    public final void d(c other) {
        // n is set before the type check, so a source of the wrong type still moves n while the
        // maps are left untouched.
        this.n = other.n;
        PropertyKeyFrame effectKeyFrameAttr = other instanceof PropertyKeyFrame ? (PropertyKeyFrame) other : null;
        if (effectKeyFrameAttr != null) {
            // Clearing and then calling putAll makes this a full replacement: keys absent from the
            // source are dropped, not kept.
            this.intValues.clear();
            this.intValues.putAll(effectKeyFrameAttr.intValues);
            this.floatValues.clear();
            this.floatValues.putAll(effectKeyFrameAttr.floatValues);
            this.longValues.clear();
            this.longValues.putAll(effectKeyFrameAttr.longValues);
            return;
        }

        Logger2.error("copyFrom failure");
    }

    /**
     * The argument order is value then key, the reverse of putInt and putLong.
     */
    public final void putFloat(float value, String key) {
        this.floatValues.put(key, value);
    }



    @Override
    public final void f(KeyFrameData data) {
        data.time = this.n;
        data.type = 1004;
        // snapshot builds new maps, so later puts on this frame do not change the data already
        // written.
        data.attrData = snapshot();
    }

    public final void putInt(String key, int value) {
        this.intValues.put(key, value);
    }

    /**
     * Adds entries on top of the current ones. Keys in the data overwrite, keys not in the data
     * are kept, and a null map is skipped. Unlike d, nothing is cleared.
     */
    public final void merge(KeyFrameData.AttrData data) {
        HashMap ints = data.intValues;
        if (ints != null) {
            this.intValues.putAll(ints);
        }
        HashMap longs = data.longValues;
        if (longs != null) {
            this.longValues.putAll(longs);
        }
        HashMap floats = data.floatValues;
        if (floats != null) {
            this.floatValues.putAll(floats);
        }
    }

    public final float getFloat(String key) {
        Float valueOf = (Float) this.floatValues.get(key);
        return valueOf != null ? valueOf.floatValue() : 0.0f;
    }

    public final void putLong(String key, long value) {
        this.longValues.put(key, value);
    }

    /**
     * Each map in the result is a new HashMap holding the current entries, so later puts on this
     * frame or on the AttrData do not affect the other.
     */
    public final KeyFrameData.AttrData snapshot() {
        KeyFrameData.AttrData effectKeyFrameAttrData = new KeyFrameData.AttrData();
        HashMap ints = this.intValues;
        if (ints != null) {
            effectKeyFrameAttrData.intValues = new HashMap<>(ints);
        } else {
            effectKeyFrameAttrData.intValues = null;
        }

        HashMap longs = this.longValues;
        if (longs != null) {
            effectKeyFrameAttrData.longValues = new HashMap<>(longs);
        } else {
            effectKeyFrameAttrData.longValues = null;
        }

        HashMap floats = this.floatValues;
        if (floats != null) {
            effectKeyFrameAttrData.floatValues = new HashMap<>(floats);
        } else {
            effectKeyFrameAttrData.floatValues = null;
        }
        return effectKeyFrameAttrData;
    }

    public final int getInt(String key) {
        Integer num = (Integer) this.intValues.get(key);
        return num != null ? num.intValue() : 0;
    }

    /**
     * 将两个关键帧之间插值，并应用到当前关键帧属性上
     */
    @Override
    public final void e(c previous, c next) {
        PropertyKeyFrame effectKeyFrameAttr = null;
        // Gathering keys from both neighbours into sets means each key is processed once, even
        // when both sides hold it.
        HashSet intKeySet = new HashSet();
        HashSet floatKeySet = new HashSet();
        HashSet longKeySet = new HashSet();
        PropertyKeyFrame keyFrameAttr = previous instanceof PropertyKeyFrame ? (PropertyKeyFrame) previous : null;
        if (keyFrameAttr != null) {
            intKeySet.addAll(keyFrameAttr.intValues.keySet());
            floatKeySet.addAll(keyFrameAttr.floatValues.keySet());
            longKeySet.addAll(keyFrameAttr.longValues.keySet());
        }

        if (next instanceof PropertyKeyFrame) {
            effectKeyFrameAttr = (PropertyKeyFrame) next;
        }

        if (effectKeyFrameAttr != null) {
            intKeySet.addAll(effectKeyFrameAttr.intValues.keySet());
            floatKeySet.addAll(effectKeyFrameAttr.floatValues.keySet());
            longKeySet.addAll(effectKeyFrameAttr.longValues.keySet());
        }

        // With both neighbours present, int and float keys go to EditorUtils one at a time, while
        // long keys are blended inline below.
        if (keyFrameAttr != null && effectKeyFrameAttr != null) {
            Iterator intKeys = intKeySet.iterator();
            while (intKeys.hasNext()) {
                EditorUtils.interpolateIntValue(this.n, keyFrameAttr, effectKeyFrameAttr, (String) intKeys.next(), this);
            }

            Iterator floatKeys = floatKeySet.iterator();
            while (floatKeys.hasNext()) {
                EditorUtils.interpolateFloatValue(this.n, keyFrameAttr, effectKeyFrameAttr, (String) floatKeys.next(), this);
            }

            Iterator longKeys = longKeySet.iterator();
            while (longKeys.hasNext()) {
                String key = (String) longKeys.next();
                long time = this.n;
                // A side counts for a key only if its longValues holds that key. A side without it
                // is treated as absent for that key alone.
                PropertyKeyFrame effectKeyFrameAttr2 = !keyFrameAttr.longValues.containsKey(key) ? null : keyFrameAttr;
                PropertyKeyFrame effectKeyFrameAttr3 = effectKeyFrameAttr.longValues.containsKey(key) ? effectKeyFrameAttr : null;
                if (effectKeyFrameAttr2 == null || effectKeyFrameAttr3 == null) {
                    if (effectKeyFrameAttr2 != null) {
                        putLong(key, effectKeyFrameAttr2.getLong(key));
                    } else if (effectKeyFrameAttr3 != null) {
                        putLong(key, effectKeyFrameAttr3.getLong(key));
                    } else {
                        LogUtil.logMessage("interpolatorLongValue fail key = ", key);
                    }
                } else {
                    long startTime = effectKeyFrameAttr2.n;
                    long endTime = effectKeyFrameAttr3.n;
                    long startValue = effectKeyFrameAttr2.getLong(key);
                    long endValue = effectKeyFrameAttr3.getLong(key);
                    // Linear blend with integer division; the guard avoids dividing by zero when
                    // both neighbours have the same n. Example: start 100 at n 0 and end 200 at n
                    // 10 give, at n 4, 100 + (100*4)/10 = 140. Start 0 and end 10 over n 0 to 3
                    // give 10*1/3 = 3 at n 1, truncated.
                    if (startTime != endTime) {
                        startValue += (((endValue - startValue) * (time - startTime)) / (endTime - startTime));
                    }
                    putLong(key, startValue);
                }
            }
        } else if (keyFrameAttr != null) {
            // Only the previous frame is present: its entries are copied as they are, so its
            // values are held. Keys this frame already has that the previous frame lacks stay in
            // place.
            Iterator intKeys = intKeySet.iterator();
            while (intKeys.hasNext()) {
                String key = (String) intKeys.next();
                if (keyFrameAttr.intValues.containsKey(key)) {
                    this.intValues.put(key, keyFrameAttr.intValues.get(key));
                }
            }

            Iterator floatKeys = floatKeySet.iterator();
            while (floatKeys.hasNext()) {
                String key = (String) floatKeys.next();
                if (keyFrameAttr.floatValues.containsKey(key)) {
                    this.floatValues.put(key, keyFrameAttr.floatValues.get(key));
                }
            }

            Iterator longKeys = longKeySet.iterator();
            while (longKeys.hasNext()) {
                String key = (String) longKeys.next();
                if (keyFrameAttr.longValues.containsKey(key)) {
                    this.longValues.put(key, keyFrameAttr.longValues.get(key));
                }
            }

        } else if (effectKeyFrameAttr != null) {
            // Only the next frame is present: the same hold rule applies, taking that frame's
            // values.
            Iterator intKeys = intKeySet.iterator();
            while (intKeys.hasNext()) {
                String key = (String) intKeys.next();
                if (effectKeyFrameAttr.intValues.containsKey(key)) {
                    this.intValues.put(key, effectKeyFrameAttr.intValues.get(key));
                }
            }

            Iterator floatKeys = floatKeySet.iterator();
            while (floatKeys.hasNext()) {
                String key = (String) floatKeys.next();
                if (effectKeyFrameAttr.floatValues.containsKey(key)) {
                    this.floatValues.put(key, effectKeyFrameAttr.floatValues.get(key));
                }
            }

            Iterator longKeys = longKeySet.iterator();
            while (longKeys.hasNext()) {
                String key = (String) longKeys.next();
                if (effectKeyFrameAttr.longValues.containsKey(key)) {
                    this.longValues.put(key, effectKeyFrameAttr.longValues.get(key));
                }
            }

        } else {
            // Neither neighbour is a PropertyKeyFrame, so all three maps stay as they were.
            Logger2.error("interpolate failure");

        }
    }

    /**
     * Returns 0 for an absent key. The inline long blend checks containsKey first, so it never
     * treats an absent key as 0.
     */
    public final long getLong(String key) {
        Long value = (Long) this.longValues.get(key);
        if (value != null) {
            return value.longValue();
        }
        return 0;
    }
}

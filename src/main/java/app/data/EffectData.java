package app.data;

import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;

import java.util.HashMap;

/**
 * An effect as a draft keeps it: the options it was made with, its type and its named float, int and
 * string parameters, and its start, end and length on the timeline.
 */
public class EffectData {
    public HVEEffect.a_2 options;
    public HVEEffect.HVEEffectType type;
    public HashMap<String, Float> floatParams;
    public HashMap<String, Integer> intParams;
    public HashMap<String, String> stringParams;
    public long startTime;
    public long endTime;
    public long duration;
}

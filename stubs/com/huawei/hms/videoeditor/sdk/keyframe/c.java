// Stand-in for the video-editor SDK's key-frame base (com.huawei.hms.videoeditor.sdk.keyframe.c): a key frame at time n (ms)
// that copies from another (d), interpolates between two neighbours (e) and saves itself (f); a() is the linear interpolation.
package com.huawei.hms.videoeditor.sdk.keyframe;

import keyframedata.KeyFrameData;

public abstract class c {
    public long n;

    public c(long time) {
        this.n = time;
    }

    /** Moves the key frame to time. */
    public void c(long time) {
        this.n = time;
    }

    public abstract void d(c other);

    public abstract void e(c previous, c next);

    public abstract void f(KeyFrameData data);

    /** The value at time between (startTime, startValue) and (endTime, endValue); equal times give startValue. */
    public static float a(long time, long startTime, long endTime, float startValue, float endValue) {
        if (endTime == startTime) {
            return startValue;
        }
        return startValue + (endValue - startValue) * (time - startTime) / (float) (endTime - startTime);
    }
}

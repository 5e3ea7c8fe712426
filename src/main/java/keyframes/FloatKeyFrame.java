/*
 * A keyframe holding a single float, value. It copies the value from another frame, writes it with
 * n into KeyFrameData under type 1003, and derives it from the frames on either side.
 */
package keyframes;

import com.huawei.hms.videoeditor.sdk.keyframe.c;

import keyframedata.KeyFrameData;
import app.util3.Logger2;

public final class FloatKeyFrame extends c {
    public float value;

    /**
     * 从另一个时间点的关键帧拷贝属性值
     */
    @Override
    public final void d(c other) {
        // n is copied before the type check, so a source of another type still changes n while
        // value stays as it was.
        this.n = other.n;
        if (other instanceof FloatKeyFrame) {
            this.value = ((FloatKeyFrame) other).value;
            return;
        }

        Logger2.error("copyFrom failure");
    }

    public FloatKeyFrame(long time) {
        super(time);
    }

    @Override
    public final void f(KeyFrameData data) {
        data.time = this.n;
        data.type = 1003;
        data.floatValue = this.value;
    }

    /**
     * 将两个关键帧之间插值，并应用到当前关键帧属性上
     */
    @Override
    public final void e(c previous, c next) {
        FloatKeyFrame floatKeyFrame = null;
        FloatKeyFrame floatKeyFrame2 = previous instanceof FloatKeyFrame ? (FloatKeyFrame) previous : null;
        if (next instanceof FloatKeyFrame) {
            floatKeyFrame = (FloatKeyFrame) next;
        }
        // With both neighbours, value comes from a using their n and values. With only one, that
        // value is held. With none, value is kept and an error is logged.
        if (floatKeyFrame2 != null && floatKeyFrame != null) {
            this.value = a(this.n, floatKeyFrame2.n, floatKeyFrame.n, floatKeyFrame2.value, floatKeyFrame.value);
        } else if (floatKeyFrame2 != null) {
            this.value = floatKeyFrame2.value;
        } else if (floatKeyFrame != null) {
            this.value = floatKeyFrame.value;
        } else {
            Logger2.error("interpolate failure");
        }
    }
}

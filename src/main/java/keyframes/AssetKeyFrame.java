/*
 * Adds one float, value, to everything VideoKeyFrame holds. It carries that value through copying,
 * writing to KeyFrameData, restoring from it and interpolating. In each case the superclass
 * handles its own state first.
 */
package keyframes;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.keyframe.c;

import keyframedata.KeyFrameData;
import app.util3.Logger2;

import java.lang.ref.WeakReference;

public final class AssetKeyFrame extends VideoKeyFrame {
    /**
     * Set to 1.0 by d when the source frame is not an AssetKeyFrame.
     */
    public float value;

    public AssetKeyFrame(long time, WeakReference<HuaweiVideoEditor> weakReference) {
        super(time, weakReference);
    }

    /**
     * 从另一个时间点的关键帧拷贝属性值
     */
    @Override
    public final void d(c other) {
        // The superclass copy runs first, so transform, alpha and the four parameter frames are
        // copied even when the source is a plain VideoKeyFrame.
        super.d(other);
        if (other instanceof AssetKeyFrame) {
            this.value = ((AssetKeyFrame) other).value;
            return;
        }

        // For a source of another type, value is reset to 1.0 rather than kept, and only a warning
        // is logged.
        this.value = 1.0F;
        Logger2.warn("copyFrom not completely, source keyframe isn't HVEVideoAssetKeyFrame");
    }

    @Override
    public final void f(KeyFrameData data) {
        super.f(data);
        // Replaces the type code 1001 that the superclass just wrote with 1002, so the video data
        // and the asset data are written under one code.
        data.type = 1002;
        KeyFrameData.AssetData effectKeyFrameAssetData = new KeyFrameData.AssetData();
        snapshot();
        effectKeyFrameAssetData.value = this.value;
        data.assetData = effectKeyFrameAssetData;
    }

    @Override
    public final boolean applyData(KeyFrameData data) {
        KeyFrameData.AssetData effectKeyFrameAssetData;
        // Returns false when the superclass rejects the data (no video data or no transform) or
        // when asset data is null. In the second case the superclass has already applied the time,
        // transform, alpha and groups.
        if (!super.applyData(data) || (effectKeyFrameAssetData = data.assetData) == null) {
            return false;
        }
        this.value = effectKeyFrameAssetData.value;
        return true;
    }

    /**
     * 将两个关键帧之间插值，并应用到当前关键帧属性上
     */
    @Override
    public final void e(c previous, c next) {
        AssetKeyFrame videoAssetKeyFrame = null;
        super.e(previous, next);
        AssetKeyFrame videoAssetKeyFrame2 = previous instanceof AssetKeyFrame ? (AssetKeyFrame) previous : null;
        if (next instanceof AssetKeyFrame) {
            videoAssetKeyFrame = (AssetKeyFrame) next;
        }

        // With both neighbours, value comes from a using their n and values. With one neighbour,
        // that neighbour's value is held. With none, value is left unchanged and an error is
        // logged.
        if (videoAssetKeyFrame2 != null && videoAssetKeyFrame != null) {
            this.value = a(this.n, videoAssetKeyFrame2.n, videoAssetKeyFrame.n, videoAssetKeyFrame2.value, videoAssetKeyFrame.value);
        } else if (videoAssetKeyFrame2 != null) {
            this.value = videoAssetKeyFrame2.value;
        } else if (videoAssetKeyFrame != null) {
            this.value = videoAssetKeyFrame.value;
        } else {
            Logger2.error("interpolate failure");
        }
    }
}

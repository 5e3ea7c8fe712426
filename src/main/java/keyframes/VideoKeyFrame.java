/*
 * A keyframe combining a transform, an alpha value and four PropertyKeyFrame groups: maskParams,
 * cropParams, styleParams and blendParams. Copying, writing, restoring and interpolating each
 * handle transform and alpha directly, then hand the four groups to the matching PropertyKeyFrame
 * method. c keeps the groups' n equal to this frame's n, and applyData calls it first so the
 * groups take the restored time. AssetKeyFrame calls these methods through super and then adds its
 * own value.
 */
package keyframes;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.keyframe.c;

import convert.DataConvertible;
import geometry.VideoTransform;
import app.editor.util.EditorUtils;
import keyframedata.KeyFrameData;
import app.util3.Logger2;
import values.Ratio;
import values.Size;

import java.lang.ref.WeakReference;

public class VideoKeyFrame extends c implements DataConvertible<KeyFrameData.VideoFrameData> {
    /**
     * Held weakly, so this frame alone does not keep the editor reachable. It is passed to the
     * VideoTransform created in the constructor and to each one created in applyData.
     */
    public final WeakReference<HuaweiVideoEditor> editorRef;
    public final PropertyKeyFrame maskParams;
    public final PropertyKeyFrame cropParams;
    public final PropertyKeyFrame styleParams;
    public final PropertyKeyFrame blendParams;
    /**
     * Not final: d, applyData and e each assign a transform obtained from copy() or a new
     * VideoTransform. applyScale instead changes the current object through its setters.
     */
    public VideoTransform transform;
    public float alpha = 0.0f;

    public VideoKeyFrame(long time, WeakReference<HuaweiVideoEditor> weakReference) {
        super(time);
        this.maskParams = new PropertyKeyFrame(time);
        // Mask defaults: the centre at 0.5 and 0.5, every other mask key at 0. PropertyKeyFrame.e
        // only writes keys the neighbours hold, so these stay as the starting values for any other
        // keys.
        this.maskParams.putFloat(0.0F, "DIFF");
        this.maskParams.putFloat(0.0F, "ROTATION");
        this.maskParams.putFloat(0.5F, "CENTERX");
        this.maskParams.putFloat(0.5F, "CENTERY");
        this.maskParams.putFloat(0.0F, "CENTERRADIUS");
        this.maskParams.putFloat(0.0F, "MASKWIDTH");
        this.maskParams.putFloat(0.0F, "MASKHEIGHT");
        this.maskParams.putFloat(0.0F, "SCALE_X");
        this.maskParams.putFloat(0.0F, "SCALE_Y");
        this.cropParams = new PropertyKeyFrame(time);
        this.styleParams = new PropertyKeyFrame(time);
        this.blendParams = new PropertyKeyFrame(time);
        this.transform = new VideoTransform(weakReference);
        this.editorRef = weakReference;
    }

    @Override
    public void d(c other) {
        // n is set before the type check, so for a source that is not a VideoKeyFrame only n
        // changes.
        this.n = other.n;
        VideoKeyFrame videoKeyFrame = other instanceof VideoKeyFrame ? (VideoKeyFrame) other : null;
        if (videoKeyFrame != null) {
            this.transform = videoKeyFrame.transform.copy();
            this.alpha = videoKeyFrame.alpha;

            // Each group replaces its maps and its n from the source's group, so the groups take
            // the source group's n rather than this frame's.
            this.maskParams.d(videoKeyFrame.maskParams);
            this.cropParams.d(videoKeyFrame.cropParams);
            this.styleParams.d(videoKeyFrame.styleParams);
            this.blendParams.d(videoKeyFrame.blendParams);
            return;
        }

        Logger2.error("copyFrom failure");
    }

    @Override
    public void f(KeyFrameData data) {
        data.time = this.n;
        // Subclasses may overwrite this type code after calling super, as AssetKeyFrame does with
        // 1002.
        data.type = 1001;
        data.videoData = snapshot();
    }

    /**
     * Sets n on this frame and on all four groups together, so after this call their n values
     * match.
     */
    @Override
    public final void c(long time) {
        this.n = time;
        this.maskParams.n = time;
        this.cropParams.n = time;
        this.styleParams.n = time;
        this.blendParams.n = time;
    }

    /**
     * Multiplies size, base size and scale ratios by the factors; for example, size 100x50 with
     * factors 2 and 0.5 becomes 200x25. Does nothing if any of the three is null or the size has a
     * zero width or height.
     */
    public final void applyScale(float scaleX, float scaleY) {
        Size size = this.transform.getSize();
        VideoTransform transformObj = this.transform;
        Ratio scale = transformObj.scale;
        Size ref = transformObj.baseSize;
        if (scale == null || size == null || ref == null || size.width == 0.0F || size.height == 0.0F) {
            return;
        }

        this.transform.setSize(size.width * scaleX, size.height * scaleY);
        this.transform.setBaseSize(ref.width * scaleX, ref.height * scaleY);
        this.transform.setScale(scale.xRatio * scaleX, scale.yRatio * scaleY);
    }


    public boolean applyData(KeyFrameData data) {
        // The time is applied before validation, so even rejected data moves this frame and its
        // groups to data.time.
        c(data.time);
        KeyFrameData.VideoFrameData effectKeyFrameData = data.videoData;
        if (effectKeyFrameData == null || effectKeyFrameData.transform == null) {
            return false;
        }
        // A new VideoTransform is restored from the data and assigned, rather than the current
        // transform being edited.
        VideoTransform videoTransform = new VideoTransform(this.editorRef);
        videoTransform.restore(effectKeyFrameData.transform);
        this.transform = videoTransform;
        this.alpha = effectKeyFrameData.alpha;
        // Groups are merged, not replaced: keys absent from the data keep their current values,
        // including the mask defaults.
        if (effectKeyFrameData.maskParams != null) {
            this.maskParams.merge(effectKeyFrameData.maskParams);
        }
        if (effectKeyFrameData.cropParams != null) {
            this.cropParams.merge(effectKeyFrameData.cropParams);
        }
        if (effectKeyFrameData.styleParams != null) {
            this.styleParams.merge(effectKeyFrameData.styleParams);
        }
        if (effectKeyFrameData.blendParams != null) {
            this.blendParams.merge(effectKeyFrameData.blendParams);
        }
        return true;
    }

    /**
     * Each group's snapshot supplies new maps, so the returned data does not share group maps with
     * this frame.
     */
    public final KeyFrameData.VideoFrameData snapshot() {
        KeyFrameData.VideoFrameData effectKeyFrameData = new KeyFrameData.VideoFrameData();
        effectKeyFrameData.transform = this.transform.toData();
        effectKeyFrameData.alpha = this.alpha;
        effectKeyFrameData.maskParams = this.maskParams.snapshot();
        effectKeyFrameData.cropParams = this.cropParams.snapshot();
        effectKeyFrameData.styleParams = this.styleParams.snapshot();
        effectKeyFrameData.blendParams = this.blendParams.snapshot();
        return effectKeyFrameData;
    }

    @Override
    public void e(c previous, c next) {
        // When n is -1, nothing is interpolated: transform, alpha and all four groups keep their
        // values.
        if (this.n == -1) {
            return;
        }
        VideoKeyFrame videoKeyFrame = previous instanceof VideoKeyFrame ? (VideoKeyFrame) previous : null;
        VideoKeyFrame videoKeyFrame2 = next instanceof VideoKeyFrame ? (VideoKeyFrame) next : null;
        this.transform = this.transform.copy();
        EditorUtils.interpolateAssetData(this.n, videoKeyFrame, videoKeyFrame2, this);
        PropertyKeyFrame attr = this.maskParams;
        PropertyKeyFrame attr2 = this.cropParams;
        PropertyKeyFrame attr3 = this.styleParams;
        PropertyKeyFrame attr4 = this.blendParams;
        // The groups follow the same neighbour rule as the frame. With both neighbours they blend.
        // With one, null is passed for the other side so its values are held. With none, an error
        // is logged and the groups are left alone.
        if (videoKeyFrame != null && videoKeyFrame2 != null) {
            attr.e(videoKeyFrame.maskParams, videoKeyFrame2.maskParams);
            attr2.e(videoKeyFrame.cropParams, videoKeyFrame2.cropParams);
            attr3.e(videoKeyFrame.styleParams, videoKeyFrame2.styleParams);
            attr4.e(videoKeyFrame.blendParams, videoKeyFrame2.blendParams);
        } else if (videoKeyFrame != null) {
            attr.e(videoKeyFrame.maskParams, null);
            attr2.e(videoKeyFrame.cropParams, null);
            attr3.e(videoKeyFrame.styleParams, null);
            attr4.e(videoKeyFrame.blendParams, null);
        } else if (videoKeyFrame2 != null) {
            attr.e(null, videoKeyFrame2.maskParams);
            attr2.e(null, videoKeyFrame2.cropParams);
            attr3.e(null, videoKeyFrame2.styleParams);
            attr4.e(null, videoKeyFrame2.blendParams);
        } else {
            Logger2.error("interpolate failure");
        }
    }


}

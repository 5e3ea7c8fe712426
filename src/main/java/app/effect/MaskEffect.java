/*
 * Mask effect whose shape geometry (center, rotation, width, height, radius, DIFF, scale) lives in
 * float params, together with the frame size it was laid out for (CUTWIDTH/CUTHEIGHT). When update
 * sees a frame of a new size, scaleToCutSize rescales the stored geometry for the current mask
 * type. It then publishes the factors in scaleParams and calls the key-frame handler's a(6);
 * onRemove with request 6 reads those factors to rescale key frames. The key-frame callbacks copy,
 * interpolate and apply the nine animatable params named in isKeyFrameParam. setFloatParam
 * notifies the handler when one of those changes.
 */
package app.effect;

import android.text.TextUtils;

import app.data.EffectData;
import app.editor.util.EditorUtils;
import keyframes.KeyFrameListener;
import keyframes.PropertyKeyFrame;
import app.render.RenderContext;
import app.render2.BaseEffect;
import app.render3.ImageFrame;
import logutil.LogUtil;
import app.util3.Logger2;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.regex.Pattern;

public final class MaskEffect extends BaseEffect implements KeyFrameListener {
    /**
     * Set by onEdit; receives l() when a key-frame param changes and a(6) after a rescale.
     */
    public com.huawei.hms.videoeditor.sdk.keyframe.a_2 keyFrameHandler;

    /**
     * Non-null only while scaleToCutSize is inside handler.a(6); onRemove with request 6
     * dereferences it without a check, so that request needs it set.
     */
    public ScaleParams scaleParams;

    // Scale factors handed to the key frames while the cut size changes
    public static final class ScaleParams {

        /**
         * Every factor defaults to 1.0, meaning the value is left unchanged.
         */
        public float widthScale = 1.0f;

        public float heightScale = 1.0f;

        public float radiusScale = 1.0f;

        public float diffScale = 1.0f;
    }

    public MaskEffect(WeakReference<HuaweiVideoEditor> weakReference, com.huawei.hms.videoeditor.sdk.effect.HVEEffect.a_2 options) {
        super(weakReference, options, HVEEffectType.MASK);
        // CUTWIDTH and CUTHEIGHT are absent from this list but are included in initParams.
        registerParam("CENTERX");
        registerParam("CENTERY");
        registerParam("ROTATION");
        registerParam("MASKWIDTH");
        registerParam("MASKHEIGHT");
        registerParam("CENTERRADIUS");
        registerParam("DIFF");
        registerParam("INVERT");
        registerParam("ASPECT");
        registerParam("SCALE_X");
        registerParam("SCALE_Y");
        registerParam("MASK_SIZE_RATE");
    }

    /**
     * Only values the key frame already holds are scaled, so absent keys stay absent; 0.4 with
     * scale 1.5 becomes 0.6.
     */
    public static void scaleKeyFrameValue(PropertyKeyFrame propertyKeyFrame, String str, float scale) {
        if (propertyKeyFrame.floatValues.containsKey(str)) {
            propertyKeyFrame.putFloat(propertyKeyFrame.getFloat(str) * scale, str);
        }
    }

    public final synchronized void scaleToCutSize(float width, float height) {
        // The old cut size and mask size are read before any scaling; the calculations below
        // depend on these original values.
        float cutHeight = getFloatParam("CUTHEIGHT");
        float cutWidth = getFloatParam("CUTWIDTH");
        float maskHeight = getFloatParam("MASKHEIGHT");
        float maskWidth = getFloatParam("MASKWIDTH");
        putString("maskVersion", "1.2");
        String maskType = getMaskType();
        boolean changed = false;
        boolean notify = true;
        int type;
        // Local codes: rectangle 0, strip 1, heart 2, flower 3, star 4. Any other type returns
        // early, before the new cut size is stored.
        switch (maskType) {
            case "RectangleMask":
                type = 0;
                break;
            case "MASKEFFCT_HEART":
                type = 2;
                break;
            case "MASKEFFCT_STAR":
                type = 4;
                break;
            case "MASKEFFCT_FLOWER":
                type = 3;
                break;
            case "StripMask":
                type = 1;
                break;
            default:
                type = -1;
                break;
        }
        float widthScale = 1.0f;
        float heightScale;
        float diffScale;
        float radiusScale;
        if (type != 0) {
            if (type != 1) {
                if (type != 2 && type != 3 && type != 4) {
                    LogUtil.newBuilder("scaleParameter can not apply to ").append(getMaskType());
                    Pattern pattern = Logger2.PATTERN;
                    return;
                }
                // Heart, flower and star rescale only if an earlier cut size exists and a side
                // differs by more than 1 pixel. Example: old cut 1080x1920 with maskHeight 0.3
                // gives newHeight 1920*0.3/1080 = 0.533. A landscape 1920x1080 frame skips the
                // width/height step, so heightScale is 1.778.
                if (cutWidth > 0.0f && cutHeight > 0.0f
                        && (Math.abs(cutWidth - width) > 1.0f || Math.abs(cutHeight - height) > 1.0f)) {
                    float newHeight;
                    if (cutWidth > cutHeight) {
                        newHeight = maskHeight;
                    } else {
                        newHeight = cutHeight * maskHeight / cutWidth;
                    }
                    if (!(width > height)) {
                        newHeight = newHeight * width / height;
                    }
                    if (maskHeight != 0.0f) {
                        heightScale = newHeight / maskHeight;
                        // One factor is used for width, height and DIFF, so the shape keeps its
                        // proportions; the radius is left alone.
                        scaleParameter(heightScale, "MASKWIDTH");
                        scaleParameter(heightScale, "MASKHEIGHT");
                        scaleParameter(heightScale, "DIFF");
                    } else {
                        // With a zero mask height the scale stays 1, but notify stays true, so key
                        // frames still receive factors of 1.
                        heightScale = 1.0f;
                    }
                    diffScale = heightScale;
                    radiusScale = 1.0f;
                    widthScale = diffScale;
                } else {
                    heightScale = 1.0f;
                    diffScale = 1.0f;
                    radiusScale = diffScale;
                    // No size change means no key-frame notice.
                    notify = changed;
                }
            } else {
                // A strip only rescales along its height; for example cutHeight 1080 and a new
                // height of 1920 give 1.778 for MASKHEIGHT and DIFF.
                if (cutHeight != 0.0f && Math.abs(cutHeight - height) > 1.0f) {
                    heightScale = height / cutHeight;
                    scaleParameter(heightScale, "MASKHEIGHT");
                    changed = true;
                } else {
                    Pattern pattern = Logger2.PATTERN;
                    heightScale = 1.0f;
                }
                if (changed) {
                    scaleParameter(heightScale, "DIFF");
                    diffScale = heightScale;
                    notify = changed;
                    radiusScale = 1.0f;
                } else {
                    diffScale = 1.0f;
                    radiusScale = diffScale;
                    notify = changed;
                }
            }
        } else {
            // A rectangle scales each side on its own: cut 1920x1080 to frame 1080x1920 gives
            // heightScale 1.778 and scaleX 0.5625.
            if (cutHeight != 0.0f && Math.abs(cutHeight - height) > 1.0f) {
                heightScale = height / cutHeight;
                scaleParameter(heightScale, "MASKHEIGHT");
                changed = true;
            } else {
                Pattern pattern = Logger2.PATTERN;
                heightScale = 1.0f;
            }
            float scaleX;
            if (cutWidth != 0.0f && Math.abs(cutWidth - width) > 1.0f) {
                scaleX = width / cutWidth;
                scaleParameter(scaleX, "MASKWIDTH");
                changed = true;
            } else {
                Pattern pattern = Logger2.PATTERN;
                scaleX = 1.0f;
            }
            float radius = 1.0f;
            if (changed) {
                // Radius and DIFF follow the shorter side: maskWidth 0.4 and maskHeight 0.2 scale
                // to 0.225 and 0.356, so radius = 0.225/0.2 = 1.125. A zero shorter side keeps 1.
                float min = Math.min(maskWidth, maskHeight);
                float scaledMin = Math.min(maskWidth * scaleX, maskHeight * heightScale);
                if (min != 0.0f) {
                    radius = scaledMin / min;
                    scaleParameter(radius, "CENTERRADIUS");
                    scaleParameter(radius, "DIFF");
                }
            }
            diffScale = radius;
            widthScale = scaleX;
            radiusScale = diffScale;
            notify = changed;
        }
        // These writes use super.setFloatParam, as scaleParameter does, so the rescale sends no
        // per-value l() notices; handler.a(6) below is the only notice.
        super.setFloatParam(width, "CUTWIDTH");
        super.setFloatParam(height, "CUTHEIGHT");
        if (notify) {
            // The factors exist only for the duration of a(6) and are cleared right after; the
            // method is synchronized, so no second rescale can overwrite them meanwhile.
            ScaleParams params = new ScaleParams();
            this.scaleParams = params;
            params.widthScale = widthScale;
            params.heightScale = heightScale;
            params.radiusScale = radiusScale;
            params.diffScale = diffScale;
            com.huawei.hms.videoeditor.sdk.keyframe.a_2 handler = this.keyFrameHandler;
            if (handler != null) {
                handler.a(6);
            }
            this.scaleParams = null;
        }
    }

    public static boolean isKeyFrameParam(String str) {
        // These are the nine params carried by key frames; INVERT, ASPECT, MASK_SIZE_RATE and the
        // cut size are not animated.
        return "DIFF".equals(str) || "ROTATION".equals(str) || "CENTERX".equals(str) || "CENTERY".equals(str) || "CENTERRADIUS".equals(str) || "MASKWIDTH".equals(str) || "MASKHEIGHT".equals(str) || "SCALE_X".equals(str) || "SCALE_Y".equals(str);
    }

    /**
     * Runs before every render and after reset; unlike the constructor's list, it also covers
     * CUTWIDTH and CUTHEIGHT.
     */
    public final void initParams() {
        initParam("CENTERX");
        initParam("CENTERY");
        initParam("ROTATION");
        initParam("CUTWIDTH");
        initParam("CUTHEIGHT");
        initParam("MASKWIDTH");
        initParam("MASKHEIGHT");
        initParam("CENTERRADIUS");
        initParam("DIFF");
        initParam("INVERT");
        initParam("ASPECT");
        initParam("SCALE_X");
        initParam("SCALE_Y");
        initParam("MASK_SIZE_RATE");
    }

    public final void initCutSize(float width, float height) {
        // Writes the cut size only while no maskVersion is stored. The stamp below, like those in
        // scaleToCutSize and toEffectData, makes later calls leave the stored size alone.
        if (TextUtils.isEmpty(getString("maskVersion"))) {
            super.setFloatParam(width, "CUTWIDTH");
            super.setFloatParam(height, "CUTHEIGHT");
        }
        putString("maskVersion", "1.2");
    }

    /**
     * Missing keys are skipped; the write bypasses this class's setFloatParam, so no change notice
     * fires.
     */
    public final void scaleParameter(float scale, String str) {
        if (floatParams.containsKey(str)) {
            super.setFloatParam(getFloatParam(str) * scale, str);
        }
    }

    @Override
    public final void g(long time, RenderContext renderContext) {
        // Params are re-initialized on every render, and the base render gets time 0 instead of
        // the given time.
        initParams();
        super.g(0L, renderContext);
    }

    @Override
    public final Object saveState() {
        // Goes through this class's toEffectData, so saved state carries maskVersion 1.2.
        return toEffectData();
    }

    @Override
    public final void onAdd(com.huawei.hms.videoeditor.sdk.keyframe.c keyFrame) {
        // Applies removeKeyFrameParam to all nine animatable params, in the same order as
        // isKeyFrameParam; other key-frame types are ignored.
        if (keyFrame instanceof PropertyKeyFrame) {
            PropertyKeyFrame propertyKeyFrame = (PropertyKeyFrame) keyFrame;
            removeKeyFrameParam(propertyKeyFrame, "DIFF");
            removeKeyFrameParam(propertyKeyFrame, "ROTATION");
            removeKeyFrameParam(propertyKeyFrame, "CENTERX");
            removeKeyFrameParam(propertyKeyFrame, "CENTERY");
            removeKeyFrameParam(propertyKeyFrame, "CENTERRADIUS");
            removeKeyFrameParam(propertyKeyFrame, "MASKWIDTH");
            removeKeyFrameParam(propertyKeyFrame, "MASKHEIGHT");
            removeKeyFrameParam(propertyKeyFrame, "SCALE_X");
            removeKeyFrameParam(propertyKeyFrame, "SCALE_Y");
        }
    }

    @Override
    public final void onEdit(com.huawei.hms.videoeditor.sdk.keyframe.a_2 listener) {
        this.keyFrameHandler = listener;
    }

    @Override
    public final void onInterpolate(long time, com.huawei.hms.videoeditor.sdk.keyframe.c previous, com.huawei.hms.videoeditor.sdk.keyframe.c next) {
        // Either neighbour may be null. All nine floats are interpolated into a scratch frame
        // first and only then applied, so values are not applied while others are still being
        // computed.
        if (previous == null || (previous instanceof PropertyKeyFrame)) {
            if (next == null || (next instanceof PropertyKeyFrame)) {
                PropertyKeyFrame propertyKeyFrame = new PropertyKeyFrame(-1L);
                PropertyKeyFrame previousFrame = (PropertyKeyFrame) previous;
                PropertyKeyFrame nextFrame = (PropertyKeyFrame) next;
                EditorUtils.interpolateFloatValue(time, previousFrame, nextFrame, "DIFF", propertyKeyFrame);
                EditorUtils.interpolateFloatValue(time, previousFrame, nextFrame, "ROTATION", propertyKeyFrame);
                EditorUtils.interpolateFloatValue(time, previousFrame, nextFrame, "CENTERX", propertyKeyFrame);
                EditorUtils.interpolateFloatValue(time, previousFrame, nextFrame, "CENTERY", propertyKeyFrame);
                EditorUtils.interpolateFloatValue(time, previousFrame, nextFrame, "CENTERRADIUS", propertyKeyFrame);
                EditorUtils.interpolateFloatValue(time, previousFrame, nextFrame, "MASKWIDTH", propertyKeyFrame);
                EditorUtils.interpolateFloatValue(time, previousFrame, nextFrame, "MASKHEIGHT", propertyKeyFrame);
                EditorUtils.interpolateFloatValue(time, previousFrame, nextFrame, "SCALE_X", propertyKeyFrame);
                EditorUtils.interpolateFloatValue(time, previousFrame, nextFrame, "SCALE_Y", propertyKeyFrame);
                applyKeyFrameParam(propertyKeyFrame, "DIFF");
                applyKeyFrameParam(propertyKeyFrame, "ROTATION");
                applyKeyFrameParam(propertyKeyFrame, "CENTERX");
                applyKeyFrameParam(propertyKeyFrame, "CENTERY");
                applyKeyFrameParam(propertyKeyFrame, "CENTERRADIUS");
                applyKeyFrameParam(propertyKeyFrame, "MASKWIDTH");
                applyKeyFrameParam(propertyKeyFrame, "MASKHEIGHT");
                applyKeyFrameParam(propertyKeyFrame, "SCALE_X");
                applyKeyFrameParam(propertyKeyFrame, "SCALE_Y");
            }
        }
    }

    @Override
    public final void onRemove(com.huawei.hms.videoeditor.sdk.keyframe.c keyFrame, int request) {
        if (!(keyFrame instanceof PropertyKeyFrame)) {
            return;
        }
        PropertyKeyFrame propertyKeyFrame = (PropertyKeyFrame) keyFrame;
        // Request 1 clears all nine params. Request 5 clears only CENTERX and CENTERY and applies
        // removeKeyFrameParam to the other seven. Request 6 rescales. Other requests are ignored.
        if (request == 1) {
            clearKeyFrameParam(propertyKeyFrame, "DIFF");
            clearKeyFrameParam(propertyKeyFrame, "ROTATION");
            clearKeyFrameParam(propertyKeyFrame, "CENTERX");
            clearKeyFrameParam(propertyKeyFrame, "CENTERY");
            clearKeyFrameParam(propertyKeyFrame, "CENTERRADIUS");
            clearKeyFrameParam(propertyKeyFrame, "MASKWIDTH");
            clearKeyFrameParam(propertyKeyFrame, "MASKHEIGHT");
            clearKeyFrameParam(propertyKeyFrame, "SCALE_X");
            clearKeyFrameParam(propertyKeyFrame, "SCALE_Y");
        } else if (request == 5) {
            removeKeyFrameParam(propertyKeyFrame, "DIFF");
            removeKeyFrameParam(propertyKeyFrame, "ROTATION");
            clearKeyFrameParam(propertyKeyFrame, "CENTERX");
            clearKeyFrameParam(propertyKeyFrame, "CENTERY");
            removeKeyFrameParam(propertyKeyFrame, "CENTERRADIUS");
            removeKeyFrameParam(propertyKeyFrame, "MASKWIDTH");
            removeKeyFrameParam(propertyKeyFrame, "MASKHEIGHT");
            removeKeyFrameParam(propertyKeyFrame, "SCALE_X");
            removeKeyFrameParam(propertyKeyFrame, "SCALE_Y");
        } else if (request == 6) {
            String maskType = getMaskType();
            int type;
            // Codes here differ from scaleToCutSize's: heart, star and flower are 1 to 3 and strip
            // is 4. Each branch scales exactly the params that scaleToCutSize rescaled for that
            // mask type.
            switch (maskType) {
                case "RectangleMask":
                    type = 0;
                    break;
                case "MASKEFFCT_HEART":
                    type = 1;
                    break;
                case "MASKEFFCT_STAR":
                    type = 2;
                    break;
                case "MASKEFFCT_FLOWER":
                    type = 3;
                    break;
                case "StripMask":
                    type = 4;
                    break;
                default:
                    type = -1;
                    break;
            }
            if (type == 0) {
                // A rectangle scales width, height, DIFF and radius, each by its own factor.
                scaleKeyFrameValue(propertyKeyFrame, "MASKWIDTH", this.scaleParams.widthScale);
                scaleKeyFrameValue(propertyKeyFrame, "DIFF", this.scaleParams.diffScale);
                scaleKeyFrameValue(propertyKeyFrame, "MASKHEIGHT", this.scaleParams.heightScale);
                scaleKeyFrameValue(propertyKeyFrame, "CENTERRADIUS", this.scaleParams.radiusScale);
            } else if (type == 1 || type == 2 || type == 3) {
                scaleKeyFrameValue(propertyKeyFrame, "MASKWIDTH", this.scaleParams.widthScale);
                scaleKeyFrameValue(propertyKeyFrame, "DIFF", this.scaleParams.diffScale);
                scaleKeyFrameValue(propertyKeyFrame, "MASKHEIGHT", this.scaleParams.heightScale);
            } else if (type != 4) {
                LogUtil.newBuilder("REQUEST_SCALE_MASK_PARAMETER can not apply to ").append(getMaskType());
                Pattern pattern = Logger2.PATTERN;
            } else {
                // A strip scales only height and DIFF, matching its height-only rescale.
                scaleKeyFrameValue(propertyKeyFrame, "MASKHEIGHT", this.scaleParams.heightScale);
                scaleKeyFrameValue(propertyKeyFrame, "DIFF", this.scaleParams.diffScale);
            }
        } else {
            Pattern pattern = Logger2.PATTERN;
        }
    }

    @Override
    public final void onReset() {
        // initParams runs after the base reset, so the mask params are set up again on the reset
        // state.
        super.onReset();
        initParams();
    }

    @Override
    public final void setFloatParam(float value, String str) {
        synchronized (this) {
            // The old value is read first to detect a real change.
            float oldValue = getFloatParam(str);
            HashMap<String, Float> map;
            synchronized (this) {
                // The map is copied, updated and swapped in as a whole, so code holding the
                // previous map keeps an unchanged snapshot. The nested lock is on the same
                // monitor, so it is reentrant.
                map = new HashMap<>(floatParams);
            }
            map.put(str, value);
            floatParams = map;
            // Only the nine key-frame params send a notice, and only for changes above 1e-4; 0.5
            // to 0.50005 sends none.
            if (isKeyFrameParam(str) && Math.abs(oldValue - value) > 1.0E-4f) {
                com.huawei.hms.videoeditor.sdk.keyframe.a_2 handler = this.keyFrameHandler;
                if (handler != null) {
                    handler.l();
                }
            }
        }
    }

    @Override
    public final EffectData toEffectData() {
        // Stamped before building, so initCutSize no longer overwrites the cut size once this data
        // are reloaded.
        putString("maskVersion", "1.2");
        return super.toEffectData();
    }

    @Override
    public synchronized void update(long time, ImageFrame imageFrame) {
        // A null frame leaves the cut size untouched.
        if (imageFrame == null) {
            return;
        }
        int width = imageFrame.channels;
        int height = imageFrame.format;
        // The channels and format fields serve as the size; if either is 0, the width and height
        // fields are used instead.
        if (width == 0 || height == 0) {
            width = imageFrame.width;
            height = imageFrame.height;
        }
        scaleToCutSize((float) width, (float) height);
    }
}

/*
 * Collects static helpers for a video editor: building effect objects from a type name or an
 * effect folder, choosing a lane for a new time span, interpolating keyframe values, parsing JSON
 * with fastjson and org.json, walking, copying and deleting folders, and probing the device's
 * memory, chipset and codecs. createEffect relies on parseJsonWithFeature and parseEffectConfig,
 * findInsertableLane sizes its lane limit from getTotalMemoryMb, and copyFolder uses
 * getCanonicalPathOrNull and closeQuietly. Apart from those, the methods stand alone and keep no
 * state between calls. The only state is the three public static fields. The shared instance also
 * serves as a gson list constructor and as a JSON parser for scale pairs.
 */
package app.editor.util;

import android.app.ActivityManager;
import android.content.Context;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.net.ConnectivityManager;
import android.os.Trace;
import android.text.TextUtils;
import android.util.JsonReader;
import android.util.JsonToken;

import app.detect.ApiLevelCheck;

import app.effect.AiColorEffect;
import app.effect.BodySegEffect;
import app.effect.ColorAdjustEffect;
import app.effect.CustomFilterEffect;
import app.effect.EffectJson;
import app.effect.FaceMosaicEffect;
import app.effect.FenreNexEffect;
import app.effect.FaceReenactEffect;
import app.effect.FaceSmileEffect;
import app.effect.HairDyeingEffect;
import app.effect.DaldaViaEffect;
import app.effect.JsonConfigEffect;
import app.effect.RotateTransitionEffect;
import app.effect.ScriptableAdjustEffect;
import app.effect.ScriptableChromaKeyEffect;
import app.effect.ScriptableFilterEffect;
import app.effect.ScriptableMaskEffect;
import app.effect.ScriptableStickerAnimationEffect;
import app.effect.ScriptableTransitionEffect;
import app.effect.SegmentationEffect;
import app.effect.TimeLapseEffect;
import app.effect.TransitionEffect;
import app.effect.ZoomTransitionEffect;

import effect2.EffectPackage;

import app.effect.script.EffectScriptConfig;
import app.effect.script.ScriptableEffect;

import app.util2.AppUtils;
import app.util3.Logger2;
import app.util3.DecimalMath;

import logutil.LogUtil;



import app.geometry.FloatRect;
import app.geometry.Vector2;

import app.layout.Placement;

import app.device.platform.ChipsetDetector;

import analytics.AppContextHolder;

import util.BuildVersion;

import app.ssl.KeyStoreTrustManager;
import app.ssl.TrustedSocketFactory;

import app.anim.parser.JsonValueParser;
import app.anim.value.ScaleValue;

import app.sync.SharedLock;

import app.listener.EditorListener;

import geometry.VideoTransform;

import values.Ratio;
import values.Size;

import keyframes.PropertyKeyFrame;
import keyframes.VideoKeyFrame;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;
import com.google.gson.internal.ObjectConstructor;
import com.huawei.hms.framework.common.ExceptionCode;
import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.network.grs.GrsApp;
import com.huawei.hms.network.embedded.qb_2;
import com.huawei.hms.network.exception.NetworkCanceledException;
import com.huawei.hms.network.exception.NetworkInternalException;
import com.huawei.hms.network.exception.NetworkTimeoutException;
import com.huawei.hms.network.exception.NetworkUnsupportedException;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public final class EditorUtils implements ObjectConstructor, JsonValueParser {
    /**
     * Process-wide lock object shared through this public static field; no method in this class
     * takes it.
     */
    public static final SharedLock lock = new SharedLock();
    /**
     * The single instance through which the two interface methods, parse and construct, are
     * reached, since every other member is static.
     */
    public static final EditorUtils instance = new EditorUtils();
    /**
     * Mutable global listener slot that starts out null, so any reader must check it for null
     * before calling it.
     */
    public static EditorListener listener = null;

    /**
     * Closes the section opened by the most recent beginTrace on the same thread, so calls must be
     * paired in order. The SDK check skips Trace on API levels below 18, where that class does not
     * exist.
     */
    public static void endTrace() {
        if (BuildVersion.SDK_INT >= 18) {
            Trace.endSection();
        }
    }

    /**
     * Returns null and logs a reason when options or its a field is null, or when no creation path
     * accepts the name. Names are matched case-sensitively, so "CustomFilter" and "ColorAdjust"
     * must keep their capitals while "rotatetransition" is all lower case.
     */
    public static HVEEffect createEffect(WeakReference<HuaweiVideoEditor> weakReference, HVEEffect.a_2 options) {
        String str;
        if (options == null || (str = options.a) == null) {
            str = "create opts is null";
        } else {
            switch (str) {
                case "fenreNex":
                    return new FenreNexEffect(weakReference, options);
                case "faceSmile":
                    return new FaceSmileEffect(weakReference, options);
                case "transition":
                    return new TransitionEffect(weakReference, options);
                case "aiColor":
                    return new AiColorEffect(weakReference, options);
                case "faceReenact":
                    return new FaceReenactEffect(weakReference, options);
                case "rotatetransition":
                    return new RotateTransitionEffect(weakReference, options);
                case "timeLapse":
                    return new TimeLapseEffect(weakReference, options);
                case "bodySeg":
                    return new BodySegEffect(weakReference, options);
                case "CustomFilter":
                    return new CustomFilterEffect(weakReference, options);
                case "hairDyeing":
                    return new HairDyeingEffect(weakReference, options);
                case "faceMosaic":
                    return new FaceMosaicEffect(weakReference, options);
                case "segmentation":
                    return new SegmentationEffect(weakReference, options);
                case "zoomtransition":
                    return new ZoomTransitionEffect(weakReference, options);
                case "daldaVia":
                    return new DaldaViaEffect(weakReference, options);
                case "ColorAdjust":
                    return new ColorAdjustEffect(weakReference, options);
                default:
                    // Any unmatched name is treated as a folder-based effect at path. That folder
                    // counts as a JSON effect if EffectPackage yields a config, or failing that,
                    // if effect.json exists and parses to a non-null EffectJson.
                    String path = options.c;
                    EffectPackage effectPackage = EffectPackage.create(path);
                    boolean isJsonEffect;
                    if (effectPackage == null || effectPackage.config == null) {
                        // The feature mask clears fastjson's UseBigDecimal bit, so decimal numbers
                        // in effect.json come back as double rather than BigDecimal. A parse
                        // failure yields null, which makes this test false.
                        isJsonEffect = new File(path, "effect.json").exists()
                                && parseJsonWithFeature(JSON.DEFAULT_PARSER_FEATURE & ~Feature.UseBigDecimal.getMask(),
                                        LogUtil.concat(path, "/effect.json"), EffectJson.class) != null;
                    } else {
                        isJsonEffect = true;
                    }
                    if (isJsonEffect) {
                        return new JsonConfigEffect(weakReference, options);
                    }
                    String configPath = options.c;
                    // The type check compares against null, so the scriptable branch is never taken.
                    if (new File(configPath, "config.json").exists() && parseEffectConfig(configPath + "/config.json") != null
                            && "scriptable".equals(null)) {
                        HVEEffect effect = new ScriptableEffect(weakReference, options);
                        HVEEffect.HVEEffectType effectType = effect.t;
                        if (effectType != HVEEffect.HVEEffectType.TRANSITION && effectType != HVEEffect.HVEEffectType.TRANSITION_NORMAL) {
                            HVEEffect.HVEEffectType stickerAnimationType = HVEEffect.HVEEffectType.STICKER_ANIMATION;
                            return effectType == stickerAnimationType ? new ScriptableStickerAnimationEffect(weakReference, options) : effectType == HVEEffect.HVEEffectType.FILTER ? new ScriptableFilterEffect(weakReference, options) : effectType == HVEEffect.HVEEffectType.ADJUST ? new ScriptableAdjustEffect(weakReference, options) : effectType == HVEEffect.HVEEffectType.MASK ? new ScriptableMaskEffect(weakReference, options) : effectType == HVEEffect.HVEEffectType.CHROMAKEY ? new ScriptableChromaKeyEffect(weakReference, options) : effect;
                        }
                        return new ScriptableTransitionEffect(weakReference, options);
                    }
                    // Reached when the folder holds neither a usable package nor a parsable
                    // effect.json. The logged message wraps the requested name in brackets, so "x"
                    // becomes "name:[x]".
                    str = LogUtil.newBuilder("name:[").append(str).append("]").toString();
                    break;
            }
        }
        Logger2.error(str);
        return null;
    }

    /**
     * Returns null when the editor or its r() is null. Otherwise it returns the first entry of
     * r().A() from index 1 onward whose assets all lie outside [startTime, endTime]. Only if none
     * qualifies, and the lane count is under a memory-based cap, does it return r().p().
     */
    public static com.huawei.hms.videoeditor.sdk.lane.c findInsertableLane(HuaweiVideoEditor huaweiVideoEditor, long startTime, long endTime) {
        if (huaweiVideoEditor == null || huaweiVideoEditor.r() == null) {
            return null;
        }
        List<com.huawei.hms.videoeditor.sdk.lane.c> lanes = huaweiVideoEditor.r().A();
        if (lanes.size() > 1) {
            // Index 0 is skipped, so the first lane in the list is never offered here.
            for (int index = 1; index < lanes.size(); index++) {
                com.huawei.hms.videoeditor.sdk.lane.c lane = lanes.get(index);
                Iterator iterator = lane.r.iterator();
                boolean isFree = true;
                while (iterator.hasNext()) {
                    HVEAsset asset = (HVEAsset) iterator.next();
                    long assetStart = asset.n;
                    // Treats the window as clashing when it spans the asset's n..o range, when
                    // startTime is in [n, o), or when endTime is in (n, o]. With an asset at
                    // 1000..2000, a window of 2000..3000 fails all three tests, so spans that only
                    // touch at an endpoint can share a lane.
                    if ((startTime <= assetStart && endTime >= asset.o) || (startTime >= assetStart && startTime < asset.o) || (endTime > assetStart && endTime <= asset.o)) {
                        isFree = false;
                        break;
                    }
                }
                if (isFree) {
                    return lane;
                }
            }
        }
        // Devices reporting at most 4096 MB of total memory are limited to 4 lanes, and larger
        // ones to 7. Once r().A() has reached that count, no new lane is produced.
        int maxLanes = (int) getTotalMemoryMb() <= 4096 ? 4 : 7;
        if (huaweiVideoEditor.r() == null || huaweiVideoEditor.r().A().size() >= maxLanes) {
            return null;
        }
        return huaweiVideoEditor.r().p();
    }

    public static String normalizeUrl(String str) {
        String url = str.trim();
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = LogUtil.concat("https://", url);
        }
        int indexOf = url.indexOf("//");
        return LogUtil.concat(url.substring(0, indexOf), "//", url.substring(indexOf + 2).replaceAll("/+", "/"));
    }

    /**
     * A frame counts only if its floatValues map holds key. With one usable frame, its value is
     * copied into target unchanged. With none, a log line is written and target is left alone.
     * With both, the value comes from keyframe.c.a, given time, the two frames' n values and their
     * two floats.
     */
    public static void interpolateFloatValue(long time, PropertyKeyFrame previousFrame, PropertyKeyFrame nextFrame, String key, PropertyKeyFrame target) {
        if (previousFrame != null && !previousFrame.floatValues.containsKey(key)) {
            previousFrame = null;
        }
        if (nextFrame != null && !nextFrame.floatValues.containsKey(key)) {
            nextFrame = null;
        }
        if (previousFrame == null || nextFrame == null) {
            if (previousFrame != null) {
                target.putFloat(previousFrame.getFloat(key), key);
                return;
            } else if (nextFrame != null) {
                target.putFloat(nextFrame.getFloat(key), key);
                return;
            } else {
                LogUtil.logMessage("interpolatorFloatValue fail key = ", key);
                return;
            }
        }
        target.putFloat(com.huawei.hms.videoeditor.sdk.keyframe.c.a(time, previousFrame.n, nextFrame.n, previousFrame.getFloat(key), nextFrame.getFloat(key)), key);
    }

    /**
     * Interpolates linearly in integer arithmetic between the two frames' n values. For bounds 0
     * and 1000 with values 10 and 30, a time of 250 gives 250 * 20 / 1000 + 10 = 15. The product
     * is formed in long before dividing, and the division truncates toward zero.
     */
    public static void interpolateIntValue(long time, PropertyKeyFrame previousFrame, PropertyKeyFrame nextFrame, String key, PropertyKeyFrame target) {
        if (previousFrame != null && !previousFrame.intValues.containsKey(key)) {
            previousFrame = null;
        }
        if (nextFrame != null && !nextFrame.intValues.containsKey(key)) {
            nextFrame = null;
        }
        if (previousFrame != null && nextFrame != null) {
            long startTime = previousFrame.n;
            long endTime = nextFrame.n;
            int startValue = previousFrame.getInt(key);
            int endValue = nextFrame.getInt(key);
            // When both frames have the same n, the start value is used directly, which also
            // avoids dividing by zero.
            target.putInt(key, startTime == endTime ? startValue : (int) (((time - startTime) * (endValue - startValue)) / (endTime - startTime)) + startValue);
        } else if (previousFrame != null) {
            target.putInt(key, previousFrame.getInt(key));
        } else if (nextFrame != null) {
            target.putInt(key, nextFrame.getInt(key));
        } else {
            LogUtil.logMessage("interpolatorIntValue fail key = ", key);
        }
    }

    /**
     * Reads the device's total RAM in bytes and shifts right by 20 to get mebibytes, so 6442450944
     * bytes gives 6144. It needs AppContextHolder.appContext to be set before the call.
     */
    public static long getTotalMemoryMb() {
        ActivityManager activityManager = (ActivityManager) AppContextHolder.appContext.getSystemService("activity");
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        return memoryInfo.totalMem >> 20;
    }

    /**
     * When only one frame is present, its whole transform and its alpha are copied into target.
     * When both are missing, an error is logged and target is left untouched. When both are
     * present, each transform part is blended only if both frames have that part; otherwise target
     * keeps whatever value it already held.
     */
    public static void interpolateAssetData(long time, VideoKeyFrame previousFrame, VideoKeyFrame nextFrame, VideoKeyFrame target) {
        float alpha;
        if (previousFrame == null || nextFrame == null) {
            if (previousFrame != null) {
                target.transform.copyFrom(previousFrame.transform);
                alpha = previousFrame.alpha;
            } else if (nextFrame != null) {
                target.transform.copyFrom(nextFrame.transform);
                alpha = nextFrame.alpha;
            } else {
                Logger2.error("interpolateAssetData error");
                return;
            }
        } else {
            long startTime = previousFrame.n;
            long endTime = nextFrame.n;
            VideoTransform transform = previousFrame.transform;
            VideoTransform transform2 = nextFrame.transform;
            Ratio ratio = transform.positionRatio;
            if (ratio != null && transform2.positionRatio != null) {
                target.transform.setPositionRatio(com.huawei.hms.videoeditor.sdk.keyframe.c.a(time, startTime, endTime, ratio.xRatio, transform2.positionRatio.xRatio), com.huawei.hms.videoeditor.sdk.keyframe.c.a(time, startTime, endTime, transform.positionRatio.yRatio, transform2.positionRatio.yRatio));
            }
            if (transform.sizeRatio != null && transform2.sizeRatio != null) {
                target.transform.setSizeRatio(com.huawei.hms.videoeditor.sdk.keyframe.c.a(time, startTime, endTime, transform.sizeRatio.xRatio, transform2.sizeRatio.xRatio), com.huawei.hms.videoeditor.sdk.keyframe.c.a(time, startTime, endTime, transform.sizeRatio.yRatio, transform2.sizeRatio.yRatio));
            }
            if (transform.getPosition() != null && transform2.getPosition() != null) {
                target.transform.setPosition(com.huawei.hms.videoeditor.sdk.keyframe.c.a(time, startTime, endTime, transform.getPosition().x, transform2.getPosition().x), com.huawei.hms.videoeditor.sdk.keyframe.c.a(time, startTime, endTime, transform.getPosition().y, transform2.getPosition().y));
            }
            if (transform.getScale() != null && transform2.getScale() != null) {
                target.transform.setScale(com.huawei.hms.videoeditor.sdk.keyframe.c.a(time, startTime, endTime, transform.getScale().x, transform2.getScale().x), com.huawei.hms.videoeditor.sdk.keyframe.c.a(time, startTime, endTime, transform.getScale().y, transform2.getScale().y));
            }
            if (transform.getPixelSize() != null && transform2.getPixelSize() != null) {
                // Pixel size is rounded to whole numbers after blending, while every other part
                // stays fractional.
                target.transform.setPixelSize(Math.round(com.huawei.hms.videoeditor.sdk.keyframe.c.a(time, startTime, endTime, transform.getPixelSize().x, transform2.getPixelSize().x)), Math.round(com.huawei.hms.videoeditor.sdk.keyframe.c.a(time, startTime, endTime, transform.getPixelSize().y, transform2.getPixelSize().y)));
            }
            Size size = transform.size;
            if (size != null && transform2.size != null) {
                target.transform.setSize(com.huawei.hms.videoeditor.sdk.keyframe.c.a(time, startTime, endTime, size.width, transform2.size.width), com.huawei.hms.videoeditor.sdk.keyframe.c.a(time, startTime, endTime, transform.size.height, transform2.size.height));
            }
            // Rotation and alpha are always blended when both frames exist, because they are plain
            // fields that need no null check.
            target.transform.rotation = com.huawei.hms.videoeditor.sdk.keyframe.c.a(time, startTime, endTime, transform.rotation, transform2.rotation);
            alpha = com.huawei.hms.videoeditor.sdk.keyframe.c.a(time, startTime, endTime, previousFrame.alpha, nextFrame.alpha);
        }
        target.alpha = alpha;
    }

    /**
     * Opens a named systrace section on API 18 and above. Each call must be matched by one
     * endTrace on the same thread.
     */
    public static void beginTrace(String str) {
        if (BuildVersion.SDK_INT >= 18) {
            Trace.beginSection(str);
        }
    }

    /**
     * Adds up the byte lengths of all files below the directory, recursing into subdirectories;
     * the directories' own entry sizes are not counted. A null or missing file gives 0. A
     * SecurityException stops the walk and returns the sum reached so far.
     */
    public static long getFolderSize(File file) {
        long length = 0;
        if (file != null && file.exists()) {
            try {
                File[] listFiles = file.listFiles();
                if (listFiles != null && listFiles.length > 0) {
                    for (File file2 : listFiles) {
                        length = file2.isDirectory() ? length + getFolderSize(file2) : length + file2.length();
                    }
                }
            } catch (SecurityException ignored) {
            }
        }
        return length;
    }

    /**
     * Returns the name unchanged only if the platform supports that charset. A null name, an
     * unsupported one, or an illegal one (which makes isSupported throw) falls back to "UTF-8".
     */
    public static String checkCharset(String str) {
        boolean supported = false;
        if (str != null) {
            try {
                supported = Charset.isSupported(str);
            } catch (Exception ignored) {
            }
        }
        return !supported ? "UTF-8" : str;
    }

    /**
     * Throws IllegalArgumentException with no message when condition is false, so the stack trace
     * is the only clue to which argument failed.
     */
    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Returns the system connectivity service only if it really is a ConnectivityManager, and null
     * when there is no app context. The return type is Object, so callers must cast.
     */
    public static Object getConnectivityManager() {
        Context context = AppContextHolder.appContext;
        if (!TextUtils.isEmpty("connectivity") && context != null) {
            Class<ConnectivityManager> managerClass = ConnectivityManager.class;
            Object systemService = context.getSystemService("connectivity");
            if (managerClass.isInstance(systemService)) {
                return systemService;
            }
        }
        return null;
    }

    /**
     * Lowercases only for the "kirin" test, while the model numbers are plain substring checks on
     * the original name. Any name that contains "kirin" and either "990" or "9000" therefore
     * matches, such as "Kirin 9000E".
     */
    public static boolean isKirinHighEndChip() {
        String platformName = ChipsetDetector.getPlatformName();
        if (TextUtils.isEmpty(platformName)) {
            return false;
        }
        return platformName.toLowerCase(Locale.US).contains("kirin") && (platformName.contains("990") || platformName.contains("9000"));
    }

    /**
     * Returns true only for an existing directory. An empty or null path, a plain file, or any
     * exception while checking gives false, and exceptions are also logged.
     */
    public static boolean isDirectoryExists(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        String str2 = "isDirectoryExists:";
        try {
            File file = new File(str);
            return file.exists() && file.isDirectory();
        } catch (SecurityException e) {
            str2 = "isDirectoryExists";
            Logger2.exception(str2, e);
            return false;
        } catch (Exception e) {
            Logger2.exception(str2, e);
            return false;
        }
    }

    /**
     * Accepts null and swallows every Throwable from close, including Errors, so it is suitable
     * for finally blocks where a second failure must not hide the first.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Throwable ignored) {
        }
    }

    /**
     * Scans only decoders, skipping encoders, and matches names containing "qcom" or "QCOM"; other
     * letter cases such as "Qcom" do not match.
     */
    public static boolean hasQcomCodec() {
        int codecCount = MediaCodecList.getCodecCount();
        for (int index = 0; index < codecCount; index++) {
            MediaCodecInfo codecInfoAt = MediaCodecList.getCodecInfoAt(index);
            if (!codecInfoAt.isEncoder() && (codecInfoAt.getName().contains("qcom") || codecInfoAt.getName().contains("QCOM"))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Uses the same parser features as the effect.json check in createEffect, with BigDecimal
     * disabled, and returns null on any parse error.
     */
    public static EffectScriptConfig parseEffectConfig(String str) {
        return parseJsonWithFeature(JSON.DEFAULT_PARSER_FEATURE & ~Feature.UseBigDecimal.getMask(), str, EffectScriptConfig.class);
    }

    /**
     * The qb_2 check sits inside a try so that a missing class or method at runtime is logged as a
     * warning instead of crashing. The network exception types are tested only when
     * ApiLevelCheck.isAtLeast(4) holds. Anything unmatched is passed to
     * ExceptionCode.getErrorCodeFromException.
     */
    public static int getErrorCode(Exception exc) {
        try {
            if (exc instanceof qb_2) {
                return 10000202;
            }
        } catch (NoClassDefFoundError | NoSuchMethodError e) {
            Logger.w("ErrorCodeUtil", "class connectionShutdownException is not found", e.getClass().getSimpleName());
        }
        if (ApiLevelCheck.isAtLeast(4)) {
            if (exc instanceof NetworkCanceledException) {
                return 10000100;
            }
            if (exc instanceof NetworkTimeoutException) {
                return 10000101;
            }
            if (exc instanceof NetworkUnsupportedException) {
                return 10000102;
            }
            if (exc instanceof NetworkInternalException) {
                return 10000000;
            }
        }
        return ExceptionCode.getErrorCodeFromException(exc);
    }

    /**
     * A null string and the (practically unreachable) missing-encoding case both yield an empty
     * array, so callers never receive null.
     */
    public static byte[] toUtf8Bytes(String str) {
        if (str == null) {
            return new byte[0];
        }
        try {
            return str.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            Logger2.exception("stringAsBytes:", e);
            return new byte[0];
        }
    }

    /**
     * Each array holds two points as x1, y1, x2, y2, and the result is the crossing point of the
     * two infinite lines. Lines (0,0)-(2,2) and (0,2)-(2,0) give a denominator of 8 and t = 0.5,
     * so the result is (1, 1). Parallel or coincident lines make the denominator 0 and return an
     * empty array.
     */
    public static float[] lineIntersection(float[] line1, float[] line2) {
        float x1 = line1[0];
        float y1 = line1[1];
        float x2 = line1[2];
        float y2 = line1[3];
        float x3 = line2[0];
        float y3 = line2[1];
        float x4 = line2[2];
        float y4 = line2[3];
        float dx1 = x1 - x2;
        float dy1 = y1 - y2;
        float dx24 = x2 - x4;
        float dy42 = y4 - y2;
        float dx2 = x3 - x4;
        float dy2 = y3 - y4;
        float denominator = (dy1 * dx2) - (dx1 * dy2);
        if (denominator == 0.0f) {
            return new float[0];
        }
        float t = ((dy2 * dx24) + (dy42 * dx2)) / denominator;
        // The result is found by moving from the first line's second point toward its first point
        // by t, so t is measured along line1 from (x2, y2).
        return new float[]{(dx1 * t) + x2, (t * dy1) + y2};
    }

    /**
     * Projects the point onto the line through the two endpoints using parameter t, which is
     * a_2.c(...) divided by the squared length. It returns the offset from the point to that
     * projected point, not the position itself. A zero-length line returns an empty array.
     */
    public static float[] nearestPointOnSegment(float[] point, float[] line) {
        float x1 = line[0];
        float x2 = line[2];
        float y1 = line[1];
        float y2 = line[3];
        float dx = x2 - x1;
        float dy = y2 - y1;
        if (dx == 0.0f && dy == 0.0f) {
            return new float[0];
        }
        float px = point[0];
        float py = point[1];
        float t = androidx.appcompat.graphics.drawable.a_2.c(py, y1, dy, (px - x1) * dx) / ((dy * dy) + (dx * dx));
        return new float[]{(dx * t) + x1 - px, (t * dy) + y1 - py};
    }

    /**
     * Clamps negative values to 0 and returns other values unchanged.
     */
    public static int clampNonNegative(int value) {
        return Math.max(value, 0);
    }

    /**
     * Builds the socket factory from a keystore asset whose name is GrsApp's brand string for "/"
     * followed by "grs_sp.bks". Any I/O or key setup failure is rethrown as AssertionError, an
     * Error that ordinary catch (Exception) blocks will not catch.
     */
    public static TrustedSocketFactory loadSslFactory(Context context) {
        try {
            return new TrustedSocketFactory(new KeyStoreTrustManager(context.getAssets().open(GrsApp.getInstance().getBrand("/") + "grs_sp.bks")));
        } catch (IOException | KeyManagementException | NoSuchAlgorithmException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Passes str through k_2.A and parses the returned text into cls with the given fastjson
     * feature bits. Any exception is logged by its message and yields null, so callers must handle
     * a null result.
     */
    public static <T> T parseJsonWithFeature(int features, String str, Class<T> cls) {
        String text = com.huawei.hms.videoeditor.sdk.util.k_2.A(str);
        T result = null;
        try {
            result = (T) JSON.parseObject(text, cls, features, new Feature[0]);
            return result;
        } catch (Exception e) {
            Logger2.error(e.getMessage());
            return result;
        }
    }

    /**
     * Returns obj cast to cls only when it is an instance; a null obj or a different type gives
     * null, with no exception.
     */
    public static <T> T castIfInstance(Class<T> cls, Object obj) {
        return cls.isInstance(obj) ? (T) obj : null;
    }

    /**
     * Same as parseJsonWithFeature but uses fastjson's default features, so decimal handling
     * follows the library default. It also returns null on any failure.
     */
    public static <T> T parseJson(Class<T> cls, String str) {
        String text = com.huawei.hms.videoeditor.sdk.util.k_2.A(str);
        T result = null;
        try {
            result = JSON.parseObject(text, cls);
            return result;
        } catch (Exception e) {
            Logger2.error(e.getMessage());
            return result;
        }
    }

    /**
     * Produces a random UUID as 32 hexadecimal characters, with the four hyphens removed.
     */
    public static String generateUuid() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * Returns null for an empty name, a missing key, or a value that is not an object, since the
     * JSONException from getJSONObject is caught and logged. A null jsonObject throws
     * NullPointerException.
     */
    public static JSONObject getJsonObjectField(JSONObject jsonObject, String str) {
        if (!TextUtils.isEmpty(str)) {
            try {
                if (jsonObject.has(str)) {
                    return jsonObject.getJSONObject(str);
                }
            } catch (JSONException ignored) {
                LogUtil.logMessage("GetJsonObject JSONException fieldName=", str);
            }
        }
        return null;
    }

    /**
     * Treats floatRect as fractions of the placement's size, from 0 to 1. For a 200 by 100
     * placement at scale 1, rotation 0 and position (0,0), the rect left 0.5, right 1, top 0,
     * bottom 0.5 gives size (100, 50) and position (50, -25). Offsets from the centre are scaled,
     * while the new size is not.
     */
    public static Placement computeTransform(Placement placement, FloatRect floatRect) {
        Placement result = new Placement();
        float width = placement.size.x;
        float scale = placement.scale;
        float height = placement.size.y;
        float right = floatRect.right;
        float left = floatRect.left;
        float bottom = floatRect.bottom;
        float top = floatRect.top;
        result.size = new Vector2((right - left) * width, (bottom - top) * height);
        float offsetX = (((left + right) - 1.0f) * 0.5f) * (width * scale);
        float offsetY = (((bottom + top) - 1.0f) * 0.5f) * (scale * height);
        // The rotation is passed straight to Math.cos and Math.sin, so it must be in radians. The
        // centre offset is rotated around the placement's position before being added to it.
        float cos = (float) Math.cos(placement.rotation);
        float sin = (float) Math.sin(placement.rotation);
        Vector2 position = placement.position;
        result.position = new Vector2(((offsetX * cos) - (offsetY * sin)) + position.x, (offsetY * cos) + (offsetX * sin) + position.y);
        result.rotation = placement.rotation;
        result.scale = placement.scale;
        return result;
    }

    /**
     * Deletes children before their parent, because File.delete fails on a non-empty directory. A
     * failed file delete is logged, while a failed directory delete is silently ignored.
     */
    public static void deleteRecursively(File file) {
        if (file == null) {
            return;
        }
        if (!file.exists()) {
            return;
        }
        if (file.isFile()) {
            if (!file.delete()) {
                Logger2.warn("delete file failed");
                return;
            }
            return;
        }
        File[] listFiles = file.listFiles();
        if (listFiles != null && listFiles.length > 0) {
            for (File file2 : listFiles) {
                deleteRecursively(file2);
            }
        }
        file.delete();
    }

    /**
     * Creates the destination if needed, then copies each entry of the source. Subdirectories are
     * copied by recursion, and files in 1024-byte chunks read through their canonical path. A
     * missing, unreadable or non-file entry, or an empty canonical path, ends the whole copy at
     * that point, and later entries are not copied.
     */
    public static void copyFolder(String str, String str2) {
        FileOutputStream fileOutputStream = null;
        FileInputStream fileInputStream = null;
        try {
            File file = new File(str2);
            if (!file.exists() && !file.mkdirs()) {
                return;
            }
            String[] list = new File(str).list();
            if (list == null) {
                return;
            }
            for (String str3 : list) {
                if (TextUtils.isEmpty(str3)) {
                    continue;
                }
                // Avoids doubling the separator when the source path already ends with one; the
                // recursive call and the output path always join with "/".
                File file2 = str.endsWith(File.separator) ? new File(str + str3) : new File(str + File.separator + str3);
                if (file2.isDirectory()) {
                    copyFolder(str + "/" + str3, str2 + "/" + str3);
                    continue;
                }
                if (!file2.exists()) {
                    Logger2.warn("copyFolder:  oldFile not exist.");
                    return;
                }
                if (!file2.isFile()) {
                    Logger2.warn("copyFolder:  oldFile not file.");
                    return;
                }
                if (!file2.canRead()) {
                    Logger2.warn("copyFolder:  oldFile cannot read.");
                    return;
                }
                String canonicalPathOrNull = getCanonicalPathOrNull(file2);
                if (TextUtils.isEmpty(canonicalPathOrNull)) {
                    return;
                }
                fileInputStream = new FileInputStream(canonicalPathOrNull);
                fileOutputStream = new FileOutputStream(str2 + "/" + file2.getName());
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = fileInputStream.read(buffer);
                    // Stops at end of stream, where read returns -1; with a non-empty buffer, a
                    // return of 0 does not occur.
                    if (read <= 0) {
                        break;
                    }
                    fileOutputStream.write(buffer, 0, read);
                }
                // Each file's streams are closed before the next entry, so only the streams of the
                // file being copied when an exception occurs are still open for the finally block.
                closeQuietly(fileInputStream);
                closeQuietly(fileOutputStream);
            }
        } catch (IOException | SecurityException e) {
            Logger2.warn("copyFolder failed");
        } finally {
            closeQuietly(fileInputStream);
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.flush();
                } catch (IOException e) {
                    Logger2.error("Stream flush failed");
                }
            }
            closeQuietly(fileOutputStream);
        }
    }

    public static <E> boolean isListEmpty(List<E> list) {
        return list == null || list.isEmpty();
    }

    /**
     * Divides time by a step of 1000000 / rate, rounds to the nearest whole step, adds one step
     * and rounds the product. With rate 30 (step about 33333.33) and time 100000, that is 3 steps
     * plus 1, giving 133333. A non-positive rate or a negative time returns time unchanged.
     */
    public static long quantizeTime(long time, int rate) {
        if (rate > 0 && time >= 0) {
            double step = DecimalMath.divideDouble(1000000.0d, rate);
            time = Math.round(DecimalMath.multiplyDouble(Math.round(DecimalMath.divideDouble(time, step)) + 1, step));
        }
        return time;
    }

    /**
     * Returns null only for a null file. When the canonical path cannot be resolved, it logs a
     * warning and returns an empty string, so callers such as copyFolder test with
     * TextUtils.isEmpty.
     */
    public static String getCanonicalPathOrNull(File file) {
        if (file == null) {
            return null;
        }
        try {
            return file.getCanonicalPath();
        } catch (IOException ignored) {
            Logger2.warn("CanonicalPath is not avaliable.");
            return "";
        }
    }

    /**
     * Calls the two-argument "get" method found through AppUtils, with an empty default. Any
     * non-String result, including null from a failed lookup, becomes an empty string.
     */
    public static String getSystemProperty(String str) {
        Object result = AppUtils.invokeStaticMethod(AppUtils.getSystemPropertiesMethod("get", String.class, String.class), str, "");
        if (result instanceof String) {
            return (String) result;
        }
        return "";
    }

    /**
     * Returns an empty string for a missing key or a JSONException, so an empty result does not
     * tell a missing field apart from one that is present but empty.
     */
    public static String getJsonString(String str, JSONObject jsonObject) {
        try {
            if (jsonObject.has(str)) {
                return jsonObject.getString(str);
            }
            return "";
        } catch (JSONException ignored) {
            Logger2.error("getJsonFiled failed.JSONException");
            return "";
        }
    }

    @Override
    public Object parse(JsonReader jsonReader, float scale) throws IOException {
        boolean isArray = jsonReader.peek() == JsonToken.BEGIN_ARRAY;
        if (isArray) {
            jsonReader.beginArray();
        }
        float scaleX = (float) jsonReader.nextDouble();
        float scaleY = (float) jsonReader.nextDouble();
        // Without an enclosing array, this loop skips the remaining siblings of the container the
        // reader is in, not just extra numbers.
        while (jsonReader.hasNext()) {
            jsonReader.skipValue();
        }
        if (isArray) {
            jsonReader.endArray();
        }
        return new ScaleValue((scaleX / 100.0f) * scale, (scaleY / 100.0f) * scale);
    }

    @Override
    public Object construct() {
        return new ArrayList();
    }
}

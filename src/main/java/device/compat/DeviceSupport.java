/*
 * Mixes unrelated helpers. These are a check of the device's product model against comma-separated
 * model lists held in feature configuration, a test for primitive and boxed types, and a close
 * that logs instead of throwing. As a SampleReader it is an always-ready source that reads and
 * skips nothing, and as a ResponseCallback it only logs errors and finished responses.
 */
package device.compat;

import analytics.HiAnalyticsResponse;

import android.content.Context;
import android.text.TextUtils;

import app.config.TimeLapseHelper;

import app.feature.FunctionConfig;
import logutil.LogUtil;
import app.network.ResponseCallback;
import strings.StringUtils;
import app.util2.AppUtils;
import app.util3.Logger2;
import app.video.SampleReader;

import com.huawei.hms.framework.network.grs.GrsBaseInfo;
import com.huawei.hms.framework.network.grs.GrsClient;
import com.huawei.hms.videoeditor.sdk.materials.network.exception.MaterialsException;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import player.Tracer;
import player.decoder.InputBuffer;

public final class DeviceSupport implements SampleReader, ResponseCallback {
    public static Context context;
    public static GrsBaseInfo grsBaseInfo;
    public static GrsClient grsClient;

    public static boolean isSupportedDevice(String deviceType) {
        // Reads the ro.product.model system property through AppUtils helpers. A non-String
        // result, including null, counts as an empty model.
        Object property =
                AppUtils.invokeStaticMethod(AppUtils.getSystemPropertiesMethod("get", String.class, String.class),
                        new Object[] {"ro.product.model", ""});
        String deviceModel = property instanceof String ? (String) property : "";
        // An empty model or an empty device type ends the check with false before any
        // configuration is read.
        if (StringUtils.isEmpty(deviceModel)) {
            return false;
        }
        Logger2.info("deviceModel==" + deviceModel);

        if (StringUtils.isEmpty(deviceType)) {
            return false;
        }
        Logger2.info("deviceType==" + deviceType);

        // Only the listed device-type keys are known. For each one, the list is read from the
        // FunctionConfig of the same name, under a key of that same name. Any other type, or a
        // missing config, leaves the list null, and the method returns false.
        String modelForDeviceType = null;
        if (TextUtils.equals("productModelForNOVA9", deviceType)) {
            TimeLapseHelper.getInstance().getClass();
            FunctionConfig config = FunctionConfig.get("productModelForNOVA9");
            if (config != null) {
                modelForDeviceType = config.getValue("productModelForNOVA9");
            }
        } else if (TextUtils.equals("productModelForNOVA9SE", deviceType)) {
            TimeLapseHelper.getInstance().getClass();
            FunctionConfig config = FunctionConfig.get("productModelForNOVA9SE");
            if (config != null) {
                modelForDeviceType = config.getValue("productModelForNOVA9SE");
            }
        } else if (TextUtils.equals("productModelForNOVA10", deviceType)) {
            TimeLapseHelper.getInstance().getClass();
            FunctionConfig config = FunctionConfig.get("productModelForNOVA10");
            if (config != null) {
                modelForDeviceType = config.getValue("productModelForNOVA10");
            }
        } else if (TextUtils.equals("productModelForP50", deviceType)) {
            TimeLapseHelper.getInstance().getClass();
            FunctionConfig config = FunctionConfig.get("productModelForP50");
            if (config != null) {
                modelForDeviceType = config.getValue("productModelForP50");
            }
        } else if (TextUtils.equals("productModelForP50E", deviceType)) {
            TimeLapseHelper.getInstance().getClass();
            FunctionConfig config = FunctionConfig.get("productModelForP50E");
            if (config != null) {
                modelForDeviceType = config.getValue("productModelForP50E");
            }
        } else if (TextUtils.equals("productModelForMate20Pro", deviceType)) {
            TimeLapseHelper.getInstance().getClass();
            FunctionConfig config = FunctionConfig.get("productModelForMate20Pro");
            if (config != null) {
                modelForDeviceType = config.getValue("productModelForMate20Pro");
            }
        } else if (TextUtils.equals("productModelForP40PRJ", deviceType)) {
            TimeLapseHelper.getInstance().getClass();
            FunctionConfig config = FunctionConfig.get("productModelForP40PRJ");
            if (config != null) {
                modelForDeviceType = config.getValue("productModelForP40PRJ");
            }
        } else if (TextUtils.equals("productModelForMATE30", deviceType)) {
            TimeLapseHelper.getInstance().getClass();
            FunctionConfig config = FunctionConfig.get("productModelForMATE30");
            if (config != null) {
                modelForDeviceType = config.getValue("productModelForMATE30");
            }
        } else if (TextUtils.equals("productModelForMATE50", deviceType)) {
            TimeLapseHelper.getInstance().getClass();
            FunctionConfig config = FunctionConfig.get("productModelForMATE50");
            if (config != null) {
                modelForDeviceType = config.getValue("productModelForMATE50");
            }
        }
        // A null or empty list skips the match and falls through to the unsupported result.
        if (!TextUtils.isEmpty(modelForDeviceType)) {
            Logger2.info("modelForDeviceType==" + modelForDeviceType);
            ArrayList deviceModelList =
                    new ArrayList(Arrays.asList(modelForDeviceType.split(",")));
            Logger2.info("mDeviceModelList==" + deviceModelList.toString());
            // Reachable when the configured value is only commas, because ",".split(",") drops
            // trailing empty strings and yields no items.
            if (deviceModelList.isEmpty()) {
                Logger2.info("unsupported device:" + deviceModel);
                return false;
            }

            Iterator iterator = deviceModelList.iterator();
            while (iterator.hasNext()) {
                String item = (String) iterator.next();
                // Matching is by substring after trimming each item. With the value "ABC-AL00,
                // XYZ" the items are "ABC-AL00" and "XYZ", so the model "XYZ-L29" is supported,
                // and the first hit returns true.
                if (deviceModel.contains(item.trim())) {
                    Logger2.info("supported device: " + deviceModel);
                    return true;
                }
            }
        }
        Logger2.info("unsupported device:" + deviceModel);
        return false;
    }

    /**
     * True for every primitive type, including void, and for String and the nine boxed classes
     * Integer, Long, Double, Float, Boolean, Short, Character, Byte and Void. A null class throws
     * NullPointerException.
     */
    public static boolean isPrimitiveOrWrapper(Class clazz) {
        if (clazz.isPrimitive()) {
            return true;
        } else if (clazz.equals(String.class)) {
            return true;
        } else if (clazz.equals(Integer.class)) {
            return true;
        } else if (clazz.equals(Long.class)) {
            return true;
        } else if (clazz.equals(Double.class)) {
            return true;
        } else if (clazz.equals(Float.class)) {
            return true;
        } else if (clazz.equals(Boolean.class)) {
            return true;
        } else if (clazz.equals(Short.class)) {
            return true;
        } else if (clazz.equals(Character.class)) {
            return true;
        } else if (clazz.equals(Byte.class)) {
            return true;
        } else if (clazz.equals(Void.class)) {
            return true;
        } else {
            return false;
        }
    }

    public static void closeQuietly(Closeable closeable) {
        // A null argument is ignored. Any Exception from close is logged by its message and
        // swallowed, so the caller never sees a failed close.
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ioException) {
                Logger2.error(ioException.getMessage());
            } catch (Exception exception) {
                Logger2.error(exception.getMessage());
            }

        }
    }

    @Override
    public void onError(MaterialsException exception) {
        // Logs only the message, and the exception is not rethrown.
        Logger2.error(exception.getMessage());
    }

    @Override
    public int readData(Tracer format, InputBuffer buffer, boolean formatRequired) {
        // Every read, whatever the format or formatRequired, only sets flag 4 on the buffer and
        // returns -4, and no sample data is copied.
        buffer.setFlags(4);
        return -4;
    }

    /**
     * Always ready, and maybeThrowError below never throws.
     */
    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void maybeThrowError() {

    }

    /**
     * Reports that nothing was skipped, whatever position is asked for.
     */
    @Override
    public int skipData(long positionUs) {
        return 0;
    }

    @Override
    public void onFinish(Object response) {
        // Logs the response twice. The second call casts to HiAnalyticsResponse, so any other
        // non-null type throws ClassCastException.
        LogUtil.logObject(response, "response ");
        LogUtil.logObject((HiAnalyticsResponse) response, "hianalyticsResp ");
    }
}

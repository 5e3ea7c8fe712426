/*
 * Reads a device identifier once, by reflection on a platform BuildEx class and its no-argument
 * getUDID method, and keeps it in static fields. getUdid sets udidChecked before the lookup, so
 * every later call returns the cached value without retrying, even when the first lookup gave null
 * or an empty string. getUdidFromSystem logs each failure as it goes. It returns null when the
 * class or method can't be found or the call gives null or a non-String, and an empty string when
 * the call throws or returns "".
 */
package app.device.platform;

import android.text.TextUtils;

import app.util3.Logger2;

import app.util2.AppUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class UdidReader {
    public static String cachedUdid;
    public static boolean udidChecked;

    static {
        Object obj = AppUtils.invokeStaticMethod(AppUtils.getSystemPropertiesMethod("getBoolean",
                String.class, boolean.class), "ro.config.hwvplayer_land_enable", false);
        if (obj instanceof Boolean) {
            ((Boolean) obj).booleanValue();
        }
        cachedUdid = null;
    }

    public static String getUdid() {
        // The flag is set before the lookup runs, so a failed lookup is never repeated and its
        // null or empty result stays cached.
        if (!udidChecked) {
            udidChecked = true;
            String udid = getUdidFromSystem();
            cachedUdid = udid == null ? null : udid;
        }
        return cachedUdid;
    }

    private static String getUdidFromSystem() {
        Logger2.info("getUdidFromSystem");
        String retLog;
        Class<?> BuildExClass = null;
        try {
            // If the class can't be loaded, BuildExClass stays null, the method lookup is skipped
            // with a warning, and the method returns null.
            BuildExClass = Class.forName("com.huawei.android.os.BuildEx");
        } catch (ClassNotFoundException e) {
            retLog = "ClassNotFoundException：" + e.getMessage();
            Logger2.error(retLog);
        } catch (LinkageError e) {
            retLog = "an error occurs during linkage";
            Logger2.error(retLog);
        }
        Method mthGetUdid = null;
        Class<?>[] parameterTypes = {};
        if (BuildExClass != null && !TextUtils.isEmpty("getUDID")) {
            try {
                // A lookup failure leaves mthGetUdid null, which sends control to the final else
                // branch and a null result.
                mthGetUdid = BuildExClass.getMethod("getUDID", parameterTypes);
            } catch (NoSuchMethodException e) {
                retLog = "getMethod:" + e.getMessage();
                Logger2.error(retLog);
            } catch (Exception e) {
                retLog = "getMethod:" + e.getMessage();
                Logger2.error(retLog);
            }
        } else {
            Logger2.warn("getMethod param clz or methodname can not be null!");
        }
        // stays empty when the call fails or reports an inner exception
        String retUdid = "";
        if (mthGetUdid != null) {
            try {
                Object[] args = {};
                // The method is called with a null target because it is looked up as a static,
                // no-argument method.
                Object retObj = mthGetUdid.invoke(null, args);
                if (retObj == null) {
                    Logger2.info("get udid return null! please check this " +
                            "phone be in whiteList of the device!");
                    retUdid = null;
                } else if (retObj.equals("")) {
                    Logger2.error("this method has exception inner !");
                } else if (retObj instanceof String) {
                    retUdid = (String) retObj;
                    Logger2.info("get udid from system success !");
                } else {
                    retUdid = null;
                }
            } catch (RuntimeException e) {
                Logger2.exception("get udid from system has RuntimeException!", e);
            } catch (InvocationTargetException e) {
                Throwable excceptTarget = e.getTargetException();
                retLog = excceptTarget.getMessage();
                Logger2.errorDetail("get udid from system has exception!", retLog);
            } catch (Exception e) {
                Logger2.exception("get udid from system has exception!", e);
            }
        } else {
            Logger2.info("current system version may be too low and can not get udid!");
            retUdid = null;
        }
        return retUdid;
    }
}

/*
 * Fetches a device identifier once through reflection on a system build class and caches it in
 * static fields. The first getUdid call looks up the class and its getUDID method, invokes it
 * statically and stores the outcome. Every later call returns the cached value without retrying,
 * even when the first attempt failed. Class initialization also reads a system property through
 * the AudioUtils reflection helpers.
 */
package ai.detect;

import android.text.TextUtils;

import app.util3.Logger2;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class DeviceIdProvider {

    /**
     * Set before the lookup starts, so a failed attempt is never repeated.
     */
    public static boolean udidFetched;

    /**
     * Holds the outcome of the single lookup: the identifier string, null, or the empty string,
     * depending on which branch ran.
     */
    public static String cachedUdid = null;

    static {
        // Reads the landscape playback switch of the system; the value is not used further.
        boolean switchSetting = false; // Turn off the switch by default.
        Object systemResult = AudioUtils.invokeMethod(AudioUtils.findMethod("getBoolean", String.class, boolean.class),"ro.config.hwvplayer_land_enable", false);
        if (systemResult instanceof Boolean) {
            switchSetting = (Boolean) systemResult;
        }
    }

    /**
     * Obtain the udid from the system once and cache it.
     */
    public static String getUdid() {
        if (!udidFetched) {
            udidFetched = true;
            Logger2.info("getUdidFromSystem");
            Class<?> buildExClass = null;
            String exceptionMessage;
            // A missing class or a linkage failure is logged and leaves buildExClass null, which
            // leads to a null result below.
            try {
                buildExClass = Class.forName("com.huawei.android.os.BuildEx");
            } catch (ClassNotFoundException e) {
                exceptionMessage = "ClassNotFoundException：" + e.getMessage();
                Logger2.error(exceptionMessage);
            } catch (LinkageError e) {
                exceptionMessage = "an error occurs during linkage";
                Logger2.error(exceptionMessage);
            }
            Method getUdidMethod = null;
            if (buildExClass != null && !TextUtils.isEmpty("getUDID")) {
                try {
                    getUdidMethod = buildExClass.getMethod("getUDID");
                } catch (NoSuchMethodException noSuchMethodException) {
                    String methodExceptionMessage = "getMethod:" + noSuchMethodException.getMessage();
                    Logger2.error(methodExceptionMessage);
                } catch (Exception exception) {
                    String methodExceptionMessage = "getMethod:" + exception.getMessage();
                    Logger2.error(methodExceptionMessage);
                }
            } else {
                Logger2.warn("getMethod param clz or methodname can not be null!");
            }
            // Stays empty when the call fails or the system reports an inner exception.
            String methodUdid = "";
            // With no method, whether the class or the method was missing, the cached value
            // becomes null.
            if (null != getUdidMethod) {
                try {
                    Object result = getUdidMethod.invoke(null);
                    // A null or non-String return caches null, an empty return keeps the empty
                    // string, and a non-empty String is cached as the identifier.
                    if (result == null) {
                        Logger2.info("get udid return null! please check this phone be in whiteList of the device!");
                        methodUdid = null;
                    } else if (result.equals("")) {
                        Logger2.error("this method has exception inner !");
                    } else if (result instanceof String) {
                        methodUdid = (String) result;
                        Logger2.info("get udid from system success !");
                    } else {
                        methodUdid = null;
                    }
                } catch (RuntimeException e) {
                    Logger2.exception("get udid from system has RuntimeException!", e);
                } catch (InvocationTargetException e) {
                    // The invoked method's own exception is unwrapped, and its message is logged
                    // only when it has text.
                    String invocationExceptionMessage = e.getTargetException().getMessage();
                    if (!TextUtils.isEmpty(invocationExceptionMessage)) {
                        Logger2.error(invocationExceptionMessage);
                    }
                } catch (Exception exception) {
                    Logger2.exception("get udid from system has exception!", exception);
                }
            } else {
                Logger2.info("current system version may be too low and can not get udid!");
                methodUdid = null;
            }
            cachedUdid = methodUdid;
        }
        return cachedUdid;
    }
}

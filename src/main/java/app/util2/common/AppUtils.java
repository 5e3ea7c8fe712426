package app.util2.common;

import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.util3.Logger2;

/**
 * The system-property reflection members of app.util2.AppUtils, with the same bodies: AppUtils itself
 * reaches beauty, Lottie and layer code that is not in the build yet. Once it is, the callers can
 * import it again.
 */
public final class AppUtils {

    /**
     * Returns null on every failure, and a null result is accepted by invokeStaticMethod. With the
     * fixed class name, only a null or empty methodName reaches the error branch.
     */
    public static Method getSystemPropertiesMethod(String methodName, Class... parameterTypes) {
        boolean empty = TextUtils.isEmpty("android.os.SystemProperties");
        if (!empty && !TextUtils.isEmpty(methodName)) {
            try {
                return Class.forName("android.os.SystemProperties").getMethod(methodName, parameterTypes);
            } catch (ClassNotFoundException | NoSuchMethodException e) {
                Logger2.logWarn("getMethod:" + e.getMessage());
                return null;
            } catch (Exception e) {
                Logger2.logWarn("getMethod:" + e.getMessage());
                return null;
            }
        } else {
            Logger2.logError("getMethod param className or methodname can not be null!");
            return null;
        }
    }

    /**
     * Invoked with a null receiver, so only static methods succeed. Every failure returns null,
     * which cannot be told apart from a method that returned null or is void.
     */
    public static Object invokeStaticMethod(Method method, Object... args) {
        if (method == null) {
            Logger2.logError("invoke param method can not be null!");
            return null;
        }
        try {
            return method.invoke(null, args);
        } catch (InvocationTargetException e) {
            // The target's own exception is logged rather than the reflection wrapper around it.
            Logger2.logException(method + " invoke ", e.getTargetException());
            return null;
        } catch (IllegalArgumentException e) {
            Logger2.logWarn(method + ", IllegalArgumentException: " + e.getMessage());
            return null;
        } catch (Exception e) {
            Logger2.logWarn(method + " invoke " + e.getMessage());
            return null;
        }
    }
}

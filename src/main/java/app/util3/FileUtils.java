package app.util3;

import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Reflection on android.os.SystemProperties, under the two pairs of names the code calls
 * (findMethod/invokeMethod and getMethod/invoke). Every failure gives null.
 */
public final class FileUtils {
    public static Method findMethod(String methodName, Class... parameterTypes) {
        if (TextUtils.isEmpty(methodName)) {
            Logger2.logError("getMethod param className or methodname can not be null!");
            return null;
        }
        try {
            return Class.forName("android.os.SystemProperties").getMethod(methodName, parameterTypes);
        } catch (Exception e) {
            Logger2.logWarn("getMethod:" + e.getMessage());
            return null;
        }
    }

    public static Object invokeMethod(Method method, Object... args) {
        if (method == null) {
            Logger2.logError("invoke param method can not be null!");
            return null;
        }
        try {
            return method.invoke(null, args);
        } catch (InvocationTargetException e) {
            Logger2.logException(method + " invoke ", e.getTargetException());
            return null;
        } catch (Exception e) {
            Logger2.logWarn(method + " invoke " + e.getMessage());
            return null;
        }
    }

    public static Method getMethod(String methodName, Class... parameterTypes) {
        return findMethod(methodName, parameterTypes);
    }

    public static Object invoke(Method method, Object... args) {
        return invokeMethod(method, args);
    }
}

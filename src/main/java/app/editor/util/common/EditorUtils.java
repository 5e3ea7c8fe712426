package app.editor.util.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.text.TextUtils;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.List;

import analytics.AppContextHolder;
import app.util2.common.AppUtils;
import app.util3.Logger2;
import streams.StreamUtils;
import logutil.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The members of app.editor.util.EditorUtils that the network, cache, material and request code calls, with
 * the same bodies: EditorUtils itself reaches the whole effect set and is not in the build yet. Once
 * it is, these callers can import it again.
 */
public final class EditorUtils {

    /**
     * Returns "UTF-8" for null, unknown or illegal charset names. Charset.isSupported throws on
     * illegal names, and that is caught here.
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

    public static Object getConnectivityManager() {
        Context context = AppContextHolder.appContext;
        if (!TextUtils.isEmpty("connectivity") && context != null) {
            Class<ConnectivityManager> managerClass = ConnectivityManager.class;
            Object systemService = context.getSystemService("connectivity");
            // Returns null when there is no context or the service is not a ConnectivityManager.
            if (managerClass.isInstance(systemService)) {
                return systemService;
            }
        }
        return null;
    }

    /**
     * A null string gives an empty array, never null.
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
     * A null obj fails isInstance and yields null.
     */
    public static <T> T castIfInstance(Class<T> cls, Object obj) {
        return cls.isInstance(obj) ? (T) obj : null;
    }

    /**
     * Returns null for a null file but an empty string when resolution fails. Callers test with
     * TextUtils.isEmpty to cover both.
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
     * Returns false for an empty path, a path that is not a directory, or any exception while
     * checking.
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
            // The first missing, non-regular or unreadable file stops the whole copy with a
            // warning. Files already copied stay in place.
            for (String str3 : list) {
                if (TextUtils.isEmpty(str3)) {
                    continue;
                }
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
                // The stream fields are reused for each file. Closing here keeps one file's
                // handles from leaking into the next iteration. The finally block closes the last
                // pair again.
                fileInputStream = new FileInputStream(canonicalPathOrNull);
                fileOutputStream = new FileOutputStream(str2 + "/" + file2.getName());
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = fileInputStream.read(buffer);
                    // A read of 0 or -1 ends this file's copy.
                    if (read <= 0) {
                        break;
                    }
                    fileOutputStream.write(buffer, 0, read);
                }
                closeQuietly(fileInputStream);
                closeQuietly(fileOutputStream);
            }
        } catch (IOException | SecurityException e) {
            Logger2.warn("copyFolder failed");
        } finally {
            StreamUtils.closeQuietly(fileInputStream);
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.flush();
                } catch (IOException e) {
                    Logger2.error("Stream flush failed");
                }
            }
            StreamUtils.closeQuietly(fileOutputStream);
        }
    }

    public static <E> boolean isListEmpty(List<E> list) {
        return list == null || list.isEmpty();
    }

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
     * Any result that is not a String, including a failed reflective call, gives "".
     */
    public static String getSystemProperty(String str) {
        Object result = AppUtils.invokeStaticMethod(AppUtils.getSystemPropertiesMethod("get", String.class, String.class), str, "");
        if (result instanceof String) {
            return (String) result;
        }
        return "";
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
     * Returns "" both when the key is missing and when its value cannot be read as a string.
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

    /**
     * Returns null for an empty name, a missing key, or a value that is not a JSON object.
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
}

/*
 * Static helpers for an Android app. They copy layer fields between LayerModel and LayerInfo in
 * both directions, read Lottie position data from JSON into animatable values, ask two singleton
 * engines for a model level, and provide small database, reflection, asset and numeric-comparison
 * utilities. The class keeps no state of its own; the engine queries use outside singletons and
 * the global application context. getSystemPropertiesMethod and invokeStaticMethod fit together:
 * the first yields a Method or null, and the second accepts null. Several helpers log a failure
 * and return a default (-1, null, an empty list or an empty string), while greaterThan,
 * greaterThanFloat and toSqlType throw instead.
 */
package app.util2;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.text.TextUtils;
import android.util.JsonReader;
import android.util.JsonToken;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.animation.keyframe.PathKeyframe;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatablePathValue;
import com.airbnb.lottie.model.animatable.AnimatableSplitDimensionPathValue;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.parser.KeyframesAccess;
import com.airbnb.lottie.parser.PathParser;
import com.airbnb.lottie.utils.Utils;
import com.airbnb.lottie.value.Keyframe;

import analytics.AppContextHolder;

import beauty2.BeautyCreatorBridge;
import beauty2.BeautyManager;

import streams.StreamUtils;
import com.huawei.hms.framework.common.Logger;

import org.greenrobot.greendao.database.Database;



import app.imageload.RequestUtils;

import info.LayerInfo;

import app.util3.Logger2;
import logutil.LogUtil;

import model.LayerModel;


import app.alvelor.AlveLorModule;
import app.alvelor.RemoteEngine;


import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class AppUtils {

    /**
     * Converts a raw list of LayerModel objects into a new list of LayerInfo objects of the same
     * length. Position i of the result always corresponds to position i of the input. Each element
     * is cast to LayerModel, so an element of any other type throws ClassCastException.
     */
    public static ArrayList toInfoList(ArrayList arrayList) {
        // A null or empty input gives a fresh empty list, never null, so callers can iterate
        // without a check.
        if (arrayList == null || arrayList.isEmpty()) {
            return new ArrayList();
        }
        ArrayList infoList = new ArrayList();
        int size = arrayList.size();
        for (int index = 0; index < size; index++) {
            LayerModel layerModel = (LayerModel) arrayList.get(index);
            LayerInfo layerInfo;
            // A null element still produces a default LayerInfo rather than being dropped, which
            // keeps the output aligned index by index with the input.
            if (layerModel == null) {
                layerInfo = new LayerInfo();
            } else {
                layerInfo = new LayerInfo();
                // Each field is assigned directly, so any object-typed field ends up referencing
                // the same object in both the model and the info.
                layerInfo.layerId = layerModel.layerId;
                layerInfo.layerName = layerModel.layerName;
                layerInfo.layerType = layerModel.layerType;
                layerInfo.resourcePath = layerModel.resourcePath;
                layerInfo.width = layerModel.width;
                layerInfo.height = layerModel.height;
                layerInfo.left = layerModel.left;
                layerInfo.top = layerModel.top;
                layerInfo.rotation = layerModel.rotation;
                layerInfo.scaleX = layerModel.scaleX;
                layerInfo.scaleY = layerModel.scaleY;
                layerInfo.alpha = layerModel.alpha;
                layerInfo.visible = layerModel.visible;
                layerInfo.startTime = layerModel.startTime;
                layerInfo.endTime = layerModel.endTime;
                layerInfo.duration = layerModel.duration;
                layerInfo.speed = layerModel.speed;
                layerInfo.loop = layerModel.loop;
                layerInfo.zIndex = layerModel.zIndex;
                layerInfo.blendMode = layerModel.blendMode;
                layerInfo.flipHorizontal = layerModel.flipHorizontal;
                layerInfo.flipVertical = layerModel.flipVertical;
                layerInfo.text = layerModel.text;
                layerInfo.textColor = layerModel.textColor;
                layerInfo.fontPath = layerModel.fontPath;
                layerInfo.extraData = layerModel.extraData;
            }
            infoList.add(layerInfo);
        }
        return infoList;
    }

    /**
     * Reads a Lottie position object. Either the "k" key holds keyframes or a static point, or the
     * "x" and "y" keys hold separate scaled float values. Keys are handled in the order they
     * appear in the JSON, and the reader is left just past the closing brace.
     */
    public static AnimatableValue parsePosition(JsonReader jsonReader, LottieComposition composition) throws IOException {
        jsonReader.beginObject();
        AnimatablePathValue animatableList = null;
        AnimatableFloatValue xValue = null;
        AnimatableFloatValue yValue = null;
        boolean hasExpression = false;
        // Looping until END_OBJECT consumes every key/value pair, so a nested object or array can
        // never end the loop early.
        while (jsonReader.peek() != JsonToken.END_OBJECT) {
            String nextName = jsonReader.nextName();
            switch (nextName) {
                // When "k" is present its path value wins over any "x"/"y" values, whatever order
                // the keys come in.
                case "k":
                    animatableList = parseKeyframes(jsonReader, composition);
                    break;
                case "x":
                    // Expressions are given as strings and are skipped
                    if (jsonReader.peek() == JsonToken.STRING) {
                        hasExpression = true;
                        jsonReader.skipValue();
                    } else {
                        xValue = RequestUtils.parseScaled(jsonReader, composition, true);
                    }
                    break;
                case "y":
                    if (jsonReader.peek() == JsonToken.STRING) {
                        hasExpression = true;
                        jsonReader.skipValue();
                    } else {
                        yValue = RequestUtils.parseScaled(jsonReader, composition, true);
                    }
                    break;
                // Unknown keys must be skipped, not ignored; otherwise the next nextName call
                // would land on a value and the reader would fail.
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        // Closing the object here is needed so the caller's reader continues at the next sibling
        // token.
        jsonReader.endObject();
        // The warning is added at most once per object, even when both "x" and "y" are
        // expressions.
        if (hasExpression) {
            composition.addWarning("Lottie doesn't support expressions.");
        }
        if (animatableList != null) {
            return animatableList;
        }
        // Without "k", the split value is built from x and y. Either may be null if its key was
        // missing or held an expression string.
        return new AnimatableSplitDimensionPathValue(xValue, yValue);
    }

    /**
     * Builds an AnimatablePathValue from the value at the reader. An array becomes one
     * PathKeyframe per element. Any other token is read as a single static point, scaled by the
     * screen density factor from Utils.dpScale.
     */
    public static AnimatablePathValue parseKeyframes(JsonReader jsonReader, LottieComposition composition) throws IOException {
        ArrayList arrayList = new ArrayList();
        if (jsonReader.peek() == JsonToken.BEGIN_ARRAY) {
            jsonReader.beginArray();
            while (jsonReader.hasNext()) {
                // This flag records whether the element is a JSON object; it must be read with
                // peek before parseKeyframe consumes the token.
                boolean isObject = jsonReader.peek() == JsonToken.BEGIN_OBJECT;
                Keyframe keyframe = KeyframesAccess.parseKeyframe(jsonReader, composition, Utils.dpScale(),
                        PathParser.INSTANCE, isObject, false);
                arrayList.add(new PathKeyframe(composition, keyframe));
            }
            jsonReader.endArray();
            // Linking runs only after endArray, so it sees the complete keyframe list rather than
            // a partial one.
            KeyframesAccess.linkKeyframes(arrayList);
        } else {
            // A static point still becomes a one-element keyframe list, so callers always get the
            // same AnimatablePathValue shape.
            arrayList.add(new Keyframe(KeyframesAccess.parsePoint(jsonReader, Utils.dpScale())));
        }
        return new AnimatablePathValue(arrayList);
    }

    /**
     * Returns the model level reported by BeautyManager, or -1 when a RuntimeException occurs. The
     * bridge receives the application context before the level is read, and that context is set
     * inside a block synchronized on the manager singleton.
     */
    public static int getBeautyModelLevel() {
        int level = -1;
        try {
            BeautyManager instance = BeautyManager.Holder.INSTANCE;
            Context context = AppContextHolder.appContext;
            synchronized (instance) {
                BeautyCreatorBridge.Holder.INSTANCE.setContext(context);
            }
            level = BeautyManager.getModelLevel();
            Logger2.debug("get model level==" + level);
        } catch (RuntimeException e) {
            Logger2.error(LogUtil.newBuilder("getRemoteOnDeviceFenreNex exception:")
                    .append(e.getMessage()).toString());
        }
        return level;
    }

    /**
     * Compares obj against number using Java's numeric promotion on the wider of the two types.
     * Byte and Short are handled as int. For example, greaterThan(Integer 3, Long 2L) widens 3 to
     * long and returns TRUE. Any other pairing of types throws UnsupportedOperationException.
     */
    public static Boolean greaterThan(Object obj, Number number) {
        if ((obj instanceof Integer) || (obj instanceof Short) || (obj instanceof Byte)) {
            int intValue = ((Number) obj).intValue();
            if ((number instanceof Integer) || (number instanceof Short) || (number instanceof Byte)) {
                return Boolean.valueOf(intValue > number.intValue());
            }
            if (number instanceof Long) {
                // The int is widened to long here, so values beyond the int range on the
                // right-hand side compare correctly.
                return Boolean.valueOf(intValue > number.longValue());
            }
            if (number instanceof Float) {
                return Boolean.valueOf(intValue > number.floatValue());
            }
            if (number instanceof Double) {
                return Boolean.valueOf(intValue > number.doubleValue());
            }
            throw new UnsupportedOperationException(androidx.collection.a_2.c(number,
                    "This type of addition operation is not supported"));
        } else if (obj instanceof Long) {
            long longValue = ((Number) obj).longValue();
            if ((number instanceof Integer) || (number instanceof Short) || (number instanceof Byte)) {
                return Boolean.valueOf(longValue > number.intValue());
            }
            if (number instanceof Long) {
                return Boolean.valueOf(longValue > number.longValue());
            }
            if (number instanceof Float) {
                return Boolean.valueOf(longValue > number.floatValue());
            }
            if (number instanceof Double) {
                return Boolean.valueOf(longValue > number.doubleValue());
            }
            throw new UnsupportedOperationException(androidx.collection.a_2.c(number,
                    "This type of addition operation is not supported"));
        } else if (obj instanceof Float) {
            // A Float left side is delegated to greaterThanFloat, which holds the same type switch
            // for a float receiver.
            return greaterThanFloat(((Number) obj).floatValue(), number);
        } else {
            if (obj instanceof Double) {
                double doubleValue = ((Number) obj).doubleValue();
                if ((number instanceof Integer) || (number instanceof Short) || (number instanceof Byte)) {
                    return Boolean.valueOf(doubleValue > number.intValue());
                }
                if (number instanceof Long) {
                    return Boolean.valueOf(doubleValue > number.longValue());
                }
                if (number instanceof Float) {
                    return Boolean.valueOf(doubleValue > number.floatValue());
                }
                if (number instanceof Double) {
                    return Boolean.valueOf(doubleValue > number.doubleValue());
                }
                throw new UnsupportedOperationException(androidx.collection.a_2.c(number,
                        "This type of addition operation is not supported"));
            } else if (!(obj instanceof String)) {
                throw new UnsupportedOperationException(obj.getClass().getName() + "This type of addition operation is not supported");
            } else {
                // A numeric string is parsed as a float. For example, "2.5" against Integer 2
                // becomes 2.5f > 2.0f, giving TRUE. Text that cannot be parsed, such as "abc",
                // throws UnsupportedOperationException.
                try {
                    return greaterThanFloat(Float.parseFloat((String) obj), number);
                } catch (NumberFormatException e) {
                    throw new UnsupportedOperationException(obj.getClass().getName() + "This type of addition operation is not supported");
                }
            }
        }
    }

    /**
     * Compares a float against a boxed number of any of the six standard numeric types.
     * Integer-family and Long right-hand values are converted to float before the comparison.
     */
    public static Boolean greaterThanFloat(float value, Number number) {
        if ((number instanceof Integer) || (number instanceof Short) || (number instanceof Byte)) {
            return Boolean.valueOf(value > ((float) number.intValue()));
        }
        if (number instanceof Long) {
            return Boolean.valueOf(value > ((float) number.longValue()));
        }
        if (number instanceof Float) {
            return Boolean.valueOf(value > number.floatValue());
        }
        if (number instanceof Double) {
            // For a Double, the float is widened to double so the comparison keeps the double's
            // precision.
            return Boolean.valueOf(((double) value) > number.doubleValue());
        }
        throw new UnsupportedOperationException(androidx.collection.a_2.c(number,
                "This type of addition operation is not supported"));
    }

    /**
     * Returns the column names of tableName by reading the metadata of a one-row query; SQLite
     * reports the columns even when the table has no rows. The wrapper must expose an android
     * SQLiteDatabase; any failure, including a failed cast, is logged and gives an empty list.
     */
    public static ArrayList getTableColumns(Database databaseWrapper, String tableName) {
        ArrayList arrayList = new ArrayList();
        Cursor cursor = null;
        try {
            cursor = ((SQLiteDatabase) databaseWrapper.getRawDatabase()).rawQuery("SELECT * FROM " + tableName + " limit 1", null);
            if (cursor != null) {
                // Arrays.asList is fixed-size, so it is copied into an ArrayList, letting callers
                // add or remove names.
                arrayList = new ArrayList(Arrays.asList(cursor.getColumnNames()));
            }
        } catch (Exception e) {
            Logger2.logException(e.getMessage(), e);
            Logger2.logError(e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return arrayList;
    }

    /**
     * Same flow as getBeautyModelLevel, but applied to the remote engine and its module. It
     * returns -1 when a RuntimeException occurs.
     */
    public static int getRemoteModelLevel() {
        int level = -1;
        try {
            RemoteEngine remoteEngine = RemoteEngine.EngineHolder.INSTANCE;
            Context context = AppContextHolder.appContext;
            synchronized (remoteEngine) {
                AlveLorModule.ModuleHolder.INSTANCE.setContext(context);
            }
            level = RemoteEngine.getModelLevel();
            Logger2.debug("get model level==" + level);
        } catch (RuntimeException e) {
            Logger2.error(LogUtil.newBuilder("getRemoteOnDeviceFenreNex exception:")
                    .append(e.getMessage()).toString());
        }
        return level;
    }

    /**
     * Inverse of the per-element copy in toInfoList. A null input gives a default LayerModel, so
     * the result is never null.
     */
    public static LayerModel toLayerModel(LayerInfo layerInfo) {
        if (layerInfo == null) {
            return new LayerModel();
        }
        LayerModel layerModel = new LayerModel();
        layerModel.layerId = layerInfo.layerId;
        layerModel.layerName = layerInfo.layerName;
        layerModel.layerType = layerInfo.layerType;
        layerModel.resourcePath = layerInfo.resourcePath;
        layerModel.width = layerInfo.width;
        layerModel.height = layerInfo.height;
        layerModel.left = layerInfo.left;
        layerModel.top = layerInfo.top;
        layerModel.rotation = layerInfo.rotation;
        layerModel.scaleX = layerInfo.scaleX;
        layerModel.scaleY = layerInfo.scaleY;
        layerModel.alpha = layerInfo.alpha;
        layerModel.visible = layerInfo.visible;
        layerModel.startTime = layerInfo.startTime;
        layerModel.endTime = layerInfo.endTime;
        layerModel.duration = layerInfo.duration;
        layerModel.speed = layerInfo.speed;
        layerModel.loop = layerInfo.loop;
        layerModel.zIndex = layerInfo.zIndex;
        layerModel.blendMode = layerInfo.blendMode;
        layerModel.flipHorizontal = layerInfo.flipHorizontal;
        layerModel.flipVertical = layerInfo.flipVertical;
        layerModel.text = layerInfo.text;
        layerModel.textColor = layerInfo.textColor;
        layerModel.fontPath = layerInfo.fontPath;
        layerModel.extraData = layerInfo.extraData;
        return layerModel;
    }

    /**
     * TextUtils.isEmpty treats null as empty, so this expression evaluates to false.
     */
    public static boolean isEmptyNullText() {
        return !TextUtils.isEmpty(null);
    }

    /**
     * Counts regex matches of a percent sign followed by non-percent characters that end in a
     * digit. Because each match needs a digit before the next percent sign, "%s" counts as zero.
     */
    public static int countFormatSpecifiers(String text) {
        // Example: "%1$s and %2$d" matches "%1" and then "%2", so the count is 2. Matches never
        // overlap, because the character class excludes '%'.
        Matcher matcher = Pattern.compile("%[^%]*\\d").matcher(text);
        int count = 0;
        while (matcher.find()) {
            count++;
        }
        return count;
    }

    /**
     * Looks up a public method of android.os.SystemProperties by name and parameter types via
     * reflection. It returns null, after logging, when the class or method cannot be found or the
     * name is empty. The result can be passed straight to invokeStaticMethod.
     */
    public static Method getSystemPropertiesMethod(String methodName, Class... parameterTypes) {
        // The class name is a non-empty constant, so in practice only methodName decides whether
        // the lookup runs.
        boolean empty = TextUtils.isEmpty("android.os.SystemProperties");
        if (!empty && !TextUtils.isEmpty(methodName)) {
            try {
                // getMethod matches the exact parameter types, so passing String.class where the
                // method takes an int, or the reverse, gives NoSuchMethodException and a null
                // result.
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
     * Maps a field type to an SQLite column type. String maps to TEXT, Integer and Long (boxed or
     * primitive) map to INTEGER, and Boolean maps to BOOLEAN. Any other type, such as Float, is
     * logged and rethrown as an unchecked exception.
     */
    public static String toSqlType(Class cls) {
        if (cls.equals(String.class)) {
            return "TEXT";
        }
        if (cls.equals(Long.class) || cls.equals(Integer.class) || cls.equals(Long.TYPE) || cls.equals(Integer.TYPE)) {
            return "INTEGER";
        }
        if (cls.equals(Boolean.class) || cls.equals(Boolean.TYPE)) {
            return "BOOLEAN";
        }
        Exception exc = new Exception("migration helper - class doesn't match with the current parameters - Class: " + cls);
        Logger2.logError(exc.getMessage());
        // The throw keyword lets the compiler accept that no return follows. sneakyThrow itself
        // already throws the checked Exception without wrapping it.
        throw sneakyThrow(exc);
    }

    /**
     * Reads a whole file from the app's assets as UTF-8 text. It returns an empty string for an
     * empty name, for a name that is a directory on the plain file system, or for any IOException,
     * such as a missing asset.
     */
    public static String readAssetText(Context context, String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return "";
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        InputStream inputStream = null;
        try {
            if (new File(fileName).isDirectory()) {
                return "";
            }
            inputStream = context.getAssets().open(fileName);
            // The asset is read in 8192-byte chunks and accumulated in memory, so the entire file
            // must fit on the heap.
            byte[] buffer = new byte[8192];
            while (true) {
                int read = inputStream.read(buffer);
                if (read != -1) {
                    byteArrayOutputStream.write(buffer, 0, read);
                } else {
                    byteArrayOutputStream.flush();
                    // Decoding happens only after the last chunk is read, so a multi-byte UTF-8
                    // character split across two chunks is still decoded correctly.
                    return new String(byteArrayOutputStream.toByteArray(), "UTF-8");
                }
            }
        } catch (IOException e) {
            Logger.w("c", "local config file is not exist.filename is {%s}", fileName);
            return "";
        } finally {
            // This finally block also runs after the early returns inside the try, so both streams
            // are closed on every path.
            StreamUtils.closeQuietly(byteArrayOutputStream);
            StreamUtils.closeQuietly(inputStream);
        }
    }

    public static boolean isMediaUri(Uri uri) {
        return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }

    /**
     * Calls method with a null receiver, so only static methods work. Every failure is logged and
     * turned into null, which means a null result cannot be told apart from a method that returned
     * null or is void.
     */
    public static Object invokeStaticMethod(Method method, Object... args) {
        if (method == null) {
            Logger2.logError("invoke param method can not be null!");
            return null;
        }
        try {
            return method.invoke(null, args);
        } catch (InvocationTargetException e) {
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

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of type erasure, the cast to T is not checked at run time, so the original
        // throwable is rethrown unchanged. The RuntimeException return type exists only so callers
        // can write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}

/*
 * Shares one configured Gson instance and wraps it in conversions that log and return null instead
 * of throwing. The instance writes characters such as <, > and & without HTML escaping. On
 * serialization only, it skips fields whose SerializeOption annotation sets serialize to false, so
 * unannotated fields are kept and deserialization still fills the excluded ones.
 */
package app.util3;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonParser;

import serialization.SerializeOption;

public final class GsonUtils {
    public static final Gson gson;

    static {
        new JsonParser();
        gson = new GsonBuilder().disableHtmlEscaping().addSerializationExclusionStrategy(new ExclusionStrategy() {
            @Override // com.google.gson.ExclusionStrategy
            public boolean shouldSkipClass(Class<?> cls) {
                return false;
            }

            @Override // com.google.gson.ExclusionStrategy
            public boolean shouldSkipField(FieldAttributes fieldAttributes) {
                SerializeOption serializeOption = fieldAttributes.getAnnotation(SerializeOption.class);
                return serializeOption != null && !serializeOption.serialize();
            }
        }).create();
    }

    /**
     * Accepts raw JSON text or an already parsed JsonElement. A String goes to the String
     * overload. Any other type is logged and yields null, as do null input and parse failures.
     */
    public static Object fromJson(Class cls, Object obj) {
        if (obj == null) {
            Logger2.logInfo("GsonUtils.fromJson(Object, clazz) json is null");
            return null;
        } else if (obj instanceof String) {
            return fromJson(cls, (String) obj);
        } else {
            if (!(obj instanceof JsonElement)) {
                Logger2.logInfo("GsonUtils.fromJson(Object, clazz) invalid type");
                return null;
            }
            JsonElement jsonElement = (JsonElement) obj;
            try {
                return gson.fromJson(jsonElement, cls);
            } catch (Exception e) {
                Logger2.logException("GsonUtils.fromJsonElement(JsonElement, clazz) exception", e);
                jsonElement.toString();
                e.toString();
                return null;
            }
        }
    }

    /**
     * Any exception from Gson, such as malformed JSON or a type mismatch, is logged and turned
     * into null, the same result as JSON text null.
     */
    public static Object fromJson(Class cls, String str) {
        try {
            return gson.fromJson(str, cls);
        } catch (Exception e) {
            Logger2.logException("GsonUtils.fromJson(String, clazz) exception", e);
            e.toString();
            return null;
        }
    }

    /**
     * Null and JsonNull both give null instead of the text "null", and serialization errors are
     * logged and also give null.
     */
    public static String toJsonString(Object obj) {
        if (obj != null && !(obj instanceof JsonNull)) {
            try {
                return gson.toJson(obj);
            } catch (Exception e) {
                Logger2.logException("GsonUtils.toJson(object) error", e);
                return null;
            }
        }
        return null;
    }
}

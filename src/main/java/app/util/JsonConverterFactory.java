/*
 * Supplies Retrofit with Moshi-based converters for response and request bodies. Both converters
 * get an adapter from the shared Moshi instance, passing only the annotations that are themselves
 * marked @JsonQualifier. They then apply the lenient, failOnUnknown and nullSafe flags, which the
 * constructor sets to false. Response converters also record whether a Streaming annotation is
 * present.
 */
package app.util;

import com.ahzy.base.net.convert.MoshiConverter;
import com.ahzy.base.net.convert.Streaming;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonQualifier;
import com.squareup.moshi.Moshi;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class JsonConverterFactory extends Converter.Factory {
    public final boolean failOnUnknown;
    public final boolean lenient;
    public final Moshi moshi;
    public final boolean nullSafe;

    public JsonConverterFactory(Moshi moshisender) {
        this.moshi = moshisender;
        this.lenient = false;
        this.failOnUnknown = false;
        this.nullSafe = false;
    }

    public static Set<? extends Annotation> qualifierAnnotations(Annotation[] annotations) {
        Set<Annotation> result = null;
        for (Annotation annotation : annotations) {
            if (annotation.annotationType().isAnnotationPresent(JsonQualifier.class)) {
                if (result == null) {
                    result = new LinkedHashSet<>();
                }
                result.add(annotation);
            }
        }
        return result != null ? Collections.unmodifiableSet(result) : Collections.emptySet();
    }

    @Override
    public final Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        Set<? extends Annotation> annotations2 = qualifierAnnotations(annotations);
        Moshi moshi2 = this.moshi;
        JsonAdapter<?> adapter = moshi2.adapter(type, annotations2, null);
        if (this.lenient) {
            adapter = adapter.lenient();
        }
        if (this.failOnUnknown) {
            adapter = adapter.failOnUnknown();
        }
        if (this.nullSafe) {
            adapter = adapter.nullSafe();
        }
        // streaming becomes true when any passed annotation is a Streaming instance, and the scan
        // stops at the first one found.
        boolean streaming = false;
        int i = 0;
        int length = annotations.length;
        while (true) {
            if (i >= length) {
                break;
            } else if (annotations[i] instanceof Streaming) {
                streaming = true;
                break;
            } else {
                i++;
            }
        }
        return new MoshiResponseConverter(adapter, moshi2, streaming);
    }

    @Override
    public final Converter requestBodyConverter(Type type, Annotation[] annotations, Annotation[] methodAnnotations,
            Retrofit retrofit) {
        // Request bodies use the same qualifier and flag handling but ignore methodAnnotations, so
        // Streaming has no effect here.
        JsonAdapter<?> adapter = this.moshi.adapter(type, qualifierAnnotations(annotations), null);
        if (this.lenient) {
            adapter = adapter.lenient();
        }
        if (this.failOnUnknown) {
            adapter = adapter.failOnUnknown();
        }
        if (this.nullSafe) {
            adapter = adapter.nullSafe();
        }
        return new MoshiConverter(adapter);
    }
}

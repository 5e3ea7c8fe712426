/*
 * A Retrofit converter that parses a response body into the adapter's type, or returns the body
 * itself unread when streaming is set.
 */
package app.util;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.Moshi;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Converter;

/**
 * Reads a response body through a Moshi adapter; a streaming method gets the body itself.
 */
public final class MoshiResponseConverter<T> implements Converter<ResponseBody, Object> {
    public final JsonAdapter<T> adapter;
    public final Moshi moshi;
    public final boolean streaming;

    public MoshiResponseConverter(JsonAdapter<T> adapter, Moshi moshi, boolean streaming) {
        this.adapter = adapter;
        this.moshi = moshi;
        this.streaming = streaming;
    }

    @Override
    public Object convert(ResponseBody body) throws IOException {
        if (streaming) {
            // The body is returned open, so the caller owns it and must close it.
            return body;
        }
        // try-with-resources closes the body after parsing, even when fromJson throws; the parse
        // error still propagates.
        try (ResponseBody closing = body) {
            return adapter.fromJson(JsonReader.of(closing.source()));
        }
    }
}

/*
 * Stand-in for the base library's request converter (com.ahzy.base.net.convert, not served by any
 * registry): writes a request value as a JSON body through its Moshi adapter.
 */
package com.ahzy.base.net.convert;

import com.squareup.moshi.JsonAdapter;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Converter;

public final class MoshiConverter<T> implements Converter<T, RequestBody> {
    private static final MediaType JSON = MediaType.get("application/json; charset=UTF-8");

    private final JsonAdapter<T> adapter;

    public MoshiConverter(JsonAdapter<T> adapter) {
        this.adapter = adapter;
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        return RequestBody.create(adapter.toJson(value), JSON);
    }
}

// Stands in for the service framework's network kit client (com.huawei.hms.network.httpclient.HttpClient):
// a thin holder of an OkHttp client built with the given timeouts, connection retries, TLS socket
// factory and host-name check.
package com.huawei.hms.network.httpclient;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class HttpClient {
    public final OkHttpClient okHttpClient;

    HttpClient(OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient;
    }

    public static final class Builder {
        private int connectTimeout = 10000;
        private int callTimeout;
        private int readTimeout = 10000;
        private int retries;
        private int writeTimeout = 10000;
        private javax.net.ssl.SSLSocketFactory sslSocketFactory;
        private javax.net.ssl.X509TrustManager trustManager;
        private javax.net.ssl.HostnameVerifier hostnameVerifier;

        public Builder writeTimeout(int millis) {
            writeTimeout = millis;
            return this;
        }

        public Builder sslSocketFactory(javax.net.ssl.SSLSocketFactory factory, javax.net.ssl.X509TrustManager manager) {
            sslSocketFactory = factory;
            trustManager = manager;
            return this;
        }

        public Builder hostnameVerifier(javax.net.ssl.HostnameVerifier verifier) {
            hostnameVerifier = verifier;
            return this;
        }

        public Builder connectTimeout(int millis) {
            connectTimeout = millis;
            return this;
        }

        public Builder callTimeout(int millis) {
            callTimeout = millis;
            return this;
        }

        public Builder readTimeout(int millis) {
            readTimeout = millis;
            return this;
        }

        public Builder retryTimeOnConnectionFailure(int times) {
            retries = times;
            return this;
        }

        public HttpClient build() {
            final int retryTimes = retries;
            OkHttpClient.Builder b = new OkHttpClient.Builder()
                .connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(readTimeout, TimeUnit.MILLISECONDS)
                .callTimeout(callTimeout, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(retryTimes > 0);
            b.writeTimeout(writeTimeout, TimeUnit.MILLISECONDS);
            if (sslSocketFactory != null) {
                b.sslSocketFactory(sslSocketFactory, trustManager);
            }
            if (hostnameVerifier != null) {
                b.hostnameVerifier(hostnameVerifier);
            }
            // Connection failures are tried again up to retryTimes more times.
            b.addInterceptor(new Interceptor() {
                @Override
                public okhttp3.Response intercept(Chain chain) throws IOException {
                    IOException last = null;
                    for (int i = 0; i <= retryTimes; i++) {
                        try {
                            return chain.proceed(chain.request());
                        } catch (java.net.ConnectException e) {
                            last = e;
                        }
                    }
                    throw last;
                }
            });
            return new HttpClient(b.build());
        }
    }
}

/*
 * Formats and prints diagnostic lines for one HTTP request: the method, URL and headers, the retry
 * count, elapsed time, trace id and response size. It also picks the charset used to read a
 * response. logLong prints long text in 1024-character slices. The HttpRequest supplies the
 * method, URL, headers and body id, and the RequestState supplies the x-traceId attribute.
 */
package dispatch;

import com.huawei.hms.network.httpclient.Response;

import app.editor.util.EditorUtils;
import strings.StringUtils;
import app.render3.BaseEffect;
import app.render3.StreamTextReader;
import app.util3.LocaleUtils;
import app.util3.Logger2;
import app.util3.VersionCodeUtils;
import http.HttpRequest;
import http.RequestState;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.List;

/**
 * 网络请求日志打印类
 */
public final class HttpLogger {
    public static final String lineSeparator = System.getProperty("line.separator");

    public final HttpRequest headers;
    public final RequestState settings;
    public boolean enabled = true;

    /**
     * 构造方法
     * @param headers HttpRequest
     * @param settings RequestState
     */
    public HttpLogger(HttpRequest headers, RequestState settings) {
        this.headers = headers;
        this.settings = settings;
    }

    /**
     * 返回响应的字符集
     * @param headers 网络响应
     * @return String
     */
    public final String charsetOf(Response<String> headers) {
        String CHARSET_DIV = "charset=";
        String contentType = null;
        boolean supported;
        List<String> contentTypes = headers.getHeaders().get("Content-Type");

        if (contentTypes != null && contentTypes.size() > 0
                && !StringUtils.isBlank(contentTypes.get(0))) {
            // For "text/html; charset=UTF-8", indexOf gives 11, plus 8 is 19, and the substring is
            // "UTF-8". Without "charset=" the index is -1 + 8 = 7, so the result is a fragment of
            // the media type that Charset.isSupported rejects or throws on, and the request's own
            // charsetName is returned.
            int mark = contentTypes.get(0).indexOf(CHARSET_DIV) + CHARSET_DIV.length();
            contentType = contentTypes.get(0);
            if (!StringUtils.isBlank(contentType)) {
                try {
                    // If the header is shorter than mark, the exception is swallowed and the whole
                    // header value is tested instead.
                    contentType = contentType.substring(mark);
                } catch (IndexOutOfBoundsException ignored) {

                }
            }
        }
        try {
            // Text after the charset, as in "UTF-8; format=flowed", is not a legal charset name,
            // so the fallback is used.
            supported = contentType != null && Charset.isSupported(contentType);
        } catch (Exception e) {
            supported = false;
        }
        // this.headers is the field; inside this method it is shadowed by the parameter of the
        // same name.
        return supported ? contentType : this.headers.headers.charsetName;
    }

    /**
     * 日志头部基本信息
     * @param builder 日志头部基本信息
     * @param path 请求地址
     */
    public final void appendLine(StringBuilder builder, String path) {
        builder.append(headers.method).append(" ").append(path);
        builder.append(lineSeparator);
    }

    /**
     * 日志内容
     * @param builder 日志
     * @param header 日志内容
     * @param retries 重试次数
     * @param code 状态码
     * @param <T> 泛型
     */
    public final void appendRequestLog(StringBuilder builder, StreamTextReader header, long startTime, int retries, int code) {
        // Only values above 1 print, as retries - 1: a value of 3 prints "retried 2 times".
        if (retries > 1) {
            builder.append("HttpClient: ")
                    .append("retried ")
                    .append(retries - 1)
                    .append(" times,");
        }
        long cost = System.currentTimeMillis() - startTime;
        builder.append("HttpClient: ")
                .append("and spent ")
                .append(cost)
                .append(" ms,")
                .append(" id: ")
                .append(headers.body.getId())
                .append(",")
                .append(" x-traceId: ");
        // A missing or non-String x-traceId attribute prints as empty.
        String xTraceId = EditorUtils.castIfInstance(String.class, settings.attributes.get("x-traceId"));
        builder.append(xTraceId == null ? "" : xTraceId)
                .append("，")
                .append(" response body size: ")
                .append(header.text == null ? 0L : header.text.length()).append(",")
                .append("Httpcode: ")
                .append(code)
                .append(".");
    }

    /**
     * 日志打印
     * @param builder 日志打印
     */
    public final synchronized void logLong(StringBuilder builder) {
        int LOG_MAX_LEN = 1024;
        String content = builder.toString();
        // Slices run for i = 0 to length/1024: 2500 characters give [0,1024), [1024,2048) and
        // [2048,2500).
        for (int i = 0; i <= content.length() / LOG_MAX_LEN; i++) {
            int start = i * LOG_MAX_LEN;
            int end = (i + 1) * LOG_MAX_LEN;
            end = end > content.length() ? content.length() : end;
            // Blank content skips the slice, but the language and version line below is still
            // logged once.
            if (!StringUtils.isBlank(content)) {
                try {
                    Logger2.info(content.substring(start, end));
                } catch (IndexOutOfBoundsException ignored) {

                }
            }
            // This line is inside the loop, so it repeats after every slice.
            Logger2.info("httpClient header : X_LANGUAGE:" + LocaleUtils.getLocaleTag()
                    + ";X-SDK-Version:1.9.0.300;X_APP_VERSION:"
                    + String.valueOf(VersionCodeUtils.getVersionCode()));
        }
    }

    /**
     * Logs the request line and headers before the request is sent, when logging is on.
     */
    public final void prepare() {
        if (enabled) {
            Logger2.info(headers.method + " " + headers.url + " " + headersToString());
        }
    }

    /**
     * 请求头转为 HashMap
     * @return HashMap
     */
    public final HashMap headersMap() {
        HashMap<String, String> headerMap = new HashMap<>();
        // A repeated key keeps its last value, and HashMap order does not follow the header list.
        for (BaseEffect val: headers.headerList) {
            headerMap.put(val.key, val.value);
        }
        return headerMap;
    }

    /**
     * 请求头转为字符串
     * @return String
     */
    public final String headersToString() {
        // Builds the same map as headersMap and renders it with HashMap.toString as {key=value,
        // ...}.
        HashMap<String, String> headerMap = new HashMap<>();
        for (BaseEffect val: headers.headerList) {
            headerMap.put(val.key, val.value);
        }
        return headerMap.toString();
    }
}

/*
 * Keeps download state in static fields shared by the callbacks: taskStatusMap maps a request's
 * taskKey to its status, and taskKey builds that key from the request's fields.
 */
package download;

import strings.StringUtils;

import java.util.Collections;
import java.util.concurrent.ConcurrentHashMap;

import app.download4.GetRequest;

/**
 * 下载任务SDK相关信息缓存
 */
public final class DownloadTaskRegistry {

    public static GetRequest currentTask;

    public static DownloadConfig sharedConfig;

    /**
     * A ConcurrentHashMap, so callbacks can put and remove entries without extra locking; the
     * callbacks store "downloading" here.
     */
    public static final ConcurrentHashMap<String, String> taskStatusMap = new ConcurrentHashMap<>();

    /**
     * Concatenates size, offset, url, path, request id and the stringified params, options,
     * headers, extras and body, with no separators; a null request yields "". headers and extras
     * must be non-null, because Collections.unmodifiableMap rejects null.
     */
    public static String taskKey(GetRequest request) {
        if (request == null) {
            return "";
        } else {
            StringBuilder builder = new StringBuilder();
            builder.append(request.fileSize + 0);
            builder.append(request.offset);
            builder.append(request.getUrl());
            builder.append(request.filePath);
            builder.append(request.requestId);
            builder.append(StringUtils.stringify(request.params));
            builder.append(StringUtils.stringify(request.options));
            builder.append(StringUtils.stringify(Collections.unmodifiableMap(request.headers)));
            builder.append(StringUtils.stringify(Collections.unmodifiableMap(request.extras)));
            builder.append(StringUtils.stringify(request.getBody()));
            return builder.toString();
        }

    }
}

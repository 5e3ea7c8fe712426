// Stands in for the service framework's file manager global config (com.huawei.hms.network.file.api.GlobalRequestConfig):
// the defaults, over which a request's own config is laid.
package com.huawei.hms.network.file.api;

public class GlobalRequestConfig extends RequestConfig {
    public GlobalRequestConfig genMergedRequestConfig(RequestConfig config) {
        GlobalRequestConfig merged = new GlobalRequestConfig();
        merged.connectTimeout = config.connectTimeout;
        merged.readTimeout = config.readTimeout;
        merged.retryTimes = config.retryTimes;
        return merged;
    }
}

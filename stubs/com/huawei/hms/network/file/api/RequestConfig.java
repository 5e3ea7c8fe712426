// Stands in for the service framework's file manager per-request config (com.huawei.hms.network.file.api.RequestConfig):
// timeouts and retries of one transfer.
package com.huawei.hms.network.file.api;

public class RequestConfig {
    public int connectTimeout = 10000;
    public int readTimeout = 10000;
    public int retryTimes = 1;
}

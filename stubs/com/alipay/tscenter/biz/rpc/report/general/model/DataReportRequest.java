// Stands in for the payment SDK's device data report request
// (com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest): its fields.
package com.alipay.tscenter.biz.rpc.report.general.model;

import java.util.Map;

public class DataReportRequest {
    public String os;
    public String rpcVersion;
    public String bizType;
    public Map<String, String> bizData;
    public Map<String, String> deviceData;
}

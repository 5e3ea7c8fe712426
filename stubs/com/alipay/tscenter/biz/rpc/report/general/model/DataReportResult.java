// Stands in for the payment SDK's device data report result
// (com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult): its fields.
package com.alipay.tscenter.biz.rpc.report.general.model;

import java.util.Map;

public class DataReportResult {
    public boolean success;
    public String resultCode;
    public Map<String, String> resultData;
}

// Stands in for the service framework's analytics record base (com.huawei.hms.framework.common.hianalytics.HianalyticsBaseData):
// the fields of one record, by name.
package com.huawei.hms.framework.common.hianalytics;

import java.util.LinkedHashMap;

public class HianalyticsBaseData {
    public final LinkedHashMap<String, String> data = new LinkedHashMap<>();

    public HianalyticsBaseData put(String key, String value) {
        data.put(key, value);
        return this;
    }
}

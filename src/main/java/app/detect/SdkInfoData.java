/*
 * Analytics base data preset with a fixed sdk_version entry.
 */
package app.detect;

import com.huawei.hms.framework.common.hianalytics.HianalyticsBaseData;

public final class SdkInfoData extends HianalyticsBaseData {
    public SdkInfoData() {
        put("sdk_version", "6.0.3.300");
    }
}

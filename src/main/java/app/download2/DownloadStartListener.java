/*
 * When a download task starts, logs the list it is given and stamps the time fields b and g if
 * they are not yet set. It then moves state a to PROCESS, reports that state for the request to
 * the FileStatusListener held in d_3, and fills f_3 once from the list.
 */
package app.download2;

import app.download4.GetRequest;
import logutil.LogUtil;

import java.util.List;

public final class DownloadStartListener extends com.huawei.hms.network.file.core.f.c<GetRequest, DownloadTask> {
    public DownloadStartListener(com.huawei.hms.network.file.core.f.a_2 iFileStatusHolder) {
        super(iFileStatusHolder);
    }

    public final void onTaskStart(com.huawei.hms.network.file.api.a_2 fileRequestInfo, List list) {
        GetRequest getRequest = (GetRequest) fileRequestInfo;
        LogUtil.logMessage("RequestStatus", "onTaskStart:" + list);
        // Both time fields are written only while they are zero or negative, so a second start
        // call keeps the first timestamps.
        if (b <= 0) {
            b = System.currentTimeMillis();
        }
        if (g <= 0) {
            g = System.currentTimeMillis();
        }
        // The state is assigned before the listener call, so the listener sees PROCESS.
        a = com.huawei.hms.network.file.core.f.e.a_2.PROCESS;
        ((FileStatusListener) d_3).onStateChanged(getRequest, a);
        if (f_3 <= 0) {
            f_3 = com.huawei.hms.network.file.core.f.c.e(list);
        }
    }
}

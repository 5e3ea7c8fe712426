// Stands in for the payment SDK's RPC client (R8-renamed to rpc.ReportClient): the two services it
// holds (none are bound here) and the last result a report task delivered.
package rpc;

import com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService;
import com.alipay.tscenter.biz.rpc.report.general.DataReportService;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

public class ReportClient {
    public static volatile DataReportResult lastResult;
    public DataReportService dataReportService;
    public BugTrackMessageService bugTrackService;
}

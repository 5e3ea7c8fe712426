// Stands in for the payment SDK's report runnable (R8-renamed to rpc.ReportTask): sends the request
// through the client's data report service and leaves the result for the waiting caller.
package rpc;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;

public class ReportTask implements Runnable {
    private final ReportClient client;
    private final DataReportRequest request;

    public ReportTask(ReportClient client, DataReportRequest request) {
        this.client = client;
        this.request = request;
    }

    @Override
    public void run() {
        try {
            ReportClient.lastResult = client.dataReportService.reportData(request);
        } catch (Throwable th) {
            ReportClient.lastResult = null;
        }
    }
}

// Stands in for the payment SDK's report API (R8-renamed to rpcapi.ReportApi): device data and
// bug-track reports.
package rpcapi;

import org.json.JSONException;

import rpcmodel.DeviceInfo2;
import rpcmodel.ReportResult;

public interface ReportApi {
    ReportResult reportDeviceData(DeviceInfo2 deviceInfo) throws InterruptedException;

    boolean reportBugTrack(String content) throws JSONException;
}

// Stands in for the payment SDK's device report result model (R8-renamed to rpcmodel.ReportResult):
// its fields.
package rpcmodel;

public class ReportResult {
    public boolean success;
    public String resultCode;
    public String apdid;
    public String apdidToken;
    public String dynamicKey;
    public String timeInterval;
    public String webrtcUrl;
    public String reserved;
    public String drmSwitchFirst;
    public String drmSwitchThird;
    public String apseDegrade;
}

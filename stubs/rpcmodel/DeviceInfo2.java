// Stands in for the payment SDK's device report model (R8-renamed to rpcmodel.DeviceInfo2): its fields.
package rpcmodel;

import java.util.Map;

public class DeviceInfo2 {
    public String os;
    public String rpcVersion;
    public String apdid;
    public String apdidToken;
    public String umidToken;
    public String dynamicKey;
    public Map<String, String> deviceData;
}

/*
 * Holds the device model, id-type flag, ROM build string, vendor and brand; toString labels the
 * object DeviceInfo and prints romVersion as romVer.
 */
package app.info;

public final class DeviceInfo2 extends InfoBase {

    public String terminalType;
    public String deviceIdType;
    public String romVersion;
    public String deviceVendor;
    public String deviceBrand;

    @Override
    public final String toString() {
        // certificateHash always prints as the text null, because no field backs it.
        return "DeviceInfo{" +
                "terminalType='" + terminalType + '\'' +
                ", deviceIdType='" + deviceIdType + '\'' +
                ", romVer='" + romVersion + '\'' +
                ", certificateHash='" + (String) null + '\'' +
                ", deviceVendor='" + deviceVendor + '\'' +
                ", deviceBrand='" + deviceBrand + '\'' +
                '}';
    }
}

/*
 * Device description that BaseRequest fills from Build values and system properties and sends
 * under "deviceInfo". toString prints all six fields in quotes, with unset ones shown as null.
 */
package app.api;

import app.model2.RequestAttributes;

public final class DeviceInfo2 extends RequestAttributes {

    public String terminalType;

    public String deviceIdType;

    public String romVer;

    /**
     * BaseRequest always sets this to null.
     */
    public String certificateHash;

    public String deviceVendor;

    public String deviceBrand;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("DeviceInfo{terminalType='");
        sb.append(this.terminalType);
        sb.append('\'');
        sb.append(", deviceIdType='");
        sb.append(this.deviceIdType);
        sb.append('\'');
        sb.append(", romVer='");
        sb.append(this.romVer);
        sb.append('\'');
        sb.append(", certificateHash='");
        sb.append(this.certificateHash);
        sb.append('\'');
        sb.append(", deviceVendor='");
        sb.append(this.deviceVendor);
        sb.append('\'');
        sb.append(", deviceBrand='");
        sb.append(this.deviceBrand);
        sb.append('\'');
        sb.append('}');
        return sb.toString();
    }
}

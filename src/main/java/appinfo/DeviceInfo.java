package appinfo;

/**
 * The app fields of an analytics event.
 */
public final class DeviceInfo {
    public String packageName;
    public String appId;
    public String appName;
    public String version;
    public String countryCode;
}

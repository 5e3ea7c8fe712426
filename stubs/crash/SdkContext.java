// Stands in for the crash reporter's SDK context (R8-renamed to crash.SdkContext): the app context,
// the aid configuration and the device info it was set up with; nothing sets them up here.
package crash;

import android.content.Context;

import crashconfig.AidConfig;

public final class SdkContext {
    public static Context context;
    public static AidConfig aidConfig;
    private static final DeviceInfo deviceInfo = new DeviceInfo();

    public static DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public static final class DeviceInfo {
        public String channel = "";

        public String getChannel() {
            return channel;
        }
    }
}

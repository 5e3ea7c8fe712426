/*
 * Looks up the platform WifiManager through the application context when constructed.
 */
package player;

import android.content.Context;
import android.net.wifi.WifiManager;

public final class WifiHelper {
    public WifiHelper(Context context) {
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }
}

/*
 * Keeps one process-wide connectivity monitor that owns a NetworkState and relays its changes to
 * registered listeners. getInstance lazily builds the singleton, and its constructor immediately
 * creates the state: a callback-based one on SDK 28 and above, otherwise a broadcast-based one.
 * Those states call notifyChanged when the platform reports a change. It reads the current flags
 * back through the singleton, compares them with the values cached in the transport fields, and
 * fires listeners only when one differs.
 */
package network;

import android.os.Build;

import app.util3.Logger2;

import java.util.concurrent.CopyOnWriteArrayList;

public final class NetworkMonitor implements NetworkChangeNotifier {

    public final CopyOnWriteArrayList<NetworkChangeListener> listeners = new CopyOnWriteArrayList<>();

    public volatile NetworkState networkState;

    public static volatile NetworkMonitor instance;

    public NetworkMonitor() {
        getNetworkState();
    }

    public static NetworkMonitor getInstance() {
        if (instance == null) {
            synchronized (NetworkMonitor.class) {
                if (instance == null) {
                    instance = new NetworkMonitor();
                }
            }
        }
        return instance;
    }


    public NetworkState getNetworkState() {
        if (networkState == null) {
            // Double-checked creation under a lock on the NetworkState class object, so only one
            // state, and thus one platform registration, is made.
            synchronized (NetworkState.class) {
                if (networkState == null) {
                    if (Build.VERSION.SDK_INT >= 28) {
                        networkState = new CallbackNetworkState(this);
                    } else {
                        networkState = new BroadcastNetworkState(this);
                    }
                }
            }
        }
        return networkState;
    }

    public interface NetworkChangeListener {
        void onNetworkChanged();
    }

    public boolean wifi;

    public boolean mobile;

    public boolean bluetooth;

    public boolean ethernet;

    public void notifyChanged() {
        boolean netWifi = getInstance().getNetworkState().isWifiConnected();
        // A Bluetooth connection also counts as mobile, so toggling Bluetooth alone changes both
        // mobile and bluetooth.
        boolean netMobile = getInstance().getNetworkState().isMobileConnected() || getInstance().getNetworkState().isBluetoothConnected();
        boolean btPan = getInstance().getNetworkState().isBluetoothConnected();
        boolean netEth = getInstance().getNetworkState().isEthernetConnected();
        Logger2.logDebug("notifyChanged mWifi=" + wifi + ", wifi=" + netWifi
                + " mMobile=" + mobile + ", mobile=" + netMobile
                + " mBluetooth=" + bluetooth + ", bluetooth=" + btPan
                + " mEthernet=" + ethernet + ", ethernet=" + netEth);
        // 网络变化需要发送通知
        if (wifi != netWifi || mobile != netMobile || bluetooth != btPan || ethernet != netEth) {
            // The copy-on-write list iterates a snapshot, so listeners added or removed during
            // this pass are not seen until the next one.
            for (NetworkChangeListener listener : listeners) {
                if (listener != null) {
                    listener.onNetworkChanged();
                }
            }
        }
        // Cached flags start false, so the first call notifies whenever any transport is up; they
        // are updated only after listeners have run.
        wifi = netWifi;
        mobile = netMobile;
        bluetooth = btPan;
        ethernet = netEth;
    }
}

/*
 * Tracks connectivity on older platform levels through the connectivity-change broadcast and
 * NetworkInfo queries. The constructor takes an initial snapshot with refreshState, then registers
 * ConnectivityReceiver on the application context. Each broadcast refreshes the cached flags and
 * then tells the NetworkMonitor to compare and notify. Transport flags are written together under
 * this object's lock and read by synchronized getters, while isConnected asks the
 * ConnectivityManager directly each time.
 */
package network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.editor.util.EditorUtils;

import app.util3.DateFormatUtils;

import app.util3.Logger2;

import analytics.AppContextHolder;

public final class BroadcastNetworkState implements NetworkState {
    /**
     * Typed as the notifier interface but cast to NetworkMonitor when notifying, so the object
     * passed in must be a NetworkMonitor.
     */
    public final NetworkChangeNotifier listener;

    public boolean netConnected;

    public boolean wifi;

    public boolean mobile;

    public boolean bluetooth;

    public boolean ethernet;

    public String info;


    public BroadcastNetworkState(NetworkChangeNotifier listener) {
        this.listener = listener;

        // Only ExceptionInInitializerError is caught here; if it occurs the flags stay false and
        // the receiver is still registered below.
        try {
            refreshState();
            Logger2.logDebug("init first network status by broadcast, network=" + netConnected + ", wifi="
                    + wifi + ", mobile=" + mobile + ", bluetooth=" + bluetooth + ", ethernet=" + ethernet);
        } catch (java.lang.ExceptionInInitializerError e) {
            Logger2.logException("init first network status failed InitializerError", e);
        }

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        ConnectivityReceiver receiver = new ConnectivityReceiver();
        // Registered after the initial refresh, so the first broadcast updates a state that
        // already holds the startup snapshot.
        AppContextHolder.appContext.registerReceiver(receiver, intentFilter);
    }

    public void refreshState() {
        ConnectivityManager connMgr = (ConnectivityManager) EditorUtils.getConnectivityManager();
        // Without a ConnectivityManager the previous values, initially all false, are kept.
        if (connMgr == null) {
            return;
        }
        NetworkInfo activeNetwork = connMgr.getActiveNetworkInfo();
        boolean netConn = activeNetwork != null && activeNetwork.isConnected();
        boolean isWifi = isNetworkConnected(connMgr, ConnectivityManager.TYPE_WIFI);
        boolean isMobile = isNetworkConnected(connMgr, ConnectivityManager.TYPE_MOBILE);
        boolean isBluetooth = isNetworkConnected(connMgr, ConnectivityManager.TYPE_BLUETOOTH);
        boolean isEthernet = isNetworkConnected(connMgr, ConnectivityManager.TYPE_ETHERNET);
        // All queries run outside the lock and only the assignments happen inside it, so the
        // synchronized getters never see a mix of old and new flags.
        synchronized (this) {
            netConnected = netConn;
            wifi = isWifi;
            mobile = isMobile;
            bluetooth = isBluetooth;
            ethernet = isEthernet;
            info = "Network broadcastInfo: netConn=" + netConn + ", wifi=" + isWifi + ", mobile="
                    + isMobile + ", bluetooth=" + isBluetooth + ", ethernet=" + isEthernet
                    + ", lastModifiedTime=" + DateFormatUtils.formatNow("yyyyMMddHHmmss");
        }
    }

    public static boolean isNetworkConnected(ConnectivityManager connMgr, int networkType) {
        boolean isConnected = false;
        NetworkInfo networkInfo = connMgr.getNetworkInfo(networkType);
        // A null NetworkInfo counts as not connected.
        if (networkInfo != null && networkInfo.isConnected()) {
            isConnected = true;
        }
        return isConnected;
    }

    @Override
    public boolean isConnected() {
        // Queries live instead of returning netConnected, so between broadcasts it can disagree
        // with the cached transport flags.
        ConnectivityManager connMgr = (ConnectivityManager) EditorUtils.getConnectivityManager();
        if (connMgr == null) {
            return false;
        }
        NetworkInfo activeNetwork = connMgr.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    @Override
    public synchronized boolean isEthernetConnected() {
        return ethernet;
    }

    @Override
    public synchronized boolean isWifiConnected() {
        return wifi;
    }

    @Override
    public synchronized boolean isBluetoothConnected() {
        return bluetooth;
    }

    @Override
    public synchronized boolean isMobileConnected() {
        return mobile;
    }

    public final class ConnectivityReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                if (intent.getAction() != null && ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                    Logger2.logDebug("onReceive, networkChangeBroadcast");

                    // Refresh must run before notifyChanged, because the monitor reads the new
                    // flags through this object's getters.
                    refreshState();
                    ((NetworkMonitor) listener).notifyChanged();
                    String text = "";
                    // 将网络状态信息记录到日志中
                    synchronized (BroadcastNetworkState.this) {
                        text = info;
                    }
                    Logger2.logDebug(text);
                }
            }
        }
    }
}

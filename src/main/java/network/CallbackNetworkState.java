/*
 * Tracks connectivity on newer platform levels through a ConnectivityManager network callback and
 * NetworkCapabilities. The constructor seeds the flags from the active network's capabilities,
 * then registers a callback. Its capability-change and loss events rewrite all flags through
 * updateCallbackState and post a message to a main-looper Handler. The handler calls
 * NetworkMonitor.notifyChanged, so change comparison and listener calls run on the main thread
 * rather than on the callback thread. All fields are written and read under this object's lock.
 */
package network;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.RequiresApi;

import app.editor.util.EditorUtils;

import app.util3.DateFormatUtils;

import app.util3.Logger2;

public final class CallbackNetworkState implements NetworkState {
    public final NetworkChangeNotifier listener;
    public boolean netConnected;
    public boolean wifi;
    public boolean cell;
    public boolean bluetooth;
    public boolean ethernet;
    public String info;

    /**
     * Initialized before the constructor body runs, so it exists by the time the callback fires;
     * the message content is ignored.
     */
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        public void handleMessage(Message msg) {
            ((NetworkMonitor) listener).notifyChanged();
        }
    };

    @RequiresApi(api = Build.VERSION_CODES.N)
    public CallbackNetworkState(NetworkChangeNotifier listener) {
        this.listener = listener;
        final ConnectivityManager connMgr = (ConnectivityManager) EditorUtils.getConnectivityManager();
        // With no ConnectivityManager the constructor returns before registering the callback, so
        // the flags stay false unless updateCallbackState is called directly.
        if (connMgr == null) {
            return;
        }
        Network network = connMgr.getActiveNetwork();
        NetworkCapabilities initializeCaps = connMgr.getNetworkCapabilities(network);
        // Null capabilities leave every flag false until the first callback event.
        if (initializeCaps != null) {
            boolean netConnected = initializeCaps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            boolean wifi = initializeCaps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
            boolean cell = initializeCaps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR);
            boolean bluetooth = initializeCaps.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH);
            boolean ethernet = initializeCaps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET);
            updateCallbackState(netConnected, wifi, cell, bluetooth, ethernet);
            Logger2.logDebug("init first network status by callback, network=" + netConnected + ", wifi="
                    + wifi + ", mobile=" + cell + ", bluetooth=" + bluetooth + ", ethernet=" + ethernet);
        }

        NetworkRequest request = new NetworkRequest.Builder()
                .build();

        connMgr.requestNetwork(request, new ConnectivityManager.NetworkCallback() {
            @Override
            public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
                super.onCapabilitiesChanged(network, networkCapabilities);
                Logger2.logDebug("onReceive, onCapabilitiesChanged " + network);
                // Each event describes one network and overwrites all five flags, so the latest
                // event wins; a cellular event arriving after a Wi-Fi one sets wifi false and cell
                // true.
                boolean netStat = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
                boolean wifi = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
                boolean cell = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR);
                boolean bluetooth = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH);
                boolean ethernet = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET);
                updateCallbackState(netStat, wifi, cell, bluetooth, ethernet);
                // Posting instead of calling directly hands notifyChanged to the main looper; each
                // event posts its own message.
                handler.sendEmptyMessage(0);
                String text = "";
                synchronized (CallbackNetworkState.this) {
                    text = info;
                }
                Logger2.logDebug(text);
            }

            @Override
            public void onLost(Network network) {
                super.onLost(network);
                Logger2.logDebug("onReceive, onLost " + network);
                // Losing any one network clears every flag, regardless of other networks, until a
                // later capability change sets them again.
                updateCallbackState(false, false, false, false, false);
                handler.sendEmptyMessage(0);
                String text = "";
                synchronized (CallbackNetworkState.this) {
                    text = info;
                }
                Logger2.logDebug(text);
            }
        });
    }

    /**
     * Sets all flags and rebuilds the log text in one locked step, so readers see a consistent set
     * together with its timestamp.
     */
    public synchronized void updateCallbackState(boolean netConnected, boolean wifi, boolean cell, boolean bluetooth, boolean ethernet) {
        this.netConnected = netConnected;
        this.wifi = wifi;
        this.cell = cell;
        this.bluetooth = bluetooth;
        this.ethernet = ethernet;
        info = "Network callbackInfo: netConn=" + netConnected
                + ", SDK_VERSION=" + Build.VERSION.SDK_INT + ", cell=" + cell + ", wifi=" + wifi
                + ", bluetooth=" + bluetooth + ", ethernet=" + ethernet
                + ", lastModifyTime:" + DateFormatUtils.formatNow("yyyyMMddHHmmss");
    }

    @Override
    public synchronized boolean isConnected() {
        return netConnected;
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
        return cell;
    }
}

package netcenter;

import network.NetworkMonitor;
import network.NetworkState;

/**
 * Entry to the process-wide connectivity state kept by NetworkMonitor.
 */
public final class NetworkCenter {
    private static final NetworkCenter INSTANCE = new NetworkCenter();

    public static NetworkCenter getInstance() {
        return INSTANCE;
    }

    public NetworkState getNetworkMonitor() {
        return NetworkMonitor.getInstance().getNetworkState();
    }
}

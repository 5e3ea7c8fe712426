/*
 * Connectivity flags read by NetworkMonitor, one per transport plus overall.
 */
package network;

public interface NetworkState {
    boolean isConnected();

    boolean isEthernetConnected();

    boolean isWifiConnected();

    boolean isBluetoothConnected();

    boolean isMobileConnected();
}

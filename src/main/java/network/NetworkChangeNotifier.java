/*
 * Marker for what a NetworkState reports its changes to; the states cast it back to NetworkMonitor.
 */
package network;

public interface NetworkChangeNotifier {
}

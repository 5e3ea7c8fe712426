/*
 * Checks NetworkMonitor against Robolectric's shadow ConnectivityManager. Capability callbacks
 * decide whether NetworkCenter reports a connection over Wi-Fi or mobile, and each listener in
 * monitor.listeners runs once per real change. The test fires the registered NetworkCallback by
 * hand and idles the main looper before every assertion.
 */
package network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.concurrent.atomic.AtomicInteger;

import netcenter.NetworkCenter;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class NetworkMonitorTest {
    /**
     * Builds capabilities with internet access and exactly one transport type, so each call models
     * a single kind of network.
     */
    private static NetworkCapabilities caps(int transport) {
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(caps).addTransportType(transport);
        return caps;
    }

    @Test
    public void reportsTransportsAndTellsListenerOnChange() {
        Context app = RuntimeEnvironment.getApplication();
        // Clearing the singleton makes getInstance build a new monitor, whose registration is the
        // callback fetched below.
        NetworkMonitor.instance = null;
        NetworkMonitor monitor = NetworkMonitor.getInstance();
        AtomicInteger changes = new AtomicInteger();
        monitor.listeners.add(changes::incrementAndGet);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The first registered callback is taken, which relies on the fresh monitor's callback
        // being the one registered.
        ConnectivityManager.NetworkCallback callback = shadowOf(cm).getNetworkCallbacks().iterator().next();

        callback.onCapabilitiesChanged(cm.getActiveNetwork(), caps(NetworkCapabilities.TRANSPORT_WIFI));
        shadowOf(Looper.getMainLooper()).idle();
        // state is read once and checked again after later events, so it follows the current
        // network rather than holding a snapshot.
        NetworkState state = NetworkCenter.getInstance().getNetworkMonitor();
        assertTrue(state.isConnected());
        assertTrue(state.isWifiConnected());
        assertFalse(state.isMobileConnected());
        assertEquals(1, changes.get());

        callback.onCapabilitiesChanged(cm.getActiveNetwork(), caps(NetworkCapabilities.TRANSPORT_CELLULAR));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(state.isWifiConnected());
        assertTrue(state.isMobileConnected());
        assertEquals(2, changes.get());

        // The same state again is no change.
        callback.onCapabilitiesChanged(cm.getActiveNetwork(), caps(NetworkCapabilities.TRANSPORT_CELLULAR));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, changes.get());

        callback.onLost(cm.getActiveNetwork());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(state.isConnected());
        assertEquals(3, changes.get());
    }
}

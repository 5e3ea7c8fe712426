/*
 * Checks that AnalyticsReporter builds one event map from app, device, network and memory facts
 * and hands it to AnalyticsSdk, which keeps delivered events in a static list. Without a collector
 * URL in the system property the event is dropped and setup stays undone, so it is tried again on
 * the next report. Setting FeatureFlags' haClosed stops reporting. reset clears the property and
 * the flag after each test.
 */
package analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import com.huawei.hms.framework.network.grs.GrsClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import report.ApiCallReport;
import tracking.AnalyticsSdk;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsReporterTest {

    @After
    public void reset() {
        // The property and the flag are process-wide, so they are reset for the tests that follow.
        System.clearProperty(GrsClient.URL_SETTING);
        FeatureFlags.SingletonHolder.instance.haClosed = false;
    }

    @Test
    public void eventMapIsBuiltFromAppDeviceNetworkAndMemoryAndReportedUnlessSwitchedOff() {
        Context context = RuntimeEnvironment.getApplication();
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        // 6 GiB of total memory, which the map reports as isLowMemeryDevice "false".
        memoryInfo.totalMem = 6L << 30;
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memoryInfo);
        ApiCallReport report = new ApiCallReport();
        report.apiName = "export";
        report.result = 1;
        // delivered is static, so it is cleared to count only this test's events.
        AnalyticsSdk.delivered.clear();
        // Earlier tests in the same run may have set the reporter up already.
        AnalyticsReporter.instance.initialized = false;

        // Without a route to the collector the event is dropped and setup is retried later.
        AnalyticsReporter.instance.reportEvent(report);
        assertTrue(AnalyticsSdk.delivered.isEmpty());
        assertFalse(AnalyticsReporter.instance.initialized);

        // With the property set, the URL also becomes the SDK's service URL, as asserted below.
        System.setProperty(GrsClient.URL_SETTING, "http://localhost:9");
        AnalyticsReporter.instance.reportEvent(report);
        assertEquals(1, AnalyticsSdk.delivered.size());
        AnalyticsSdk.Event event = AnalyticsSdk.delivered.get(0);
        // The event goes out with id "60000" and type 0.
        assertEquals("60000", event.eventId);
        assertEquals(0, event.type);
        assertEquals("http://localhost:9", AnalyticsSdk.serviceUrl);
        assertEquals(context.getPackageName(), AnalyticsSdk.appId);
        LinkedHashMap<String, String> map = event.map;
        // The map is a LinkedHashMap, so the keys must come in exactly this order, spelled as they
        // are.
        assertEquals(Arrays.asList("package", "appid", "appName", "version", "service", "operator", "networkType",
                "countryCode", "deviceType", "emuiVersion", "androidVersion", "deviceCategory", "appVersion",
                "isLowMemeryDevice", "ext", "apiName", "costTime", "cpAppVersion", "callTime", "romVersion", "result",
                "model"), new ArrayList<>(map.keySet()));
        assertEquals(context.getPackageName(), map.get("package"));
        assertEquals("1.9.0.300", map.get("version"));
        assertEquals("VideoEditorKit", map.get("service"));
        // Without the network and phone-state permissions the network type stays unknown.
        assertEquals("Unknown", map.get("networkType"));
        assertEquals(Build.MODEL, map.get("deviceType"));
        assertEquals("phone", map.get("deviceCategory"));
        assertEquals("1.0", map.get("appVersion"));
        // 6 GiB is not a low-memory device.
        assertEquals("false", map.get("isLowMemeryDevice"));
        assertEquals("export", map.get("apiName"));
        assertEquals("1", map.get("result"));

        FeatureFlags.SingletonHolder.instance.haClosed = true;
        // With haClosed set, the report is dropped and the count stays at 1.
        AnalyticsReporter.instance.reportEvent(report);
        assertEquals(1, AnalyticsSdk.delivered.size());
    }
}

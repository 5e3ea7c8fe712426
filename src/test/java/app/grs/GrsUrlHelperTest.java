/*
 * Starts a local CloudServer over a temporary folder and checks that the business URL from
 * GrsUrlHelper and the userServicesUrl from GrsUrlProvider both equal the server's base URL, with
 * US as the serving country.
 */
package app.grs;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import com.huawei.hms.videoeditor.HVEEditorLibraryApplication;
import com.huawei.hms.videoeditor.cloud.CloudServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.render3.GrsUrlProvider;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class GrsUrlHelperTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void businessUrlComesFromTheRouteService() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // c_3 is given the application before any lookup runs.
        HVEEditorLibraryApplication.c_3 = app;
        CloudServer server = new CloudServer(tmp.newFolder());
        // start returns the base URL every lookup below is compared with.
        String baseUrl = server.start();
        try {
            assertEquals(baseUrl, GrsUrlHelper.getBusinessUrl(app));
            assertEquals(baseUrl, GrsUrlProvider.getInstance().getGrsUrl("userServicesUrl"));
            assertEquals("US", GrsUrlHelper.grsBaseInfo.getSerCountry());
        } finally {
            server.stop();
        }
    }
}

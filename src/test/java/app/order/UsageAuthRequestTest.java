/*
 * Sends usage-authorisation requests for a paid material through AuthResultRequestFactory to a
 * local CloudServer, and records each outcome through a RequestConfig listener. It checks which
 * bearer token the server saw and what the listener got. It also checks that a signed, granted
 * answer is written to the request cache under its digest. AuthManager's token is shared singleton
 * state, so tearDown clears it as well as stopping the server.
 */
package app.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import com.huawei.hms.videoeditor.HVEEditorLibraryApplication;
import com.huawei.hms.videoeditor.cloud.CloudFixture;
import com.huawei.hms.videoeditor.cloud.CloudServer;
import com.huawei.hms.videoeditor.cloud.Waits;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowStatFs;

import java.util.ArrayList;
import java.util.List;

import app.auth.AuthManager;
import app.render3.CacheHolder;
import app.render3.GrsUrlProvider;
import app.util3.LocaleUtils;
import crypto.DigestUtil;
import dispatch.BaseEvent;
import dispatch.BaseResult;
import netconfig.RequestConfig;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class UsageAuthRequestTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private CloudServer server;
    /**
     * Each callback becomes "ok <code>" or "error <code>", so the order and kind of outcomes can
     * be compared as plain strings.
     */
    private final List<String> outcomes = new ArrayList<>();

    private final RequestConfig listener = new RequestConfig() {
        @Override
        public void onResult(BaseEvent event, BaseResult result) {
            outcomes.add("ok " + result.getCode());
        }

        @Override
        public void onError(BaseEvent event, long errorCode, String errorMsg) {
            outcomes.add("error " + errorCode);
        }
    };

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Sets the statics the request code reads: the application field, network permissions and
        // StatFs counts for the files directory.
        HVEEditorLibraryApplication.c_3 = app;
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.CHANGE_NETWORK_STATE);
        ShadowStatFs.registerStats(app.getFilesDir(), 1000000, 1000000, 1000000);
        // Each test gets a fresh server rooted in its own temporary folder.
        server = CloudFixture.start(tmp.newFolder());
    }

    @After
    public void tearDown() {
        AuthManager.getInstance().token = null;
        server.stop();
    }

    /**
     * Only the anonymous flag differs between the two requests; the material id, type2 and
     * needsSign stay the same.
     */
    private static UsageAuthParams paid(boolean anonymous) {
        UsageAuthParams params = new UsageAuthParams("/v1/petalvideoeditor/orderAuth/product/usage", anonymous);
        params.materialId = "c2";
        params.type2 = 1;
        params.needsSign = true;
        return params;
    }

    @Test
    public void paidMaterialNeedsTheGrantedUsersToken() throws Exception {
        new AuthResultRequestFactory(listener).send(paid(true));
        // Sending is asynchronous, so the test polls until the listener has fired once more.
        Waits.until(() -> outcomes.size() == 1);
        // With no token set, the header is built from null as "Bearer null" and the server answers
        // 401.
        assertEquals("error 401", outcomes.get(0));
        assertEquals("Bearer null", server.authorizations.get(0));

        AuthManager.getInstance().token = "t-1";
        // The non-anonymous request carries "Bearer t-1" and comes back with code 0.
        new AuthResultRequestFactory(listener).send(paid(false));
        Waits.until(() -> outcomes.size() == 2);
        assertEquals("ok 0", outcomes.get(1));
        assertEquals("Bearer t-1", server.authorizations.get(1));

        // A signed request is keyed by the digest of its URL, language and country: the granted
        // answer is kept under it.
        Application app = RuntimeEnvironment.getApplication();
        String digest = DigestUtil.digest(server.baseUrl() + "/v1/petalvideoeditor/orderAuth/product/usage" + "/"
            + LocaleUtils.getLocaleTag() + "/" + GrsUrlProvider.getIssueCountry(app));
        // The cache write may finish after the listener fires, so it is polled for as well.
        Waits.until(() -> CacheHolder.INSTANCE.cache.getFile(digest).exists());
        assertTrue(CacheHolder.INSTANCE.cache.getFile(digest).length() > 0);
    }
}

/*
 * Runs MaterialsRequests.downloadById against a local CloudFixture server and checks where a
 * downloaded material lands and how an unknown id fails. A MaterialMoveTask is also run directly
 * on a hand-built folder. Each download test starts the request and polls with Waits.until until
 * Outcome records a result or an exception, then inspects files under MaterialManager's folders.
 * setUp sets the application, grants network permissions and gives the files directory disk stats
 * before the server starts.
 */
package materials;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import com.huawei.hms.videoeditor.HVEEditorLibraryApplication;
import com.huawei.hms.videoeditor.cloud.CloudFixture;
import com.huawei.hms.videoeditor.cloud.CloudServer;
import com.huawei.hms.videoeditor.cloud.Waits;
import com.huawei.hms.videoeditor.sdk.materials.network.exception.MaterialsException;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.render3.MaterialManager;
import app.render3.MaterialMoveTask;
import material.AssetData;
import material.MaterialInfo;
import material.MaterialResource;
import material.MaterialsCutContent;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class DownloadByIdTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private CloudServer server;

    /**
     * CopyOnWriteArrayList lets callbacks add from another thread while Waits.until reads on the
     * test thread. Error codes are dropped, so only exceptions count as a failure here.
     */
    static final class Outcome implements DownloadCallback {
        final List<String> done = new CopyOnWriteArrayList<>();
        final List<Exception> errors = new CopyOnWriteArrayList<>();

        @Override
        public void onErrorCode(int code) {
        }

        @Override
        public void onException(Exception exception) {
            errors.add(exception);
        }

        @Override
        public void onSuccess(String result) {
            done.add(result);
        }
    }

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HVEEditorLibraryApplication.c_3 = app;
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.CHANGE_NETWORK_STATE);
        // Registers 1,000,000 total, free and available blocks for the files directory, so a
        // disk-space query there sees room.
        ShadowStatFs.registerStats(app.getFilesDir(), 1000000, 1000000, 1000000);
        // Each test gets a fresh server rooted in its own temporary folder, and tearDown stops it
        // again.
        server = CloudFixture.start(tmp.newFolder());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void downloadsMaterialIntoItsFolder() throws Exception {
        Outcome outcome = new Outcome();
        MaterialsRequests.downloadById(new ContentId("c1"), outcome);
        // Waiting for either list ends the wait as soon as a failure arrives, and the next
        // assertion then reports it.
        Waits.until(() -> !outcome.done.isEmpty() || !outcome.errors.isEmpty());
        assertTrue(outcome.errors.isEmpty());
        File folder = new File(outcome.done.get(0));
        // Id "c1" is expected to arrive in a folder named "cat" under firstMaterialDir.
        assertEquals(new File(MaterialManager.firstMaterialDir, "cat"), folder);
        assertTrue(new File(folder, "cat.json").isFile());
        assertEquals(100, new File(folder, "img/cat.png").length());
    }

    @Test
    public void unknownIdEndsInNoMaterialFound() throws Exception {
        Outcome outcome = new Outcome();
        MaterialsRequests.downloadById(new ContentId("zz"), outcome);
        Waits.until(() -> !outcome.errors.isEmpty());
        MaterialsException error = (MaterialsException) outcome.errors.get(0);
        assertEquals("No material found", error.getMessage());
        // An unknown id is expected to surface as a MaterialsException with code -1, through
        // onException rather than onErrorCode.
        assertEquals(-1L, error.getErrorCode());
    }

    @Test
    public void downloadedFolderMovesToItsIdAndPathsFollow() throws Exception {
        File from = new File(MaterialManager.fifthMaterialDir, "m7x");
        new File(from, "img").mkdirs();
        // the asset path names the folder once; the code rewrites every occurrence of it
        Files.write(new File(from, "m7x.json").toPath(), "{}".getBytes());
        Files.write(new File(from, "img/a.png").toPath(), new byte[10]);
        MaterialsCutContent content = new MaterialsCutContent();
        content.resource = new MaterialResource();
        AssetData asset = new AssetData();
        asset.path = from.getPath() + "/img/a.png";
        content.resource.assetsPaths = new CopyOnWriteArrayList<>(new AssetData[] {asset});
        content.languageMap = new HashMap<>();
        content.languageMap.put("en", from.getPath() + "/en.json");
        // Folder m7x under fifthMaterialDir is the move source, and content id "c1" names the
        // destination folder.
        MaterialInfo info = new MaterialInfo("c1", "M7x", from.getPath(), 1, null);
        info.cutContent = content;

        // run() is called on the test thread, so its effects are checked straight after with no
        // waiting.
        new MaterialMoveTask("m7x", info).run();

        File to = new File(MaterialManager.fifthMaterialDir, "c1");
        assertTrue(new File(to, "img/a.png").isFile());
        // m7x.json is named after the old folder and is expected not to exist under the new one,
        // while img/a.png moves across.
        assertFalse(new File(to, "m7x.json").exists());
        assertEquals(to.getPath() + "/img/a.png", asset.path);
        assertEquals(to.getPath() + "/en.json", content.languageMap.get("en"));
        // The moved info is expected in localStore, keyed by its content id.
        assertEquals(info, MaterialManager.Holder.INSTANCE.localStore.materials.get("c1"));
    }
}

/*
 * Calls the materials listing requests against a local CloudFixture server: top column groups, one
 * child page of a column, and one page of a column's content. It also makes one child request that
 * fails on its input. Each asynchronous request reports through a Collect or a ColumnListCallback,
 * and the test polls with Waits.until until onFinish has added a result. The content-list request
 * needs a MaterialsListener and a CutColumnListRequest that refer to each other before submit is
 * called.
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
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.render3.MaterialsListener;
import app.util3.PreferenceStore;
import columncontent.ColumnContentListRequest;
import columncontent.CutColumnListRequest;
import listing.ColumnListCallback;
import material.MaterialsCutContent;
import query.TopColumnQuery;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class MaterialsRequestsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private CloudServer server;

    /**
     * Keeps only onFinish results and errors; onResult is ignored, so the tests look at the final
     * value alone.
     */
    static class Collect<T> implements ResultCallback<T> {
        final List<T> finished = new ArrayList<>();
        final List<MaterialsException> errors = new ArrayList<>();

        @Override
        public void onError(MaterialsException e) {
            errors.add(e);
        }

        @Override
        public void onResult(T t) {
        }

        @Override
        public void onFinish(T t) {
            finished.add(t);
        }
    }

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HVEEditorLibraryApplication.c_3 = app;
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.CHANGE_NETWORK_STATE);
        ShadowStatFs.registerStats(app.getFilesDir(), 1000000, 1000000, 1000000);
        server = CloudFixture.start(tmp.newFolder());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void topColumnsChildPageAndContentList() throws Exception {
        Collect<ColumnGroups> top = new Collect<>();
        // Ids "1" and "2" are expected back as two groups, the first with two types and the second
        // with none.
        MaterialsRequests.getTopColumns(new TopColumnQuery(Arrays.asList("1", "2")), top);
        Waits.until(() -> !top.finished.isEmpty());
        ColumnGroups groups = top.finished.get(0);
        assertEquals(2, groups.groups.size());
        assertEquals(2, groups.groups.get(0).getTypes().size());
        assertEquals(0, groups.groups.get(1).getTypes().size());

        Collect<ColumnPage> child = new Collect<>();
        // Page 0 of column "1" is expected to hold three columns, the first with content id "11",
        // and no further page.
        MaterialsRequests.getChildColumns(new ColumnRequest(0, "1"), child);
        Waits.until(() -> !child.finished.isEmpty());
        ColumnPage page = child.finished.get(0);
        assertEquals(3, page.columns.size());
        assertEquals("11", ((MaterialsCutContent) page.columns.get(0)).contentId);
        assertFalse(page.hasMore);

        final List<ColumnListResult> contents = new ArrayList<>();
        ColumnListCallback callback = new ColumnListCallback() {
            @Override
            public void onError(MaterialsException e) {
            }

            @Override
            public void onResult(ColumnListResult result) {
            }

            @Override
            public void onFinish(ColumnListResult result) {
                contents.add(result);
            }
        };
        ColumnContentListRequest event = new ColumnContentListRequest();
        event.columnId = "11";
        // count 1 asks for a single item, and the reply is expected to report more beyond it.
        event.count = 1;
        MaterialsListener listener = new MaterialsListener(PreferenceStore.getInstance("MaterialsUpdateTime"), callback, event);
        CutColumnListRequest request = new CutColumnListRequest(listener);
        // The request needs the listener to be built, so the listener's WeakReference back to the
        // request can only be set afterwards, and it is in place before submit runs.
        listener.listenerRef = new WeakReference<>(request);
        request.submit(event);
        Waits.until(() -> !contents.isEmpty());
        assertEquals(1, contents.get(0).items.size());
        assertEquals("Cat", ((MaterialsCutContent) contents.get(0).items.get(0)).contentName);
        assertTrue(contents.get(0).hasMore);
    }

    @Test
    public void emptyColumnIdFailsWithCode5() {
        Collect<ColumnPage> child = new Collect<>();
        MaterialsRequests.getChildColumns(new ColumnRequest(0, ""), child);
        // There is no wait here: the error for an empty column id is expected during
        // getChildColumns itself, with code 5.
        assertEquals(5L, child.errors.get(0).getErrorCode());
    }
}

/*
 * Robolectric tests of hair dyeing through the fragment. Each test starts a signed-in cloud
 * fixture with a small model and loads the analyzer into a HairDyeingFragment. It then runs a_2
 * with 4 and a HairDyeingHost over that fragment. One test checks that the dark top band of a
 * photo comes back in the dye colour and the rest is kept; the other checks that an unreadable
 * picture fails with 20105 before the engine sees a frame.
 */
package ai.features;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.media3.exoplayer.audio.a_2;

import com.huawei.hms.videoeditor.ai.hairdyeing.PeltaRelCreator;
import com.huawei.hms.videoeditor.cloud.CloudFixture;
import com.huawei.hms.videoeditor.cloud.CloudServer;
import com.huawei.hms.videoeditor.cloud.Waits;
import com.huawei.hms.videoeditor.ui.mediaeditor.aihair.fragment.HairDyeingFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import analytics.AppContextHolder;
import app.peltarel.IRemotePeltaRelDelegate;
import core.AppContext;
import peltarel.HairDyeingHost;
import peltarel.PeltaRelAnalyzer;
import peltarel.PeltaRelLoader;
import peltarel.delegate.PeltaRelDelegateFactory;

/**
 * Native graphics mode makes Bitmap pixels and PNG encoding and decoding real, which the pixel
 * assertions depend on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HairDyeingTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private CloudServer server;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.appContext = app;
        File dir = tmp.newFolder();
        server = CloudFixture.startSignedIn(dir);
        // Registers a four-byte peltarel.bin under peltarel-app version 1 in the fixture folder,
        // for the loader in panel to download.
        CloudFixture.addModel(dir, "peltarel-app", "1", "peltarel.bin", new byte[] {3, 1, 4, 1});
    }

    @After
    public void tearDown() {
        CloudFixture.stop(server);
    }

    /** The hair panel with its feature, its analyzer loaded (the UI kit's part), and the picture to dye. */
    private HairDyeingFragment panel(String imagePath) throws Exception {
        HairDyeingFragment fragment = new HairDyeingFragment();
        fragment.hairDyeing = new HairDyeing();
        fragment.imagePath = imagePath;
        // A one-slot array lets the callback hand the analyzer out; onComplete and onError do
        // nothing, so panel returns normally only after onLoaded has run.
        PeltaRelAnalyzer[] loaded = new PeltaRelAnalyzer[1];
        new PeltaRelLoader(AppContext.getInstance()).downloadModel(new PeltaRelLoader.LoadCallback() {
            @Override
            public void onLoaded(PeltaRelAnalyzer analyzer) {
                loaded[0] = analyzer;
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(String errorMessage) {
            }
        });
        Waits.until(() -> loaded[0] != null);
        fragment.hairDyeing.engine.analyzer = loaded[0];
        return fragment;
    }

    @Test
    public void anImageAndAColourComeBackAsTheDyedBitmap() throws Exception {
        // dark hair over a light face
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        // Rows 0 to 9 form the dark band and rows 10 to 29 keep the light colour, so (5,5) lies in
        // the band and (5,20) outside it.
        photo.eraseColor(Color.rgb(230, 190, 160));
        for (int y = 0; y < 10; y++) {
            for (int x = 0; x < 40; x++) {
                photo.setPixel(x, y, Color.rgb(20, 15, 10));
            }
        }
        File file = tmp.newFile("photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        HairDyeingFragment fragment = panel(file.getPath());
        Bitmap colour = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        colour.eraseColor(Color.RED);

        new a_2(4, new HairDyeingHost(fragment), colour).run();
        // The result arrives asynchronously, so the test waits while resultCode is still -1.
        Waits.until(() -> fragment.resultCode != -1);

        assertEquals(0, fragment.resultCode);
        Bitmap dyed = fragment.result;
        assertNotNull(dyed);
        assertEquals(40, dyed.getWidth());
        // Only band pixels take the dye colour; the light pixel must come back unchanged.
        assertEquals(Color.RED, dyed.getPixel(5, 5));
        assertEquals(Color.rgb(230, 190, 160), dyed.getPixel(5, 20));
        // The cast reaches the in-process PeltaRelCreator.Delegate behind the factory's shared
        // instance and its binder proxy.
        PeltaRelCreator.Delegate engine = (PeltaRelCreator.Delegate)
            ((IRemotePeltaRelDelegate.Stub.Proxy) PeltaRelDelegateFactory.InstanceHolder.instance.getDynamicDelegate()).remote;
        // the asynchronous path asks the engine at level 0 with the colour image
        assertEquals(0, engine.params.quality);
        assertEquals(8, engine.params.thumbnail.getWidth());

        fragment.hairDyeing.releaseEngine();
        // releaseEngine leaves the feature with no engine.
        assertNull(fragment.hairDyeing.engine);
    }

    @Test
    public void aPictureThatCannotBeReadIsReportedAndNotAnalysed() throws Exception {
        HairDyeingFragment fragment = panel(new File(tmp.getRoot(), "missing.jpg").getPath());
        PeltaRelCreator.Delegate engine = (PeltaRelCreator.Delegate)
            ((IRemotePeltaRelDelegate.Stub.Proxy) PeltaRelDelegateFactory.InstanceHolder.instance.getDynamicDelegate()).remote;
        // Cleared first so a frame left from another test cannot satisfy the check below.
        engine.lastFrame = null;

        new a_2(4, new HairDyeingHost(fragment), Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)).run();

        // No wait here: the failure code is already set when run returns, and no result bitmap is
        // made.
        assertEquals(20105, fragment.resultCode);
        assertNull(fragment.result);
        assertNull(engine.lastFrame);
    }
}

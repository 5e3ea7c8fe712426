package app.zaldario;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import app.common.ActivityTracker;
import beauty2.BeautyCreatorBridge;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ZaldaRioTest {
    private static void install(String packageName, long versionCode, boolean system) {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.setLongVersionCode(versionCode);
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    @Test
    public void serviceFrameworkCheckFailsWithoutItAndPassesOnceInstalled() {
        Application app = RuntimeEnvironment.getApplication();
        app.registerActivityLifecycleCallbacks(ActivityTracker.instance);
        BeautyCreatorBridge loader = BeautyCreatorBridge.Holder.INSTANCE;
        loader.setContext(app);
        ZaldaRio gate = new DefaultZaldaRio();

        // no service framework on the device
        assertFalse(gate.checkAvailable(app, loader));

        // the framework's shell is a system app but its core is missing: the user is led to a
        // resolution from the activity in front, which reports it still missing
        install("com.huawei.android.hsf", 1, true);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        gate.resolveError(app, loader);
        assertFalse(gate.state.resolving);
        assertFalse(gate.state.available);

        // an outdated core is not enough either
        install("com.huawei.hwid", 40002299, false);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(4));
        assertFalse(gate.checkAvailable(app, loader));

        // with the core at the version asked for, a check inside the 3-second window still waits,
        // then passes, the engine module being loadable
        install("com.huawei.hwid", 40002300, false);
        assertFalse(gate.checkAvailable(app, loader));
        ShadowSystemClock.advanceBy(Duration.ofSeconds(4));
        assertTrue(gate.checkAvailable(app, loader));
        assertTrue(gate.checkAvailable(app, loader));
        activity.finish();
    }
}

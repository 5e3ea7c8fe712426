package app.hmsenv;

import android.os.Bundle;

/**
 * What the service-framework gate asks of an engine's loader: whether the framework check is
 * skipped, whether the engine is ready, and the extras a resolution hands on.
 */
public interface HmsEnvironment {
    boolean bypassHmsCheck();

    boolean isReady();

    Bundle getExtras();
}

/*
 * Logs whether NetworkKit initialization succeeded, based on the boolean passed to its callback;
 * nothing else reacts to the result.
 */
package app.render3;

import com.huawei.hms.network.NetworkKit;

import app.util3.Logger2;

public final class NetworkInitCallback extends NetworkKit.Callback {
    @Override
    public final void onResult(boolean isOk) {
        String message = isOk ? "Networkkit init success" : " Networkkit init failed";
        Logger2.info(message);
    }
}

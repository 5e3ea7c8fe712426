/*
 * Base for tasks that dispatch an event and deliver the outcome to a ResponseListener given at
 * construction. Subclasses supply createRequest, which turns an event into a RequestConverter.
 * notifyError reports failures to that same listener with a numeric code and a reason.
 * checkNetworkPermissions is static and independent of any instance: it checks three network
 * permissions against the application context held by AppContextHolder.
 */
package http2;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import androidx.core.content.ContextCompat;
import app.detect.RequestConverter;
import app.util3.Logger2;
import analytics.AppContextHolder;
import dispatch.BaseEvent;
import dispatch.BaseResult;
import dispatch.EventDispatcher;
import dispatch.ResponseListener;
import logutil.LogUtil;

/**
 * NetworkRequestTask
 */
public abstract class NetworkRequestTask<Event extends BaseEvent, Response extends BaseResult>
    extends EventDispatcher<Event, Response> {

    /**
     * May be null; notifyError then only logs and drops the error.
     */
    public ResponseListener<Event, Response> listener;

    public NetworkRequestTask(ResponseListener<Event, Response> listener) {
        this.listener = listener;
    }

    /**
     * convert a real request
     *
     * @param event request event
     * @return RequestConverter
     */
    public abstract RequestConverter createRequest(Event event);

    public final void notifyError(Event event, long errorCode, String reason) {
        ResponseListener<Event, Response> outListener = listener;
        getTag();
        if (outListener == null) {
            Logger2.error("doErrWithResponse,outListener is null");
            return;
        }
        LogUtil.logMessage("doErrWithResponse,errorCode is :", errorCode);
        // Reached only when the listener read at the start of the method was non-null.
        listener.onError(event, errorCode, reason);
    }

    /**
     * check the network Permissions
     *
     * @return yes or no
     */
    public static boolean checkNetworkPermissions() {
        Context application = AppContextHolder.appContext;
        int internetValue = ContextCompat.checkSelfPermission(application, Manifest.permission.INTERNET);
        Logger2.info(LogUtil.newBuilder("App's INTERNET permission is ").append(String.valueOf(internetValue)).toString());

        int networkValue =
            ContextCompat.checkSelfPermission(application, Manifest.permission.ACCESS_NETWORK_STATE);
        Logger2.info(LogUtil.newBuilder("App's ACCESS_NETWORK_STATE permission is ").append(String.valueOf(networkValue)).toString());

        int changHttpValue =
            ContextCompat.checkSelfPermission(application, Manifest.permission.CHANGE_NETWORK_STATE);
        Logger2.info(LogUtil.newBuilder("App's CHANGE_NETWORK_STATE permission is ").append(String.valueOf(changHttpValue)).toString());

        // True only when none of the three checks returned PERMISSION_DENIED; for example,
        // INTERNET granted but CHANGE_NETWORK_STATE denied yields false. All three permissions are
        // queried and logged before this result is formed.
        return internetValue != PackageManager.PERMISSION_DENIED
            && changHttpValue != PackageManager.PERMISSION_DENIED
            && networkValue != PackageManager.PERMISSION_DENIED;
    }
}

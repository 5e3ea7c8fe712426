/*
 * One method reads the message of a ForegroundServiceStartNotAllowedException; the other sets the
 * link Uri on a ContentInfo builder.
 */
package androidx.compose.ui.graphics;

import android.app.ForegroundServiceStartNotAllowedException;
import android.net.Uri;
import android.view.ContentInfo;

public final class n_2 {

    public static void b(ForegroundServiceStartNotAllowedException exception) {
        exception.getMessage();
    }

    public static void d(ContentInfo.Builder builder, Uri uri) {
        builder.setLinkUri(uri);
    }
}

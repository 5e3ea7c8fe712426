/*
 * Static single-call wrappers over platform APIs: read a MediaFormat's rotation with 0 when
 * absent, mark a RenderNode as having no overlapping rendering, and enable session tickets on an
 * SSL socket.
 */
package androidx.compose.ui.graphics;

import android.graphics.RenderNode;
import android.media.MediaFormat;
import android.net.ssl.SSLSockets;

import javax.net.ssl.SSLSocket;

public final class f {

    public static int c(MediaFormat mediaFormat) {
        return mediaFormat.getInteger(MediaFormat.KEY_ROTATION, 0);
    }

    public static void h(RenderNode renderNode) {
        renderNode.setHasOverlappingRendering(false);
    }

    public static void j(SSLSocket socket) {
        SSLSockets.setUseSessionTickets(socket, true);
    }
}

package connpool;

import java.net.Socket;

public final class Util {
    /** Closes the socket, ignoring what closing throws. */
    public static void closeQuietly(Socket socket) {
        if (socket != null) {
            try {
                socket.close();
            } catch (Exception ignored) {
            }
        }
    }
}

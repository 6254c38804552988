package util;

import java.io.IOException;
import java.net.Socket;

/**
 * Network helpers.
 */
public final class Util {

    private Util() {
    }

    /** Closes the socket, ignoring any failure. */
    public static void closeQuietly(Socket socket) {
        try {
            socket.close();
        } catch (IOException | RuntimeException ignored) {
        }
    }
}

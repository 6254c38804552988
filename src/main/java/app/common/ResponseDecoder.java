package app.common;

import java.nio.charset.StandardCharsets;

/** Turns a server response body into text. */
public final class ResponseDecoder {
    private ResponseDecoder() {
    }

    public static String decode(byte[] bytes) {
        return new String(bytes, StandardCharsets.UTF_8);
    }
}

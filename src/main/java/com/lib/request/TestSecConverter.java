package com.lib.request;

/**
 * The response protocol's decoder for "text" bodies. Neither its caller (DecryptInterceptor) nor its name shows the
 * cipher or its key, so it decodes nothing: it answers null, and DecryptInterceptor's own fallback keeps the body as
 * it came.
 */
public final class TestSecConverter {
    private TestSecConverter() {
    }

    /** The decrypted bytes, or null when they cannot be decrypted (always, as no algorithm is known here). */
    public static byte[] decrypt(byte[] data) {
        return null;
    }
}

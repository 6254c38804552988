// Stand-in for Tink's KeysetHandle (Tink is not on the class path). Called members only.
package com.google.crypto.tink;

import com.google.crypto.tink.internal.InternalConfiguration;

import java.security.GeneralSecurityException;

public final class KeysetHandle {
    private KeysetHandle() {
    }

    public static Object a(InternalConfiguration configuration, Class primitiveClass, Key key) throws GeneralSecurityException {
        throw new GeneralSecurityException("Tink is not available");
    }
}

// Stand-in for Tink's PrimitiveConstructor (Tink is not on the class path). Called members only.
package com.google.crypto.tink.internal;

import com.google.crypto.tink.Key;

import java.security.GeneralSecurityException;

public final class PrimitiveConstructor {
    private PrimitiveConstructor() {
    }

    public interface PrimitiveConstructionFunction<KeyT extends Key, PrimitiveT> {
        PrimitiveT constructPrimitive(KeyT key) throws GeneralSecurityException;
    }
}

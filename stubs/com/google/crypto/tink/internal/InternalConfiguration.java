// Stand-in for Tink's InternalConfiguration (Tink is not on the class path). Called members only.
package com.google.crypto.tink.internal;

public abstract class InternalConfiguration {
}

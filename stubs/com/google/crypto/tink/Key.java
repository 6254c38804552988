// Stand-in for Tink's Key (Tink is not on the class path). Called members only.
package com.google.crypto.tink;

public abstract class Key {
}

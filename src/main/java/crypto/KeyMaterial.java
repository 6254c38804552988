package crypto;

/** Key bytes handed to a cipher step. */
public final class KeyMaterial {
}

package common;

/** Passes times up to and including the expiry time. */
public final class ExpiryGate {
    public final long expiresAt;

    public ExpiryGate(long expiresAt) {
        this.expiresAt = expiresAt;
    }

    public boolean test(long time) {
        return time <= expiresAt;
    }
}

package strings;

/** Builds per-id keys and messages: the prefix followed by the id. */
public final class InvalidTagMessages {
    private InvalidTagMessages() {
    }

    public static String concat(int id, String prefix) {
        return prefix + id;
    }
}

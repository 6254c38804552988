package strings;

/** Builds per-id keys and messages: the prefix followed by the id. */
public final class IdKeys {
    private IdKeys() {
    }

    public static String concat(int id, String prefix) {
        return prefix + id;
    }

    /** Appends prefix and value to sb and returns the whole text. */
    public static String appendValue(StringBuilder sb, String prefix, int value) {
        return sb.append(prefix).append(value).toString();
    }
}

package util;

/** Message of a data-binding root whose tag names another layout variant. */
public final class InvalidTagMessages {
    private InvalidTagMessages() {
    }

    public static String concat(Object tag, String message) {
        return message + tag;
    }
}

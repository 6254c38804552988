package messages;

/**
 * Texts of the data-binding mappers' "invalid tag" errors.
 */
public final class InvalidTagMessages {

    private InvalidTagMessages() {
    }

    /** The message for a root view whose tag does not belong to the layout: prefix + tag. */
    public static String messageFor(Object tag, String prefix) {
        return prefix + tag;
    }

    /** Same as {@link #messageFor}, the form com.jallevia.launcher's mapper calls. */
    public static String format(Object tag, String prefix) {
        return messageFor(tag, prefix);
    }

    /** Appends separator and name to the path being built and gives the whole path. */
    public static String buildPath(StringBuilder path, String separator, String name) {
        return path.append(separator).append(name).toString();
    }
}

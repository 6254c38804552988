package text;

/** Fixed-width text of the colour debug lines. */
public final class TextFormat {
    private TextFormat() {
    }

    /** The text padded with spaces on the right to 3 characters. */
    public static String pad(String text) {
        StringBuilder sb = new StringBuilder(text);
        while (sb.length() < 3) sb.append(' ');
        return sb.toString();
    }

    /** The text padded with zeros on the left to width characters. */
    public static String pad(int width, String text) {
        StringBuilder sb = new StringBuilder();
        for (int i = text.length(); i < width; i++) sb.append('0');
        return sb.append(text).toString();
    }
}

/*
 * Splits text on newline characters and keeps each line that is not blank, trimmed, in its
 * original order.
 */
package app.base;

import java.util.ArrayList;
import java.util.List;

/** Text parsing helpers. */
public final class TextLines {
    private TextLines() {
    }

    /** The non-blank lines of text, trimmed. */
    public static List<String> parseList(String text) {
        ArrayList<String> list = new ArrayList<>();
        // For example "a\n \n b " gives [a, b].
        for (String line : text.split("\n")) {
            if (!line.trim().isEmpty()) {
                list.add(line.trim());
            }
        }
        return list;
    }
}

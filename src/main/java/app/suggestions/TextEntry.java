/*
 * Plain mutable holder of three strings and an int value, with no behaviour.
 */
package app.suggestions;

public final class TextEntry {
    public String primaryText;
    public String secondaryText;
    public String tertiaryText;
    public int value;
}

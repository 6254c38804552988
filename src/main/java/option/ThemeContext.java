package option;

/** What a theme option is checked against to tell whether it is the one in use. */
public interface ThemeContext {
}

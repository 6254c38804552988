package common;

/** Told when the user comes back from a screen; s names the screen. */
public interface BackNavigator {
    void back(String s);
}

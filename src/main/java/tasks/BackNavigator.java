package tasks;

/** Receives a text computed elsewhere (a clock or weather line) to show. */
public interface BackNavigator {
    void back(String text);
}

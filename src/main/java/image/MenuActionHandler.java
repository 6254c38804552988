package image;

/** Runs one action chosen from a search result's long-press menu. */
public interface MenuActionHandler {
    void onAction(int action);
}

package image;

/** Runs one action chosen from a search result's long-press menu. */
public interface DecorationEditFragment {
    void onAction(int action);
}

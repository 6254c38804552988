package preview;

import android.view.View;

/** A preview part of a customisation screen: its root view and who hears of updates. */
public class PreviewSection {
    public View rootView;
    public PreviewListener listener;

    public PreviewSection(View rootView, PreviewListener listener) {
        this.rootView = rootView;
        this.listener = listener;
    }
}

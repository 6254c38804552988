package settings;

import android.app.Activity;

/** A settings screen part that can redraw itself; activity is the screen showing it. */
public interface Refreshable {
    Activity getActivity();

    void refresh();
}

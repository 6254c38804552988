/*
 * Ties visibility to state: the bar spins and shows only while downloading, and when idle or done
 * it is invisible but still takes its place in the layout.
 */
package app.wpadapter;

import android.content.Context;
import android.widget.ProgressBar;

/** The header's download progress: state 0 idle, 1 downloading, 2 done. */
public class ProgressStateView extends ProgressBar {
    public int state;

    public ProgressStateView(Context context) {
        super(context);
        setState(0);
    }

    public void setState(int state) {
        this.state = state;
        setIndeterminate(state == 1);
        setVisibility(state == 1 ? VISIBLE : INVISIBLE);
    }
}

/*
 * Scroll-change listener whose callback has an empty body, so registering it does nothing.
 */
package app.suggestions;

import android.view.ViewTreeObserver;

public final class EmptyScrollListener implements ViewTreeObserver.OnScrollChangedListener {

    public EmptyScrollListener() {
    }

    @Override
    public final void onScrollChanged() {
    }
}

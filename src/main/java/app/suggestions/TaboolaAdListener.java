/*
 * Taboola classic listener that switches an ad container between loading, content and failure
 * views. mode picks the target: 0 means a SidebarTaboolaNews view, and any other value means a
 * TaboolaHolder. Both branches make the same view changes, but only the news branch resets
 * lastRequestTime on failure. The given layout params object is changed in place and set back on
 * the container on each callback.
 */
package app.suggestions;

import android.view.View;
import android.view.ViewGroup;

import com.taboola.android.listeners.TBLClassicListener;
import com.jallevia.slidingmenu.custom.SidebarTaboolaNews;

import app.news.TaboolaHolder;

public final class TaboolaAdListener extends TBLClassicListener {

    public final int mode;
    /**
     * Cast by mode on each callback, so a target whose type doesn't match its mode throws
     * ClassCastException the first time a result arrives.
     */
    public final Object target;
    public final ViewGroup.LayoutParams params;

    public TaboolaAdListener(Object target, ViewGroup.LayoutParams params, int mode) {
        this.mode = mode;
        this.target = target;
        this.params = params;
    }

    @Override
    public final void onAdReceiveFail(String error) {
        switch (this.mode) {
            case 0:
                super.onAdReceiveFail(error);
                SidebarTaboolaNews sidebarTaboolaNews = (SidebarTaboolaNews) this.target;
                // Only the news view branch resets this field; the holder branch has no
                // counterpart.
                sidebarTaboolaNews.lastRequestTime = -1L;
                // The container shrinks to fit the failure view.
                this.params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                sidebarTaboolaNews.adContainer.setLayoutParams(this.params);
                sidebarTaboolaNews.loadingView.setVisibility(View.GONE);
                sidebarTaboolaNews.contentView.setVisibility(View.GONE);
                sidebarTaboolaNews.failedView.setVisibility(View.VISIBLE);
                // INVISIBLE rather than GONE, so the title keeps its space in the layout.
                sidebarTaboolaNews.titleView.setVisibility(View.INVISIBLE);
                return;
            // Same failure steps for a TaboolaHolder, without touching any request time.
            default:
                super.onAdReceiveFail(error);
                this.params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                TaboolaHolder taboolaHolder = (TaboolaHolder) this.target;
                taboolaHolder.adContainer.setLayoutParams(this.params);
                taboolaHolder.loadingView.setVisibility(View.GONE);
                taboolaHolder.contentView.setVisibility(View.GONE);
                taboolaHolder.failedView.setVisibility(View.VISIBLE);
                taboolaHolder.titleView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final void onAdReceiveSuccess() {
        switch (this.mode) {
            case 0:
                super.onAdReceiveSuccess();
                SidebarTaboolaNews sidebarTaboolaNews = (SidebarTaboolaNews) this.target;
                // Loading and failure views are hidden before content is shown, the reverse of the
                // failure path.
                sidebarTaboolaNews.loadingView.setVisibility(View.GONE);
                sidebarTaboolaNews.failedView.setVisibility(View.GONE);
                sidebarTaboolaNews.contentView.setVisibility(View.VISIBLE);
                // The container fills its parent once content is shown.
                this.params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                sidebarTaboolaNews.adContainer.setLayoutParams(this.params);
                sidebarTaboolaNews.titleView.setVisibility(View.VISIBLE);
                return;
            // Same success steps as mode 0, applied to a TaboolaHolder.
            default:
                super.onAdReceiveSuccess();
                TaboolaHolder taboolaHolder = (TaboolaHolder) this.target;
                taboolaHolder.loadingView.setVisibility(View.GONE);
                taboolaHolder.failedView.setVisibility(View.GONE);
                taboolaHolder.contentView.setVisibility(View.VISIBLE);
                this.params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                taboolaHolder.adContainer.setLayoutParams(this.params);
                taboolaHolder.titleView.setVisibility(View.VISIBLE);
        }
    }
}

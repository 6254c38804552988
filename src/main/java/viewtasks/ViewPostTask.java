package viewtasks;

import com.welrovan.theme.store.MineThemeView;

/** A task posted to a view; kind 3 refreshes a "Mine" theme page once its wallpaper is set. */
public final class ViewPostTask implements Runnable {
    public final Object view;
    public final int kind;

    public ViewPostTask(Object view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 3) {
            ((MineThemeView) view).refresh();
        }
    }
}

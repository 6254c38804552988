package menu;

import android.content.Context;

/** The long-press menu of one search result. */
public final class ResultMenu {
    public final Context context;

    public ResultMenu(Context context) {
        this.context = context;
    }
}

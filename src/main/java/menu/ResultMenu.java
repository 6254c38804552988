package menu;

import android.content.Context;
import android.view.View;
import android.widget.PopupMenu;

import com.model.x.launcher.R;

import image.MenuActionHandler;

/** The long-press menu of one search result; each entry's id is the action it runs (100 to 103). */
public final class ResultMenu {
    public final Context context;

    public ResultMenu(Context context) {
        this.context = context;
    }

    /** Shows the menu at the result's row; a chosen entry goes to the handler's onAction. */
    public void show(View anchor, MenuActionHandler handler) {
        PopupMenu popup = new PopupMenu(context, anchor);
        popup.getMenu().add(0, 100, 0, R.string.search_send_to_home);
        popup.getMenu().add(0, 101, 0, R.string.qa_app_info);
        popup.getMenu().add(0, 102, 0, R.string.qa_uninstall);
        popup.getMenu().add(0, 103, 0, R.string.qa_locate);
        popup.setOnMenuItemClickListener(item -> {
            handler.onAction(item.getItemId());
            return true;
        });
        popup.show();
    }
}

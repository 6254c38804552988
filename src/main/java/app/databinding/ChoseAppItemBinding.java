/*
 * Inflates chose_app_item with attach false, so the parent only supplies layout params. It looks
 * up the title and check box once, so a row can be rebound without new findViewById calls.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.model.x.launcher.R;

/** Views of chose_app_item: the app's name and its tick. */
public final class ChoseAppItemBinding implements ViewBinding {
    public final View root;
    public final TextView title;
    public final CheckBox checkBox;

    private ChoseAppItemBinding(View root) {
        this.root = root;
        title = root.findViewById(R.id.title);
        checkBox = root.findViewById(R.id.check_box);
    }

    /**
     * The parent is not changed here; adding the view is left to the caller.
     */
    public static ChoseAppItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new ChoseAppItemBinding(inflater.inflate(R.layout.chose_app_item, parent, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}

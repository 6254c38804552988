/*
 * Inflates lib_home_activity_layout with no parent and keeps the root together with four views
 * found by id under it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.model.x.launcher.R;

/** Views of lib_home_activity_layout: the icon-pack grid in its container, the add and apply buttons. */
public class LibHomeActivityBinding implements ViewBinding {
    private final View root;
    public final View contentContainer;
    public final RecyclerView recyclerView;
    public final View addButton;
    public final View settingsButton;

    /**
     * Each lookup runs once and returns null if the inflated layout has no view with that id.
     */
    private LibHomeActivityBinding(View root) {
        this.root = root;
        contentContainer = root.findViewById(R.id.content_container);
        recyclerView = root.findViewById(R.id.icon_list);
        addButton = root.findViewById(R.id.add_button);
        settingsButton = root.findViewById(R.id.settings_button);
    }

    public static LibHomeActivityBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes are not turned into layout
        // parameters here. The view stays detached until a caller adds it somewhere.
        return new LibHomeActivityBinding(inflater.inflate(R.layout.lib_home_activity_layout, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}

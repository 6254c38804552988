/*
 * Inflates blur_edit and finds its switch and four sliders by id once, so the sheet's code reads
 * fields instead of searching the view tree each time.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.viewbinding.ViewBinding;

import app.decor.view.SeekSlider;

import com.model.x.launcher.R;

/** Views of blur_edit, the blur sheet. */
public final class BlurEditBinding implements ViewBinding {
    public final View root;
    public final Switch blurSwitch;
    public final SeekSlider logoRotate;
    public final SeekSlider logoHorizontal;
    public final SeekSlider logoVertical;
    public final SeekSlider logoSize;

    private BlurEditBinding(View root) {
        this.root = root;
        // findViewById gives null when the layout has no view with that id, so such an id leaves
        // its field null instead of failing here.
        blurSwitch = root.findViewById(R.id.blur_switch);
        logoRotate = root.findViewById(R.id.logo_rotate);
        logoHorizontal = root.findViewById(R.id.logo_horizontal);
        logoVertical = root.findViewById(R.id.logo_vertical);
        logoSize = root.findViewById(R.id.logo_size);
    }

    public static BlurEditBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // With attach true, the inflater returns parent rather than the new layout. Root then
        // becomes parent, and the lookups search parent's whole subtree.
        return new BlurEditBinding(inflater.inflate(R.layout.blur_edit, parent, attach));
    }

    @Override
    public View getRoot() {
        return root;
    }
}

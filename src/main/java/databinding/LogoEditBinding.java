/*
 * Inflates lib_logo_edit_bottom and, in one pass, finds its six sliders, the current-pack label
 * and the picker button by id. The sheet's code then reads these fields rather than searching the
 * views.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.decor.view.SeekSlider;

import com.model.x.launcher.R;

/** Views of lib_logo_edit_bottom, the logo placement sheet. */
public final class LogoEditBinding implements ViewBinding {
    public final View root;
    public final SeekSlider logoRotate;
    public final SeekSlider logoHorizontal;
    public final SeekSlider logoVertical;
    public final SeekSlider logoSize;
    public final SeekSlider packSlider;
    public final SeekSlider packList;
    public final TextView currentIconPack;
    public final Button packPicker;

    /**
     * The lookups happen only at construction. A view added to the tree later is not picked up,
     * and an id absent from the layout leaves its field null.
     */
    private LogoEditBinding(View root) {
        this.root = root;
        logoRotate = root.findViewById(R.id.logo_rotate);
        logoHorizontal = root.findViewById(R.id.logo_horizontal);
        logoVertical = root.findViewById(R.id.logo_vertical);
        logoSize = root.findViewById(R.id.logo_size);
        packSlider = root.findViewById(R.id.pack_slider);
        packList = root.findViewById(R.id.pack_list);
        currentIconPack = root.findViewById(R.id.current_icon_pack);
        packPicker = root.findViewById(R.id.pack_picker);
    }

    public static LogoEditBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // With attach true, inflate returns parent, so root and getRoot are parent and the lookups
        // cover parent's whole subtree.
        return new LogoEditBinding(inflater.inflate(R.layout.lib_logo_edit_bottom, parent, attach));
    }

    @Override
    public View getRoot() {
        return root;
    }
}

/*
 * Inflates lib_color_select and keeps its radio group, the picker wrapper and the OK button.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.viewbinding.ViewBinding;

import com.model.x.launcher.R;

/** Views of lib_color_select, the colour picker dialog. */
public final class ColorSelectBinding implements ViewBinding {
    public final View root;
    public final RadioGroup radioGroup;
    /**
     * Typed as ViewGroup, so child views can be added to it directly.
     */
    public final ViewGroup colorPickerWrapper;
    public final View btnOK;

    private ColorSelectBinding(View root) {
        this.root = root;
        radioGroup = root.findViewById(R.id.radio_group);
        colorPickerWrapper = root.findViewById(R.id.color_picker_wrapper);
        btnOK = root.findViewById(R.id.btn_ok);
    }

    /**
     * attach is passed straight to inflate. With true and a non-null parent, inflate returns the
     * parent rather than the layout root, so root becomes the parent; lookups still find the ids
     * inside it.
     */
    public static ColorSelectBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return new ColorSelectBinding(inflater.inflate(R.layout.lib_color_select, parent, attach));
    }

    @Override
    public View getRoot() {
        return root;
    }
}

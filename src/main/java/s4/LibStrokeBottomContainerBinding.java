/*
 * Inflates the stroke sheet layout and keeps its controls in final fields, looked up once at
 * construction. A binding can only be made through inflate.
 */
package s4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.viewbinding.ViewBinding;

import app.decor.view.SeekSlider;

import com.model.x.launcher.R;

/** Views of lib_stroke_bottom_container, the stroke sheet. */
public final class LibStrokeBottomContainerBinding implements ViewBinding {
    public final View root;
    public final View backButton;
    public final CompoundButton enableSwitch;
    public final SeekSlider widthSlider;
    public final SeekSlider opacitySlider;
    public final View fillColorView;

    /**
     * Each lookup is an implicit cast from the generic findViewById. A mismatched view type throws
     * here, and an absent id leaves that field null.
     */
    private LibStrokeBottomContainerBinding(View root) {
        this.root = root;
        backButton = root.findViewById(R.id.back_button);
        enableSwitch = root.findViewById(R.id.enable_switch);
        widthSlider = root.findViewById(R.id.width_slider);
        opacitySlider = root.findViewById(R.id.opacity_slider);
        fillColorView = root.findViewById(R.id.fill_color_view);
    }

    /**
     * With attach true, LayoutInflater returns parent instead of the sheet, so root becomes parent
     * and the lookups search from it.
     */
    public static LibStrokeBottomContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return new LibStrokeBottomContainerBinding(inflater.inflate(R.layout.lib_stroke_bottom_container, parent, attach));
    }

    @Override
    public View getRoot() {
        // Returns the inflated view held by this binding.
        return root;
    }
}

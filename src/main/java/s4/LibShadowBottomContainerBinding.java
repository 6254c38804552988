/*
 * Inflates the shadow sheet layout and looks up each control once. Callers then reach the controls
 * through final fields instead of repeated findViewById calls. A binding can only be made through
 * inflate.
 */
package s4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.viewbinding.ViewBinding;

import app.decor.view.SeekSlider;

import com.model.x.launcher.R;

/** Views of lib_shadow_bottom_container, the shadow sheet. */
public final class LibShadowBottomContainerBinding implements ViewBinding {
    public final View root;
    public final View backButton;
    public final CompoundButton enableSwitch;
    public final View inStrokeLayout;
    public final CompoundButton inStrokeSwitch;
    public final SeekSlider offsetXSlider;
    public final SeekSlider offsetYSlider;
    public final SeekSlider opacitySlider;
    public final SeekSlider radiusSlider;
    public final View fillColorView;

    /**
     * findViewById is generic, so assigning a view to a CompoundButton or SeekSlider field is a
     * checked cast. A view of the wrong type fails right here with ClassCastException, and an id
     * missing from the layout leaves its field null.
     */
    private LibShadowBottomContainerBinding(View root) {
        this.root = root;
        backButton = root.findViewById(R.id.back_button);
        enableSwitch = root.findViewById(R.id.enable_switch);
        inStrokeLayout = root.findViewById(R.id.in_stroke_layout);
        inStrokeSwitch = root.findViewById(R.id.in_stroke_switch);
        offsetXSlider = root.findViewById(R.id.offset_x_slider);
        offsetYSlider = root.findViewById(R.id.offset_y_slider);
        opacitySlider = root.findViewById(R.id.opacity_slider);
        radiusSlider = root.findViewById(R.id.radius_slider);
        fillColorView = root.findViewById(R.id.fill_color_view);
    }

    /**
     * attach goes straight to LayoutInflater. When it is true, the sheet is added to parent and
     * parent is returned, so root and every lookup start from parent instead of the sheet.
     */
    public static LibShadowBottomContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return new LibShadowBottomContainerBinding(inflater.inflate(R.layout.lib_shadow_bottom_container, parent, attach));
    }

    @Override
    public View getRoot() {
        // Returns the view that inflate produced, as the ViewBinding contract requires.
        return root;
    }
}

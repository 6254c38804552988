/*
 * Holds the views of the decoration settings sheet, each looked up once by id from the inflated
 * root: two lists, five switches, a fill swatch, an import button and five sliders. Callers can
 * create it only through inflate, which inflates lib_decoration_config_bottom_container and wraps
 * the result. getRoot returns that view to ViewBinding users. Every field is final, so a view
 * missing from the layout stays null for the life of the binding.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.decor.view.SeekSlider;

import com.model.x.launcher.R;

/** Views of lib_decoration_config_bottom_container, the decoration sheet. */
public final class DecorationConfigBottomContainerBinding implements ViewBinding {
    public final View root;
    public final RecyclerView decorationRv;
    public final RecyclerView presetRv;
    public final CompoundButton shuffleSwitch;
    public final CompoundButton primaryTargetSwitch;
    public final CompoundButton secondaryTargetSwitch;
    public final CompoundButton displayModeSwitch;
    public final CompoundButton fillColorSwitch;
    public final View fillColorView;
    /** The fill swatch again, under the name the colour-refresh callback reads. */
    public final View colorPreview;
    public final View importButton;
    public final SeekSlider rotationSlider;
    public final SeekSlider scaleSlider;
    public final SeekSlider opacitySlider;
    public final SeekSlider offsetXSlider;
    public final SeekSlider offsetYSlider;

    /**
     * Private, so inflate is the only way in. Every lookup searches the whole tree under root.
     */
    private DecorationConfigBottomContainerBinding(View root) {
        this.root = root;
        decorationRv = root.findViewById(R.id.decoration_rv);
        presetRv = root.findViewById(R.id.preset_rv);
        shuffleSwitch = root.findViewById(R.id.shuffle_switch);
        primaryTargetSwitch = root.findViewById(R.id.primary_target_switch);
        secondaryTargetSwitch = root.findViewById(R.id.secondary_target_switch);
        displayModeSwitch = root.findViewById(R.id.display_mode_switch);
        fillColorSwitch = root.findViewById(R.id.fill_color_switch);
        fillColorView = root.findViewById(R.id.fill_color_view);
        // This is the same object as fillColorView, not a second lookup, so both names always
        // refer to the one swatch.
        colorPreview = fillColorView;
        importButton = root.findViewById(R.id.import_button);
        rotationSlider = root.findViewById(R.id.rotation_slider);
        scaleSlider = root.findViewById(R.id.scale_slider);
        opacitySlider = root.findViewById(R.id.opacity_slider);
        offsetXSlider = root.findViewById(R.id.offset_x_slider);
        offsetYSlider = root.findViewById(R.id.offset_y_slider);
    }

    /**
     * attach is passed straight to LayoutInflater. When it is true, the layout joins parent and
     * the inflater returns parent, so root is then the parent rather than the sheet itself.
     */
    public static DecorationConfigBottomContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return new DecorationConfigBottomContainerBinding(
                inflater.inflate(R.layout.lib_decoration_config_bottom_container, parent, attach));
    }

    @Override
    public View getRoot() {
        return root;
    }
}

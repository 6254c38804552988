/*
 * Holds the views of the texture settings sheet, each found once by id in the inflated
 * lib_texture_config_bottom_container: a texture list, four switches, a fill swatch, an import
 * button and three sliders. inflate is the only way to build it, and getRoot hands the stored root
 * back to ViewBinding callers.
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

/** Views of lib_texture_config_bottom_container, the texture sheet. */
public final class TextureConfigBottomContainerBinding implements ViewBinding {
    public final View root;
    public final RecyclerView textureRv;
    public final CompoundButton enabledSwitch;
    public final CompoundButton primaryTargetSwitch;
    public final CompoundButton secondaryTargetSwitch;
    public final CompoundButton fillColorSwitch;
    public final View fillColorView;
    public final View importButton;
    public final SeekSlider rotationSlider;
    public final SeekSlider scaleSlider;
    public final SeekSlider opacitySlider;

    /**
     * Several ids here, such as the target switches, fill colour, import button and sliders, are
     * also used by the decoration sheet's binding. Each sheet is therefore searched only within
     * its own root to keep them apart.
     */
    private TextureConfigBottomContainerBinding(View root) {
        this.root = root;
        textureRv = root.findViewById(R.id.texture_rv);
        enabledSwitch = root.findViewById(R.id.enabled_switch);
        primaryTargetSwitch = root.findViewById(R.id.primary_target_switch);
        secondaryTargetSwitch = root.findViewById(R.id.secondary_target_switch);
        fillColorSwitch = root.findViewById(R.id.fill_color_switch);
        fillColorView = root.findViewById(R.id.fill_color_view);
        importButton = root.findViewById(R.id.import_button);
        rotationSlider = root.findViewById(R.id.rotation_slider);
        scaleSlider = root.findViewById(R.id.scale_slider);
        opacitySlider = root.findViewById(R.id.opacity_slider);
    }

    /**
     * With attach true the inflater returns parent, which then becomes root and is the tree
     * searched for the ids.
     */
    public static TextureConfigBottomContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return new TextureConfigBottomContainerBinding(
                inflater.inflate(R.layout.lib_texture_config_bottom_container, parent, attach));
    }

    @Override
    public View getRoot() {
        return root;
    }
}

/*
 * Wraps an already inflated colour fill sheet. bind looks up its views and wraps six slider
 * containers in SeekbarContainerBinding, each tagged with the type string its moves are reported
 * under. The plain View fields are only looked up here, but each slider binding installs its
 * change listener when it is constructed.
 */
package app.databinding;

import android.view.View;
import android.widget.Spinner;

import androidx.viewbinding.ViewBinding;

import com.model.x.launcher.R;

/** Views of lib_color_edit_bottom_container, the colour fill sheet (ColorEditFragment). */
public final class ColorEditBottomBinding implements ViewBinding {
    public final View root;
    public final View v1;
    public final View v2;
    public final Spinner colorType;
    public final View gradientLabel;
    public final View layoutGradient;
    public final View angleTitle;
    public final View angleSeekBar;
    public final View angleValue;
    public final View radiusTitle;
    public final View radiusSeekBar;
    public final View radiusValue;
    public final SeekbarContainerBinding sliderAngle;
    public final SeekbarContainerBinding sliderStartX;
    public final SeekbarContainerBinding sliderStartY;
    public final SeekbarContainerBinding sliderRadius;
    public final SeekbarContainerBinding sliderOffsetX;
    public final SeekbarContainerBinding sliderOffsetY;

    private ColorEditBottomBinding(View root) {
        this.root = root;
        v1 = root.findViewById(R.id.v1);
        v2 = root.findViewById(R.id.v2);
        colorType = root.findViewById(R.id.color_type);
        gradientLabel = root.findViewById(R.id.gradient_label);
        layoutGradient = root.findViewById(R.id.layout_gradient);
        angleTitle = root.findViewById(R.id.angle_title);
        angleSeekBar = root.findViewById(R.id.angle_seek_bar);
        angleValue = root.findViewById(R.id.angle_value);
        radiusTitle = root.findViewById(R.id.radius_title);
        radiusSeekBar = root.findViewById(R.id.radius_seek_bar);
        radiusValue = root.findViewById(R.id.radius_value);
        // The types are the names MultiEventHandler (kind 11) edits the ColorInfo by.
        sliderAngle = new SeekbarContainerBinding(root.findViewById(R.id.slider_angle), "angle");
        // The angle runs -180..180, shown as 0..360.
        sliderAngle.sbSlider.setMax(360);
        // Each slider's moves are dropped until its sliderEventListener is set, because the
        // binding forwards only when that field is non-null.
        sliderStartX = new SeekbarContainerBinding(root.findViewById(R.id.slider_start_x), "position_1");
        sliderStartY = new SeekbarContainerBinding(root.findViewById(R.id.slider_start_y), "position_2");
        sliderRadius = new SeekbarContainerBinding(root.findViewById(R.id.slider_radius), "radius");
        // The two offset sliders report as "move_x" and "move_y", while the two start sliders
        // report as "position_1" and "position_2"; the handler has to match these exact strings.
        sliderOffsetX = new SeekbarContainerBinding(root.findViewById(R.id.slider_offset_x), "move_x");
        sliderOffsetY = new SeekbarContainerBinding(root.findViewById(R.id.slider_offset_y), "move_y");
    }

    /**
     * bind does not inflate, so root must already contain every id looked up. A missing plain view
     * just leaves its field null. A missing slider container or its sb_slider makes the
     * SeekbarContainerBinding constructor throw a NullPointerException.
     */
    public static ColorEditBottomBinding bind(View root) {
        return new ColorEditBottomBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}

/*
 * Inflates the long shadow sheet and keeps its on/off switch. It wraps three slider containers in
 * SeekbarContainerBinding with the types angle, opacity and radius. The sliders report moves only
 * once their sliderEventListener is set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.viewbinding.ViewBinding;

import com.model.x.launcher.R;

/** Views of long_shadow_edit, the long shadow sheet. */
public final class LongShadowEditBinding implements ViewBinding {
    public final View root;
    public final Switch btnSwitch;
    public final SeekbarContainerBinding sliderAngle;
    public final SeekbarContainerBinding sliderOpacity;
    public final SeekbarContainerBinding sliderLength;

    private LongShadowEditBinding(View root) {
        this.root = root;
        btnSwitch = root.findViewById(R.id.btn_switch);
        // The types are the names MultiEventHandler (kind 13) edits the LongShadow by.
        sliderAngle = new SeekbarContainerBinding(root.findViewById(R.id.slider_angle), "angle");
        // The angle runs -180..180, shown as 0..360.
        sliderAngle.sbSlider.setMax(360);
        sliderOpacity = new SeekbarContainerBinding(root.findViewById(R.id.slider_opacity), "opacity");
        // The length slider reports under "radius", not "length", so the handler has to match that
        // string.
        sliderLength = new SeekbarContainerBinding(root.findViewById(R.id.slider_length), "radius");
    }

    /**
     * With attach true and a non-null parent, inflate returns the parent, which then becomes root
     * instead of the sheet's own top view.
     */
    public static LongShadowEditBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return new LongShadowEditBinding(inflater.inflate(R.layout.long_shadow_edit, parent, attach));
    }

    @Override
    public View getRoot() {
        return root;
    }
}

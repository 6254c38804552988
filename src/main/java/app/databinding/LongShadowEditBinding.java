package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.viewbinding.ViewBinding;

import app.decor.view.SeekSlider;

import com.model.x.launcher.R;

/** Views of long_shadow_edit, the long shadow sheet. */
public final class LongShadowEditBinding implements ViewBinding {
    public final View root;
    public final Switch btnSwitch;
    public final SeekSlider sliderAngle;
    public final SeekSlider sliderOpacity;
    public final SeekSlider sliderLength;

    private LongShadowEditBinding(View root) {
        this.root = root;
        btnSwitch = root.findViewById(R.id.btn_switch);
        sliderAngle = root.findViewById(R.id.slider_angle);
        sliderOpacity = root.findViewById(R.id.slider_opacity);
        sliderLength = root.findViewById(R.id.slider_length);
    }

    public static LongShadowEditBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return new LongShadowEditBinding(inflater.inflate(R.layout.long_shadow_edit, parent, attach));
    }

    @Override
    public View getRoot() {
        return root;
    }
}

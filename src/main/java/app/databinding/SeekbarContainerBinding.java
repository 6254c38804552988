package app.databinding;

import android.view.View;
import android.widget.SeekBar;

import androidx.viewbinding.ViewBinding;

import com.model.x.launcher.R;

import app.event.MultiEventHandler;

/**
 * Views of lib_seekbar_container, one slider of the editor sheets. Each move of the bar goes to sliderEventListener
 * as (type, progress), type naming the value the slider edits.
 */
public final class SeekbarContainerBinding implements ViewBinding {
    public final View root;
    public final SeekBar sbSlider;
    public final String type;
    public MultiEventHandler sliderEventListener;

    public SeekbarContainerBinding(View root, String type) {
        this.root = root;
        this.type = type;
        sbSlider = root.findViewById(R.id.sb_slider);
        sbSlider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (sliderEventListener != null) {
                    sliderEventListener.onSettingChanged(SeekbarContainerBinding.this.type, progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    @Override
    public View getRoot() {
        return root;
    }
}

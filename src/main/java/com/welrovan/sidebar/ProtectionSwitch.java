package com.welrovan.sidebar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/**
 * The eye-protection switch; checked mirrors its state for the screen's listeners.
 */
public class ProtectionSwitch extends SwitchCompat {

    public boolean checked;

    public ProtectionSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        this.checked = checked;
    }
}

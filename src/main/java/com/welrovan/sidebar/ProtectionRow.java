package com.welrovan.sidebar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.model.x.launcher.R;

/**
 * One row of the eye-protection screen: a title and a value (timeText). A disabled row is dimmed
 * and ignores taps.
 */
public class ProtectionRow extends LinearLayout {

    public boolean enabled = true;
    public TextView timeText;

    public ProtectionRow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        timeText = findViewById(R.id.row_value);
    }

    public void setRowEnabled(boolean enabled) {
        this.enabled = enabled;
        setEnabled(enabled);
        setClickable(enabled);
        setAlpha(enabled ? 1f : 0.4f);
    }
}

/*
 * Inflates activity_icon_shape_setting without a parent and looks up the back button, the shape
 * row and its switch by id once, so callers reach them as final fields.
 */
package com.extra.iconshape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.model.x.launcher.R;

/** The views of activity_icon_shape_setting (a view binding). */
public final class ActivityIconShapeSettingBinding {
    public final View root;
    public final ImageView back;
    public final View shapeRow;
    public final SwitchMaterial shapeSwitch;

    private ActivityIconShapeSettingBinding(View root) {
        this.root = root;
        back = root.findViewById(R.id.icon_shape_back);
        shapeRow = root.findViewById(R.id.icon_shape_row);
        shapeSwitch = root.findViewById(R.id.shape_switch);
    }

    public static ActivityIconShapeSettingBinding inflate(LayoutInflater inflater) {
        // With no parent the root gets no layout params here; setContentView supplies them when
        // the activity attaches it.
        return new ActivityIconShapeSettingBinding(inflater.inflate(R.layout.activity_icon_shape_setting, null, false));
    }
}

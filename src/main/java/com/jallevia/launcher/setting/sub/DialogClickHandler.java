package com.jallevia.launcher.setting.sub;

import android.content.DialogInterface;

import com.liveeffectlib.colorpicker.ColorPickerLayout;
import com.liveeffectlib.ui.ColorPickerDialogFragment;

/** A dialog button's action, by kind. Kind 3: the advanced colour picker's colour becomes the fragment's. */
public class DialogClickHandler implements DialogInterface.OnClickListener {
    private final int kind;
    private final Object owner;
    private final Object view;

    public DialogClickHandler(int kind, Object owner, Object view) {
        this.kind = kind;
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind == 3) {
            ColorPickerDialogFragment fragment = (ColorPickerDialogFragment) owner;
            fragment.color = ((ColorPickerLayout) view).color;
            if (fragment.palette != null) {
                fragment.palette.setColor(fragment.color);
            }
        }
    }
}

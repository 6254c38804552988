package com.jallevia.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import binding.NoVariableBinding;

/** Binding of layout/color_icon_edit_bottom_layout: the layout declares no variables, so nothing is bound. */
public class ColorIconEditBottomLayoutBindingImpl extends NoVariableBinding {
    public ColorIconEditBottomLayoutBindingImpl(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
    }
}

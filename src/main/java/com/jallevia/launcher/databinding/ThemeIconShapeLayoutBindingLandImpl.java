package com.jallevia.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import binding.NoVariableBinding;

/** Binding of layout-land/theme_icon_shape_layout: the layout declares no variables, so nothing is bound. */
public class ThemeIconShapeLayoutBindingLandImpl extends NoVariableBinding {
    public ThemeIconShapeLayoutBindingLandImpl(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
    }
}

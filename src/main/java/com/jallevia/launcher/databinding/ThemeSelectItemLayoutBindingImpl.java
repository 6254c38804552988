package com.jallevia.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import binding.NoVariableBinding;

/** Binding of layout/theme_select_item_layout: the layout declares no variables, so nothing is bound. */
public class ThemeSelectItemLayoutBindingImpl extends NoVariableBinding {
    public ThemeSelectItemLayoutBindingImpl(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
    }
}

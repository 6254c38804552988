package com.jallevia.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import binding.NoVariableBinding;

/** Binding of layout/widget_themes_item_layout: the layout declares no variables, so nothing is bound. */
public class WidgetThemesItemLayoutBindingImpl extends NoVariableBinding {
    public WidgetThemesItemLayoutBindingImpl(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
    }
}

package com.jallevia.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import binding.NoVariableBinding;

/** Binding of layout/flip_widget_config_layout: the layout declares no variables, so nothing is bound. */
public class FlipWidgetConfigLayoutBindingImpl extends NoVariableBinding {
    public FlipWidgetConfigLayoutBindingImpl(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
    }
}

package com.jallevia.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import binding.NoVariableBinding;

/** Binding of layout/flip_widget_config_item: the layout declares no variables, so nothing is bound. */
public class FlipWidgetConfigItemBindingImpl extends NoVariableBinding {
    public FlipWidgetConfigItemBindingImpl(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
    }
}

package com.jallevia.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import binding.NoVariableBinding;

/** Binding of layout/flip_widget_add: the layout declares no variables, so nothing is bound. */
public class FlipWidgetAddBindingImpl extends NoVariableBinding {
    public FlipWidgetAddBindingImpl(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
    }
}

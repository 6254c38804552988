package com.jallevia.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import binding.NoVariableBinding;

/** Binding of layout/custom_text_clock_layout: the layout declares no variables, so nothing is bound. */
public class CustomTextClockLayoutBindingImpl extends NoVariableBinding {
    public CustomTextClockLayoutBindingImpl(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
    }
}

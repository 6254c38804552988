package com.jallevia.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import binding.NoVariableBinding;

/** Binding of layout/clock_free_style_text_clock_layout: the layout declares no variables, so nothing is bound. */
public class ClockFreeStyleTextClockLayoutBindingImpl extends NoVariableBinding {
    public ClockFreeStyleTextClockLayoutBindingImpl(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
    }
}

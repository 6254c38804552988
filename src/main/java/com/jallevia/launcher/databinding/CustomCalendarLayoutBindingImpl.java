package com.jallevia.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import binding.NoVariableBinding;

/** Binding of layout/custom_calendar_layout: the layout declares no variables, so nothing is bound. */
public class CustomCalendarLayoutBindingImpl extends NoVariableBinding {
    public CustomCalendarLayoutBindingImpl(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
    }
}

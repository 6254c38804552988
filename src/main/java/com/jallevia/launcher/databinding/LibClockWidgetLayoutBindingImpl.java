package com.jallevia.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import binding.NoVariableBinding;

/** Binding of layout/lib_clock_widget_layout: the layout declares no variables, so nothing is bound. */
public class LibClockWidgetLayoutBindingImpl extends NoVariableBinding {
    public LibClockWidgetLayoutBindingImpl(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
    }
}

package com.jallevia.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import binding.NoVariableBinding;

/** Binding of layout/clock_theme_list_view: the layout declares no variables, so nothing is bound. */
public class ClockThemeListViewBindingImpl extends NoVariableBinding {
    public ClockThemeListViewBindingImpl(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
    }
}

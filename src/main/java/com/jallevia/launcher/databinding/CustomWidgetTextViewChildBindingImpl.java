package com.jallevia.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import binding.NoVariableBinding;

/** Binding of layout/custom_widget_text_view_child: the layout declares no variables, so nothing is bound. */
public class CustomWidgetTextViewChildBindingImpl extends NoVariableBinding {
    public CustomWidgetTextViewChildBindingImpl(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
    }
}

package com.jallevia.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import binding.NoVariableBinding;

/** Binding of layout/custom_widget_image_view_child: the layout declares no variables, so nothing is bound. */
public class CustomWidgetImageViewChildBindingImpl extends NoVariableBinding {
    public CustomWidgetImageViewChildBindingImpl(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
    }
}

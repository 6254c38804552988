package com.jallevia.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import binding.NoVariableBinding;

/** Binding of layout/custom_widget_shape_image_view_child: the layout declares no variables, so nothing is bound. */
public class CustomWidgetShapeImageViewChildBindingImpl extends NoVariableBinding {
    public CustomWidgetShapeImageViewChildBindingImpl(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
    }
}

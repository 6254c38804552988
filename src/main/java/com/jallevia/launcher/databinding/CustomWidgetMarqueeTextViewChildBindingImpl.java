package com.jallevia.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import binding.NoVariableBinding;

/** Binding of layout/custom_widget_marquee_text_view_child: the layout declares no variables, so nothing is bound. */
public class CustomWidgetMarqueeTextViewChildBindingImpl extends NoVariableBinding {
    public CustomWidgetMarqueeTextViewChildBindingImpl(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
    }
}

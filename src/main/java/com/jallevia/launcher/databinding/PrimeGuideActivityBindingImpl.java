package com.jallevia.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import binding.NoVariableBinding;

/** Binding of layout/prime_guide_activity: the layout declares no variables, so nothing is bound. */
public class PrimeGuideActivityBindingImpl extends NoVariableBinding {
    public PrimeGuideActivityBindingImpl(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
    }
}

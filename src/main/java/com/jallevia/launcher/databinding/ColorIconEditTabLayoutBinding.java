/*
 * Gives typed access to the tab strip and the pager of the colour-icon sheet layout; the subclass
 * maps the views and passes them to the constructor.
 */
package com.jallevia.launcher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.model.x.launcher.R;

/**
 * Binding of color_icon_edit_tab_layout (the colour-icon theme sheet): its tabs and pager.
 */
public abstract class ColorIconEditTabLayoutBinding extends ViewDataBinding {

    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager2 viewPager;

    protected ColorIconEditTabLayoutBinding(DataBindingComponent bindingComponent, View root, TabLayout tabLayout, ViewPager2 viewPager) {
        // 0 is the number of observable fields the binding tracks; none are tracked here.
        super(bindingComponent, root, 0);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ColorIconEditTabLayoutBinding bind(@NonNull View view) {
        // The view must be the root of an inflated color_icon_edit_tab_layout, and the result is
        // cast to this type.
        return (ColorIconEditTabLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.color_icon_edit_tab_layout);
    }
}

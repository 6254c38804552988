/*
 * Holds five views of the prime guide dialog as public final fields that the constructor fills
 * once from views a subclass has already mapped, so the references never change after
 * construction.
 */
package com.jallevia.launcher.databinding;

/**
 * Base binding for the prime guide dialog layout, exposing its views that have ids.
 */
public abstract class PrimeGuideDialogLayoutBinding extends androidx.databinding.ViewDataBinding {

    public PrimeGuideDialogLayoutBinding(final androidx.databinding.DataBindingComponent bindingComponent, final android.view.View root, final android.widget.FrameLayout getVip, final androidx.constraintlayout.widget.ConstraintLayout primeGuideContainer, final android.widget.TextView watchButton, final android.widget.ImageView watchButtonGot, final android.widget.TextView watchVideoCount) {
        // The Object cast picks the ViewDataBinding constructor overload that takes an Object; 0
        // means no observable fields are tracked.
        super((Object) bindingComponent, root, 0);
        this.getVip = getVip;
        this.primeGuideContainer = primeGuideContainer;
        this.watchButton = watchButton;
        this.watchButtonGot = watchButtonGot;
        this.watchVideoCount = watchVideoCount;
    }

    @androidx.annotation.NonNull
    public final android.widget.FrameLayout getVip;
    /**
     * Also the layout root in the shown subclass, which passes slot 0 here.
     */
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout primeGuideContainer;
    @androidx.annotation.NonNull
    public final android.widget.TextView watchButton;
    @androidx.annotation.NonNull
    public final android.widget.ImageView watchButtonGot;
    @androidx.annotation.NonNull
    public final android.widget.TextView watchVideoCount;

}

/*
 * Builds the prime guide dialog binding by mapping the root and seven id'd views in one pass,
 * handing five of them to the base class as its public fields, and keeping only a dirty flag of
 * its own. The public constructor runs mapBindings and forwards the array to the private one,
 * which fills the base fields before tagging the root and invalidating.
 */
package com.jallevia.launcher.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.model.x.launcher.R;

public final class PrimeGuideDialogLayoutBindingImpl extends PrimeGuideDialogLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The root is slot 0 and these ids fill 1 to 7; watch_video, watch_video_msg and prime_msg
        // are mapped but not passed to the base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.watch_video, 1);
        sViewsWithIds.put(R.id.watch_video_count, 2);
        sViewsWithIds.put(R.id.watch_video_msg, 3);
        sViewsWithIds.put(R.id.watch_button, 4);
        sViewsWithIds.put(R.id.watch_button_got, 5);
        sViewsWithIds.put(R.id.get_vip, 6);
        sViewsWithIds.put(R.id.prime_msg, 7);
    }

    private long mDirtyFlags = -1L;

    public PrimeGuideDialogLayoutBindingImpl(@NonNull final View root, @Nullable final androidx.databinding.DataBindingComponent bindingComponent) {
        // 8 slots is the root plus seven ids; the call sits inside this(...) because Java allows
        // no statement before a constructor call, so the array cannot be held in a local first.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    // The views are mapped once and handed to the base binding from the same array.
    private PrimeGuideDialogLayoutBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Argument order follows the base constructor: get_vip from slot 6, the root from 0,
        // watch_button from 4, watch_button_got from 5, watch_video_count from 2.
        super(bindingComponent, root, ((FrameLayout) bindings[6]), ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]), ((TextView) bindings[4]), ((ImageView) bindings[5]), ((TextView) bindings[2]));
        // Same object as primeGuideContainer, since both come from slot 0.
        this.mboundView0 = ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]);
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * This layout has no binding expressions; only the dirty flag is cleared.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    /**
     * Marks the binding dirty and requests a rebind.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

}

/*
 * Routes callbacks from several unrelated interfaces to calls on two stored objects, owner and
 * payload, each cast to the type the called method expects. The type field picks the target only
 * inside execute and onComplete; the other methods ignore it. Owner and payload of the wrong types
 * are not caught when the object is built, only when the callback runs and the cast throws
 * ClassCastException. applyThemePreview is the one method with its own logic: it refreshes a
 * picker preview and publishes the colors of the shown image.
 */
package app.core;

import ads_mobile_sdk.c20;
import ads_mobile_sdk.ei1;
import ads_mobile_sdk.fi1;
import ads_mobile_sdk.i5_2;
import ads_mobile_sdk.ko1;
import ads_mobile_sdk.sg2;
import ads_mobile_sdk.vg;
import ads_mobile_sdk.yz2;

import android.app.WallpaperColors;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.lifecycle.MutableLiveData;

import app.iconmark.IconDecorLoader;

import common.ExpiryGate;

import com.android.wallpaper.model.NetworkWallpaperInfo;
import com.android.wallpaper.util.WallpaperColorWrap;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.model.x.launcher.R;

import preview.PreviewViewHolder;

import crypto.ResultCallback;
import crypto.TaskCallback;
import crypto.KeyMaterial;

import control.ThemeController;

import launcher.widget.ApiLevel;

import timing.TimeoutChecker;

import java.security.GeneralSecurityException;
import java.util.HashMap;

public final class CompositeCallback
        implements SynchronizationGuard.CriticalSection, OnCompleteListener, TaskCallback,
                ResultCallback, CallbackToFutureAdapter.Resolver, TimeoutChecker {
    /**
     * Selects the branch in execute and onComplete; no other method reads it.
     */
    public final int type;
    public final Object owner;
    public final Object payload;

    public CompositeCallback(int type, Object owner, Object payload) {
        this.type = type;
        this.owner = owner;
        this.payload = payload;
    }

    /**
     * Builds the form applyThemePreview needs: type 0, the controller as owner and the image view,
     * whose drawable supplies the colors, as payload.
     */
    public CompositeCallback(WallpaperPickerController wallpaperPickerController, NetworkWallpaperInfo networkWallpaperInfo, ImageView imageView) {
        this.type = 0;
        this.owner = wallpaperPickerController;
        this.payload = imageView;
    }

    /**
     * Passes owner as a Context, payload and the completer to a static helper; the value returned
     * becomes the adapter's debug label for the future.
     */
    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return vg.a((Context) this.owner, (i5_2) this.payload, completer);
    }

    /**
     * Forwards the received blob with owner and payload to a static helper; nothing comes back to
     * the caller.
     */
    @Override
    public void accept(ei1 encryptedBlob) {
        fi1.a((fi1) this.owner, (ko1) this.payload, encryptedBlob);
    }

    /**
     * Delegates to owner with payload as the key material; a GeneralSecurityException from that
     * call reaches the caller unchanged.
     */
    public Object applyCipher(ei1 encryptedBlob) throws GeneralSecurityException {
        return ((sg2) this.owner).a((KeyMaterial) this.payload, encryptedBlob);
    }

    public void applyThemePreview() {
        WallpaperPickerController wallpaperPickerController = (WallpaperPickerController) this.owner;
        PreviewViewHolder previewHolder = wallpaperPickerController.previewHolder;
        // Below API 30 the wallpaper view is added by hand to the anchor's parent; any view
        // already carrying that id is removed first, so repeated calls leave one copy.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            View anchorView = previewHolder.anchorView;
            if (anchorView != null && previewHolder.wallpaperView != null) {
                // Replace a previously added wallpaper view next to the anchor
                ViewGroup parent = (ViewGroup) anchorView.getParent();
                View oldWallpaperView = parent.findViewById(R.id.theme_preview_wallpaper);
                if (oldWallpaperView != null) {
                    parent.removeView(oldWallpaperView);
                }
                previewHolder.wallpaperView.setId(R.id.theme_preview_wallpaper);
                // The size is copied from the view's current width and height, so a view not yet
                // laid out is added at 0 by 0.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(previewHolder.wallpaperView.getWidth(), previewHolder.wallpaperView.getHeight());
                parent.addView(previewHolder.wallpaperView, params);
            }
        }
        Drawable drawable = ((ImageView) this.payload).getDrawable();
        if (drawable != null) {
            WallpaperColorWrap colorWrap = WallpaperColorWrap.fromDrawable(drawable);
            WallpaperViewModel wallpaperViewModel = wallpaperPickerController.wallpaperViewModel;
            // The state LiveData is lazy, so this first access creates it; the colors are
            // published, the shared current value set and the change flag raised only when the new
            // wrap differs from the stored one.
            if (!colorWrap.equals(((MutableLiveData) wallpaperViewModel.stateLiveData.getValue()).getValue())) {
                ((MutableLiveData) wallpaperViewModel.stateLiveData.getValue()).setValue(colorWrap);
                WallpaperColors colors;
                // Where wallpaper colors are supported and present, the shared value is rebuilt
                // from them; otherwise the wrap made from the drawable is used as is.
                if (ApiLevel.supportsWallpaperColors() && (colors = colorWrap.colors) != null) {
                    WallpaperColorWrap.current = WallpaperColorWrap.fromColors(colors);
                } else {
                    WallpaperColorWrap.current = colorWrap;
                }
                wallpaperPickerController.pickerViewModel.getColorsChanged().setValue(Boolean.TRUE);
            }
        }
    }

    /**
     * Accepts a time only when both accept it; payload is not asked when owner already rejects.
     */
    @Override
    public boolean test(long time) {
        return ((IconDecorLoader) this.owner).accepts(time) && ((ExpiryGate) this.payload).test(time);
    }

    /**
     * Types 1 and 2 pick the first two helpers; any other type falls to the HashMap helper.
     */
    @Override
    public Object execute() {
        switch (this.type) {
            case 1:
                return Uploader.a((Uploader) this.owner, (TransportContext) this.payload);
            case 2:
                return Uploader.e((Uploader) this.owner, (Iterable) this.payload);
            default:
                return Uploader.h((Uploader) this.owner, (HashMap) this.payload);
        }
    }

    /**
     * Type 4 hands the task to a static helper with owner and payload; every other type calls
     * owner with payload as a TaskCompletionSource.
     */
    @Override
    public void onComplete(Task task) {
        switch (this.type) {
            case 4:
                c20.a((ThemeController) this.owner, (c20) this.payload, task);
                return;
            default:
                ((yz2) this.owner).a((TaskCompletionSource) this.payload, task);
                return;
        }
    }
}

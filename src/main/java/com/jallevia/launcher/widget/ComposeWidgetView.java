package com.jallevia.launcher.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.jallevia.launcher.LauncherKKWidgetHostView;
import com.jallevia.widget.FreeStyleWrapView;
import com.model.x.launcher.R;

import fenrira.ExpandClickHandler;

/** The compose widget (8032): a photo under a dim layer, a free-style widget over it, and a button to pick the photo. */
public class ComposeWidgetView extends LauncherKKWidgetHostView {
    public FreeStyleWrapView freeStyleWidgetView;
    public String imagePath;
    public int appWidgetId;

    public ComposeWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FreeStyleWrapView getFreeStyleWidgetView() {
        return freeStyleWidgetView;
    }

    /** Builds the widget of this id: its photo layer, its free-style widget and the gallery button. */
    public void setAppWidget(int appWidgetId) {
        this.appWidgetId = appWidgetId;
        removeAllViews();
        ImageView dimImgView = new ImageView(getContext());
        dimImgView.setId(R.id.compose_widget_image);
        dimImgView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        dimImgView.setColorFilter(0x40000000);
        addView(dimImgView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        freeStyleWidgetView = new FreeStyleWrapView(getContext(), null);
        addView(freeStyleWidgetView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // its free style's app slots, as on the free-style widget (8091)
        freeStyleWidgetView.freeStyleState = new freestyle.FreeStyleState(getContext(), appWidgetId);
        freeStyleWidgetView.addView(freeStyleWidgetView.freeStyleState);
        ImageView galleryButton = new ImageView(getContext());
        galleryButton.setId(R.id.compose_widget_gallery);
        galleryButton.setImageResource(R.drawable.compose_widget_gallery);
        int size = (int) (32 * getResources().getDisplayMetrics().density);
        addView(galleryButton, new FrameLayout.LayoutParams(size, size, Gravity.END | Gravity.BOTTOM));
        // Until a photo is picked the widget shows a plain dark image.
        Bitmap placeholder = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        placeholder.eraseColor(0xFF303030);
        dimImgView.setImageBitmap(placeholder);
        configGallery(galleryButton, dimImgView, placeholder, imagePath == null ? "" : imagePath);
    }

    /** A tap on the gallery button lets the user pick the widget's photo. */
    public void configGallery(ImageView galleryButton, ImageView dimImgView, Bitmap bmp, String image) {
        galleryButton.setOnClickListener(new ExpandClickHandler(this, dimImgView, bmp, image, 1));
    }
}

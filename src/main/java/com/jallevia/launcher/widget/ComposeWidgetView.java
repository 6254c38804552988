package com.jallevia.launcher.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.jallevia.widget.FreeStyleWrapView;

import fenrira.ExpandClickHandler;

/** The compose widget: a photo with a dim layer, or a free-style widget inside. */
public class ComposeWidgetView extends FrameLayout {
    public FreeStyleWrapView freeStyleWidgetView;
    public String imagePath;

    public ComposeWidgetView(Context context) {
        super(context);
    }

    public FreeStyleWrapView getFreeStyleWidgetView() {
        return freeStyleWidgetView;
    }

    /** A tap on the gallery button lets the user pick the widget's photo. */
    public void configGallery(ImageView galleryButton, ImageView dimImgView, Bitmap bmp, String image) {
        galleryButton.setOnClickListener(new ExpandClickHandler(this, dimImgView, bmp, image, 1));
    }
}

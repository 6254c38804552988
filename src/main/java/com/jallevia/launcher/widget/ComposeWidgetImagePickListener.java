package com.jallevia.launcher.widget;

import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import imageselect.ImagePickObservable;

/** The picked photo becomes the compose widget's image, under its dim layer. */
public class ComposeWidgetImagePickListener implements ImagePickObservable.OnImagePickListener {
    private final ComposeWidgetView view;
    private final ImageView dimImgView;
    private final Bitmap bmp;
    private final String image;

    public ComposeWidgetImagePickListener(ComposeWidgetView view, ImageView dimImgView, Bitmap bmp, String image) {
        this.view = view;
        this.dimImgView = dimImgView;
        this.bmp = bmp;
        this.image = image;
    }

    @Override
    public void onImagePicked(Uri uri) {
        if (uri == null) {
            // the pick was cancelled: the widget keeps its photo
            return;
        }
        view.imagePath = uri.toString();
        dimImgView.setImageURI(uri);
    }
}

/*
 * A frame that stacks a full-size, centre-cropped image view under a video view that starts
 * hidden. Images and animated gifs are loaded from files into the image view by Glide.
 */
package com.da.config.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import com.bumptech.glide.Glide;

import java.io.File;

/** A promo's media: an image, a gif or a video (the video view shows only for a video). */
public class MediaView extends FrameLayout {
    public final ImageView imageView;
    public final VideoView videoView;

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        videoView = new VideoView(context);
        // Hidden at first; added after the image, so it draws over the image once made visible.
        videoView.setVisibility(View.GONE);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void showImage(File file) {
        // Glide.with(this) ties the load to this view's lifecycle.
        Glide.with(this).load(file).into(imageView);
    }

    public void showGif(File file) {
        // asGif decodes the file as an animated GIF so it plays in the image view.
        Glide.with(this).asGif().load(file).into(imageView);
    }
}

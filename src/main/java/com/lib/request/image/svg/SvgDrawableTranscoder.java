package com.lib.request.image.svg;

import android.graphics.Picture;
import android.graphics.drawable.PictureDrawable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.caverock.androidsvg.SVG;

/**
 * Convert the {@link com.caverock.androidsvg.SVG} object decoded from
 * an SVG stream to a {@link android.graphics.drawable.PictureDrawable}.
 */
public class SvgDrawableTranscoder implements ResourceTranscoder<SVG, PictureDrawable> {

  @Override
  public Resource<PictureDrawable> transcode(Resource<SVG> toTranscode, Options options) {
    SVG svg = toTranscode.get();
    // Each transcode produces a new Picture and wraps it in a fresh PictureDrawable.
    Picture picture = svg.renderToPicture();
    return new SimpleResource<>(new PictureDrawable(picture));
  }

}

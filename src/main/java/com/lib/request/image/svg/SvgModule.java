/*
 * Registers a decoder from InputStream to SVG and a transcoder from SVG to PictureDrawable, so
 * Glide can load SVG sources as PictureDrawables; it changes no builder options.
 */
package com.lib.request.image.svg;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.module.GlideModule;
import com.caverock.androidsvg.SVG;

import java.io.InputStream;

/** Lets Glide load SVG images as PictureDrawables (declared to Glide in the manifest). */
@SuppressWarnings("deprecation")
public class SvgModule implements GlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        // append adds the SVG decoder after any decoders already registered for these classes
        // rather than ahead of them.
        registry.register(SVG.class, PictureDrawable.class, new SvgDrawableTranscoder())
                .append(InputStream.class, SVG.class, new SvgDecoder());
    }
}

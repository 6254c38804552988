package com.liveeffectlib.gif;

import android.net.Uri;

import com.liveeffectlib.LiveEffectItem;

/** A GIF live effect, built in or picked by the user. */
public class GifItem extends LiveEffectItem {
    public boolean builtIn;
    public boolean custom;
    public Uri imageUri;

    public GifItem() {
        super("gif");
    }
}

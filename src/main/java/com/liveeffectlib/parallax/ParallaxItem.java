package com.liveeffectlib.parallax;

import com.liveeffectlib.LiveEffectItem;

/** A parallax wallpaper effect: layer images moved against each other, with its folder's config. */
public class ParallaxItem extends LiveEffectItem {
    public String resourcePath;
    public String config;
    public String previewPath;
    public String[] layerImages = new String[0];

    public ParallaxItem() {
        super("parallax");
    }

    public void setLayerImages(String[] layerImages) {
        this.layerImages = layerImages;
    }
}

package com.liveeffectlib.video;

import com.liveeffectlib.LiveEffectItem;

/** A video played as part of a live wallpaper: a local file or a remote one. */
public class VideoFragmentItem extends LiveEffectItem {
    public String videoPath;
    public boolean remote;
    public boolean local;

    public VideoFragmentItem() {
        super("video");
    }
}

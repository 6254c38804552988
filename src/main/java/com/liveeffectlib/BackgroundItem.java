package com.liveeffectlib;

/** The background entry of the live-effect editor's list. */
public class BackgroundItem extends LiveEffectItem {
    public BackgroundItem() {
        super("background");
    }
}

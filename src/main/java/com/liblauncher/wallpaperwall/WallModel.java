package com.liblauncher.wallpaperwall;

/** State of the wall being edited. */
public class WallModel {
    /** Photos were added or removed, so the wall must be rebuilt before it is set. */
    public boolean changed;
}

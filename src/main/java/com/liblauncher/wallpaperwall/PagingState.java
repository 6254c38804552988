package com.liblauncher.wallpaperwall;

/** Whether the list may load (add) more entries now. */
public class PagingState {
    public boolean canLoadMore = true;
}

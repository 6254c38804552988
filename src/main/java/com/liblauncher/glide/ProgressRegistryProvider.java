package com.liblauncher.glide;

import android.content.Context;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Makes the image-load progress registry of a context: download listeners by URL.
 */
public final class ProgressRegistryProvider {

    public Object get(Context context) {
        return new ConcurrentHashMap<String, Object>();
    }
}

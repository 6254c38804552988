package com.jallevia.launcher.util;

import android.content.Context;
import android.content.ContextWrapper;

import com.liblauncher.glide.ProgressRegistryProvider;

import java.util.HashMap;

/**
 * A context with its own set of main-thread singletons, for previews and tests.
 */
public class MainThreadInitializedObject$SandboxContext extends ContextWrapper {

    private final HashMap<MainThreadInitializedObject, Object> objects = new HashMap<>();

    public MainThreadInitializedObject$SandboxContext(Context base) {
        super(base);
    }

    /** The sandbox's instance of object, made by provider the first time it is asked for. */
    public static Object initObject(MainThreadInitializedObject$SandboxContext context, MainThreadInitializedObject object,
            ProgressRegistryProvider provider) {
        synchronized (context.objects) {
            Object value = context.objects.get(object);
            if (value == null) {
                value = provider.get(context);
                context.objects.put(object, value);
            }
            return value;
        }
    }
}

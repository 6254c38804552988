package com.jallevia.launcher.util;

/**
 * A per-context singleton created on the main thread; sandbox contexts keep their own instances
 * (see MainThreadInitializedObject$SandboxContext).
 */
public class MainThreadInitializedObject<T> {
}

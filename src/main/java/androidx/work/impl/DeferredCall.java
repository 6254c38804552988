package androidx.work.impl;

import ads_mobile_sdk.k93;
import ads_mobile_sdk.oh2;

import com.liblauncher.glide.ProgressRegistryProvider;
import com.jallevia.launcher.util.MainThreadInitializedObject;
import com.jallevia.launcher.util.MainThreadInitializedObject$SandboxContext;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Kinds 0 and 1 are explicit. Any other value takes the default branch, so target, argument and extra must then
 * have the types cast there.
 */
public final class DeferredCall implements Callable {
    public final int kind;
    public final Object target;
    public final Object argument;
    public final Object extra;

    public DeferredCall(Object target, int kind, Object argument, Object extra) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }

    // Runs the call selected by kind.
    @Override
    public final Object call() {
        switch (kind) {
            case 0:
                ArrayList list = (ArrayList) this.argument;
                String text = (String) this.extra;
                return Processor.a((Processor) target, list, text);
            case 1:
                oh2 payload = (oh2) this.argument;
                byte[] bytes = (byte[]) this.extra;
                // The byte array in extra is passed as it is.
                return ((k93) target).b(payload, bytes);
            default:
                ProgressRegistryProvider provider = (ProgressRegistryProvider) this.extra;
                return MainThreadInitializedObject$SandboxContext.initObject((MainThreadInitializedObject$SandboxContext) target, (MainThreadInitializedObject) this.argument, provider);
        }
    }
}

package androidx.work.impl;

import ads_mobile_sdk.k93;
import ads_mobile_sdk.oh2;

import com.liblauncher.glide.ProgressManager$$ExternalSyntheticLambda1;
import com.jallevia.launcher.util.MainThreadInitializedObject;
import com.jallevia.launcher.util.MainThreadInitializedObject$SandboxContext;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Kinds 0 and 1 are explicit. Any other value takes the default branch, so b, c and d must then
 * have the types cast there.
 */
public final class b_2 implements Callable {
    public final int a;
    public final Object b;
    public final Object c;
    public final Object d;

    public b_2(Object owner, int kind, Object payload, Object extra) {
        this.a = kind;
        this.b = owner;
        this.c = payload;
        this.d = extra;
    }

    // Runs the call selected by a.
    @Override
    public final Object call() {
        switch (a) {
            case 0:
                ArrayList payload = (ArrayList) this.c;
                String extra = (String) this.d;
                return Processor.a((Processor) b, payload, extra);
            case 1:
                oh2 payload2 = (oh2) this.c;
                byte[] extra2 = (byte[]) this.d;
                // The byte array in d is passed as it is.
                return ((k93) b).b(payload2, extra2);
            default:
                ProgressManager$$ExternalSyntheticLambda1 extra3 = (ProgressManager$$ExternalSyntheticLambda1) this.d;
                return MainThreadInitializedObject$SandboxContext.initObject((MainThreadInitializedObject$SandboxContext) b, (MainThreadInitializedObject) this.c, extra3);
        }
    }
}

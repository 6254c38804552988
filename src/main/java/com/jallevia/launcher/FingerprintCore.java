/*
 * Wraps FingerprintManager for one callback given at construction. startListening posts a
 * PostedStepRunnable (mode 4) built on this core to the main thread. startAuthenticate checks for
 * a sensor and an enrolled finger, then authenticates with a fresh CancellationSignal. Errors and
 * results both reach the same callback. At most one signal is held, and cancel stops that attempt
 * and forgets it.
 */
package com.jallevia.launcher;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;

/** Fingerprint authentication: listens for a finger with a crypto object and reports to the callback. */
@SuppressWarnings("deprecation")
public class FingerprintCore {
    private final Context mContext;
    private final FingerprintManager.AuthenticationCallback mCallback;
    private final CryptoObjectCreator mCryptoObjectCreator = new CryptoObjectCreator();
    private CancellationSignal mCancellationSignal;

    public FingerprintCore(Context context, FingerprintManager.AuthenticationCallback callback) {
        mContext = context;
        mCallback = callback;
    }

    /** Starts authenticating on the main thread. */
    public void startListening() {
        new Handler(Looper.getMainLooper()).post(new PostedStepRunnable(this, 4));
    }

    public void cancel() {
        // With no attempt running this does nothing, so it can be called more than once.
        if (mCancellationSignal != null) {
            mCancellationSignal.cancel();
            mCancellationSignal = null;
        }
    }

    public static CryptoObjectCreator getCryptoObjectCreator(FingerprintCore core) {
        return core.mCryptoObjectCreator;
    }

    /** Authenticates, or reports "hardware unavailable" when there is no sensor or no enrolled finger. */
    public static void startAuthenticate(FingerprintCore core, FingerprintManager.CryptoObject cryptoObject) {
        FingerprintManager manager = core.mContext.getSystemService(FingerprintManager.class);
        if (manager == null || !manager.isHardwareDetected() || !manager.hasEnrolledFingerprints()) {
            // A missing sensor or finger is reported through the usual error callback, so callers
            // handle it like any other authentication error.
            core.mCallback.onAuthenticationError(FingerprintManager.FINGERPRINT_ERROR_HW_UNAVAILABLE, "fingerprint unavailable");
            return;
        }
        // Stops any earlier attempt first, so a second call doesn't leave the first one listening
        // under a signal that is no longer held.
        core.cancel();
        core.mCancellationSignal = new CancellationSignal();
        // With a null handler, FingerprintManager delivers the callbacks on the main thread.
        manager.authenticate(cryptoObject, core.mCancellationSignal, 0, core.mCallback, null);
    }
}

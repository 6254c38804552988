package crypto;

import ads_mobile_sdk.ei1;

/** Receives an encrypted blob. */
public interface TaskCallback {
    void accept(ei1 encryptedBlob);
}

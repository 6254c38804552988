package crypto;

import ads_mobile_sdk.ei1;

import java.security.GeneralSecurityException;

/** Runs a cipher over an encrypted blob. */
public interface ResultCallback {
    Object applyCipher(ei1 encryptedBlob) throws GeneralSecurityException;
}

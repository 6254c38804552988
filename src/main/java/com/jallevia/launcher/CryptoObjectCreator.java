/*
 * Builds a fingerprint crypto object. It loads the Android key store, creates an AES/CBC/PKCS7 key
 * under a fixed alias if none exists, and returns a cipher initialised for encryption with that
 * key, or null if any step fails.
 */
package com.jallevia.launcher;

import android.hardware.fingerprint.FingerprintManager;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import java.security.KeyStore;
import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

/** Makes the cipher that fingerprint authentication unlocks (an AES key in the Android key store). */
@SuppressWarnings("deprecation")
public class CryptoObjectCreator {
    /**
     * The alias the key is kept under, so the key is generated only by the first call that finds
     * it absent.
     */
    private static final String KEY_NAME = "com.model.x.launcher.fingerprint";

    /** The crypto object, or null when the key store can't give one (authentication then runs without it). */
    public FingerprintManager.CryptoObject getCryptoObject() {
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            // The Android key store has to be loaded, with no input stream, before its aliases can
            // be read.
            keyStore.load(null);
            if (!keyStore.containsAlias(KEY_NAME)) {
                KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
                // Because the key requires user authentication, the cipher can be used only after
                // a successful authentication.
                generator.init(new KeyGenParameterSpec.Builder(KEY_NAME, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                        .setBlockModes(KeyProperties.BLOCK_MODE_CBC).setUserAuthenticationRequired(true)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7).build());
                generator.generateKey();
            }
            // This transformation has to match the key's block mode and padding, or init fails.
            Cipher cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/" + KeyProperties.BLOCK_MODE_CBC + "/"
                    + KeyProperties.ENCRYPTION_PADDING_PKCS7);
            cipher.init(Cipher.ENCRYPT_MODE, (SecretKey) keyStore.getKey(KEY_NAME, null));
            return new FingerprintManager.CryptoObject(cipher);
        } catch (Exception e) {
            return null;
        }
    }
}

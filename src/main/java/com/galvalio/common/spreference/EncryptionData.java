/*
 * Two static calls that undo each other: encrypt turns UTF-8 text into Base64 ciphertext, and
 * decrypt reverses it with the same fixed key and transformation.
 */
package com.galvalio.common.spreference;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES encryption of the user info string kept in preferences, Base64 in and out.
 */
public class EncryptionData {
    /**
     * Both directions must use this same transformation and key, or decrypt fails with a padding
     * error or returns garbled text.
     */
    private static final String ALGORITHM = "AES/ECB/PKCS5Padding";
    private static final byte[] KEY = "galvalio.common!".getBytes(StandardCharsets.UTF_8);

    public static String encrypt(String data) throws Exception {
        Cipher cipher = Cipher.getInstance(ALGORITHM);
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"));
        // NO_WRAP keeps the Base64 on one line with no trailing newline, so the stored value is a
        // single string.
        return Base64.encodeToString(cipher.doFinal(data.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    public static String decrypt(String data) throws Exception {
        Cipher cipher = Cipher.getInstance(ALGORITHM);
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY, "AES"));
        // A null argument throws NullPointerException. Text not produced by encrypt throws too, as
        // bad Base64 or a padding error.
        return new String(cipher.doFinal(Base64.decode(data, Base64.NO_WRAP)), StandardCharsets.UTF_8);
    }
}

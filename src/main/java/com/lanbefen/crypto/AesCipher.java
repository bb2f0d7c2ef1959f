/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, and exchanges the
 * ciphertext as Base64 without line breaks. Both directions rebuild the same 16-byte key from the
 * static secret on every call, so text encrypted here decrypts here. decryptOrSame wraps decrypt
 * for replies that may arrive unencrypted.
 */
package com.lanbefen.crypto;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {

    /**
     * Only the first 16 UTF-8 bytes of this value count toward the key, and a shorter value is
     * padded with zero bytes.
     */
    private static String secretKey = "REPLACE_WITH_SECRET_KEY";
    private static String cipherTransform = "AES/CBC/PKCS5Padding";

    /** The decrypted text, or the text itself when it can't be decrypted (a reply that came back plain). */
    public static String decryptOrSame(String text) {
        try {
            // Any failure returns the input unchanged, including text that is not valid Base64,
            // has the wrong length or has bad padding; a null input comes back as null.
            return new AesCipher().decrypt(text);
        } catch (Exception e) {
            return text;
        }
    }

    public String decrypt(String cipherText) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Cipher cipher = Cipher.getInstance(cipherTransform);
        // The key is copied into a fixed 16-byte array, so a 20-byte secret keeps its first 16
        // bytes and a 10-byte one gets 6 trailing zeros, giving AES-128 either way.
        byte[] key = new byte[16];
        byte[] b = secretKey.getBytes("UTF-8");
        int len = b.length;
        if (len > key.length) {
            len = key.length;
        }
        System.arraycopy(b, 0, key, 0, len);
        SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
        // The key bytes also serve as the IV
        IvParameterSpec ivSpec = new IvParameterSpec(key);
        cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
        byte[] results = cipher.doFinal(Base64.decode(cipherText, Base64.NO_WRAP));
        return new String(results, "UTF-8");
    }

    public String encrypt(String myMessage) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

        Cipher cipher = Cipher.getInstance(cipherTransform);
        byte[] key = new byte[16];
        byte[] b = secretKey.getBytes("UTF-8");
        int len = b.length;
        if (len > key.length) {
            len = key.length;
        }
        System.arraycopy(b, 0, key, 0, len);
        SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
        // The key bytes also serve as the IV
        IvParameterSpec ivSpec = new IvParameterSpec(key);
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
        // PKCS5 padding rounds up to whole 16-byte blocks: a 5-byte message gives 16 bytes, which
        // is 24 Base64 characters, while a 16-byte message gains a full pad block and gives 32
        // bytes.
        byte[] rawCipherData = cipher.doFinal(myMessage.getBytes("UTF-8"));
        String encrypted = Base64.encodeToString(rawCipherData, Base64.NO_WRAP);
        return encrypted;
    }
}

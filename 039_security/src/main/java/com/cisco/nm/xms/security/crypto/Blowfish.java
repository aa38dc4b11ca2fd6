package com.cisco.nm.xms.security.crypto;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Blowfish (ECB, PKCS#5 padding) through the JDK's provider.
 */
public class Blowfish implements IfCipher {
    private static final String TRANSFORMATION = "Blowfish/ECB/PKCS5Padding";

    private SecretKeySpec _Key = null;

    /**
     * Folds the key material into a key of strength bits: each byte of the material is XORed
     * into the key in turn, the material repeating when it is shorter than the key.
     */
    public void generateKey(final byte[] keyMaterial, final int strength) throws InvalidKeyException {
        if (keyMaterial == null || keyMaterial.length == 0)
            throw new InvalidKeyException("no key material");
        byte[] key = new byte[strength / 8];
        int n = Math.max(key.length, keyMaterial.length);
        for (int i = 0; i < n; i++)
            key[i % key.length] ^= keyMaterial[i % keyMaterial.length];
        _Key = new SecretKeySpec(key, "Blowfish");
    }

    public byte[] encrypt(final byte[] data) throws InvalidKeyException {
        return run(Cipher.ENCRYPT_MODE, data);
    }

    public byte[] decrypt(final byte[] data) throws InvalidKeyException {
        return run(Cipher.DECRYPT_MODE, data);
    }

    private byte[] run(final int mode, final byte[] data) throws InvalidKeyException {
        if (_Key == null) throw new InvalidKeyException("no key generated");
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(mode, _Key);
            return cipher.doFinal(data);
        } catch (GeneralSecurityException e) {
            throw new InvalidKeyException(e.getMessage());
        }
    }
}

package com.cisco.nm.xms.security.crypto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.Arrays;

import org.junit.Test;

/** A passphrase key encrypts and decrypts; another key does not give the text back. */
public class SymmetricCryptoTest {
    @Test
    public void passphraseKeyRoundTrips() throws Exception {
        byte[] text = "community string: s3cret".getBytes("UTF-8");
        SymmetricCryptoKey key = SymmetricCrypto.generateKey("a passphrase");
        assertEquals("Blowfish", key.getAlgorithm());
        byte[] sealed = SymmetricCrypto.encrypt(text, key);
        assertFalse(Arrays.equals(text, Arrays.copyOf(sealed, text.length)));
        assertArrayEquals(text, SymmetricCrypto.decrypt(sealed, SymmetricCrypto.generateKey("a passphrase")));

        SymmetricCryptoKey other = SymmetricCrypto.generateKey(new byte[8]);
        try {
            assertFalse(Arrays.equals(text, SymmetricCrypto.decrypt(sealed, other)));
        } catch (InvalidKeyException expected) {
            // bad padding under the wrong key
        }
    }

    @Test(expected = InvalidKeyException.class)
    public void nullKeyIsRefused() throws Exception {
        SymmetricCrypto.encrypt(new byte[1], null);
    }
}

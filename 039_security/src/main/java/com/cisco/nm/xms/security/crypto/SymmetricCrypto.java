/*
 * Builds Blowfish-backed keys from raw bytes or a passphrase and encrypts or decrypts byte arrays
 * with them. Both public generateKey overloads fix the algorithm and strength and delegate to the
 * private one, which wraps a keyed Blowfish object inside a SymmetricCryptoKey. encrypt and
 * decrypt then read that object back out of the key's package-visible _Cipher field and cast it to
 * Blowfish, so a key must come from generateKey before either of them can use it.
 */
package com.cisco.nm.xms.security.crypto;

/**
 * <p>
 * Title: SymmetricCrypto Description: Wrapper / convenience class for using the
 * xms.security.crypto package. Allows simple symmetric-key based encryption
 * using a passphrase or direct key.
 * </p>
 */

public class SymmetricCrypto {
    public static final int ALGORITHM_BLOWFISH = 1;

    private final static int STRENGTH = 64;

    public final static SymmetricCryptoKey generateKey(final byte[] keyMaterial) throws InvalidKeyException {
        return generateKey(ALGORITHM_BLOWFISH, STRENGTH, keyMaterial);
    }

    public final static SymmetricCryptoKey generateKey(final String passphrase) throws InvalidKeyException {
        // getBytes uses the platform default charset, so a passphrase with non-ASCII characters
        // can yield different keys under different default encodings.
        return generateKey(ALGORITHM_BLOWFISH, STRENGTH, passphrase.getBytes());
    }

    private final static SymmetricCryptoKey generateKey(final int algorithm, final int strength, final byte[] keyMaterial) throws InvalidKeyException {
        SymmetricCryptoKey _Key = null;
        if (algorithm == ALGORITHM_BLOWFISH) {
            Blowfish blowfish = new Blowfish();
            blowfish.generateKey(keyMaterial, strength);
            // The key stores the cipher object itself and no encoded bytes, so getEncoded on this
            // key returns null.
            _Key = new SymmetricCryptoKey("Blowfish", "x809", blowfish);
        } else throw new InvalidKeyException("Unsupported algorithm");
        return _Key;
    }

    public final static byte[] encrypt(final byte[] _Data, final SymmetricCryptoKey _Key) throws InvalidKeyException {
        byte[] result = null;
        if (_Key == null) throw new InvalidKeyException("SymmetricCryptoKey is null");

        // Keys made with the byte-array constructor of SymmetricCryptoKey have a null _Cipher and
        // are rejected here.
        if (_Key._Cipher == null) throw new InvalidKeyException("Unsupported cipher");

        if (_Key.getAlgorithm().equals("Blowfish")) {
            Blowfish _Cipher = (Blowfish) _Key._Cipher;
            result = _Cipher.encrypt(_Data);
        } else throw new InvalidKeyException("Undefined cipher");

        return result;
    }

    public final static byte[] decrypt(final byte[] _Data, final SymmetricCryptoKey _Key) throws InvalidKeyException {
        byte[] result = null;
        if (_Key == null) throw new InvalidKeyException("SymmetricCryptoKey is null");

        if (_Key._Cipher == null) throw new InvalidKeyException("Unsupported cipher");

        if (_Key.getAlgorithm().equals("Blowfish")) {
            Blowfish _Cipher = (Blowfish) _Key._Cipher;
            result = _Cipher.decrypt(_Data);
        } else throw new InvalidKeyException("Undefined cipher");

        return result;
    }
}

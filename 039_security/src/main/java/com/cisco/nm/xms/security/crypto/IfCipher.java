package com.cisco.nm.xms.security.crypto;

/**
 * A symmetric cipher holding its key, as a SymmetricCryptoKey carries it.
 */
public interface IfCipher {
    public byte[] encrypt(byte[] data) throws InvalidKeyException;

    public byte[] decrypt(byte[] data) throws InvalidKeyException;
}

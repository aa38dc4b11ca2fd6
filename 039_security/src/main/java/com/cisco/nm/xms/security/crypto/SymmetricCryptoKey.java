package com.cisco.nm.xms.security.crypto;

import java.security.Key;

public class SymmetricCryptoKey implements Key {
    /**
     * Creates a key with just the _Algorithm, _Format and raw _Key material.
     * This is useful when converting an array of bytes directly into a key.
     *
     * @param _Algorithm String
     * @param _Format String
     * @param _Encoded byte[]
     */
    SymmetricCryptoKey(String _Algorithm, String _Format, byte[] _Encoded) {
        this._Algorithm = _Algorithm;
        this._Format = _Format;
        this._Encoded = _Encoded;
        _Cipher = null;
    }

    SymmetricCryptoKey(String _Algorithm, String _Format, IfCipher _Cipher) {
        this._Algorithm = _Algorithm;
        this._Format = _Format;
        this._Encoded = null;
        this._Cipher = _Cipher;
    }

    /**
     * Returns the description of the algorithm used for this key.
     * @return String
     */
    public final String getAlgorithm() {
        return _Algorithm;
    }

    /**
     * Returns the encoding format of this key.
     * @return String
     */
    public final String getFormat() {
        return _Format;
    }

    /**
     * Returns the byte array format of this key.
     * @return byte[]
     */
    public final byte[] getEncoded() {
        return _Encoded;
    }

    private String _Algorithm = null;
    private String _Format = null;
    private byte[] _Encoded = null;
    IfCipher _Cipher;
}

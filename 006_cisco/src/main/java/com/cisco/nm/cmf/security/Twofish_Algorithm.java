package com.cisco.nm.cmf.security;

import java.security.InvalidKeyException;

import org.bouncycastle.crypto.engines.TwofishEngine;
import org.bouncycastle.crypto.params.KeyParameter;

/**
 * The Twofish block cipher: 16-byte blocks under a key of 8 to 32 bytes. makeKey turns the key's
 * bytes into a session key; each block is encrypted or decrypted on its own (no chaining). Bouncy
 * Castle's TwofishEngine does the cipher's work.
 */
public class Twofish_Algorithm {
    static final int BLOCK_SIZE = 16;

    public int blockSize() {
        return BLOCK_SIZE;
    }

    /** The session key of the key's bytes (8, 16, 24 or 32 of them). */
    public Object makeKey(byte[] k) throws InvalidKeyException {
        if (k == null || k.length < 8 || k.length > 32 || k.length % 8 != 0)
            throw new InvalidKeyException("a Twofish key has 8, 16, 24 or 32 bytes");
        return new KeyParameter(k);
    }

    /** The encryption of the block of in that starts at inOffset. */
    public byte[] blockEncrypt(byte[] in, int inOffset, Object sessionKey) {
        return process(true, in, inOffset, sessionKey);
    }

    /** The decryption of the block of in that starts at inOffset. */
    public byte[] blockDecrypt(byte[] in, int inOffset, Object sessionKey) {
        return process(false, in, inOffset, sessionKey);
    }

    private static byte[] process(boolean encrypt, byte[] in, int inOffset, Object sessionKey) {
        TwofishEngine engine = new TwofishEngine();
        engine.init(encrypt, (KeyParameter) sessionKey);
        byte[] out = new byte[BLOCK_SIZE];
        engine.processBlock(in, inOffset, out, 0);
        return out;
    }
}

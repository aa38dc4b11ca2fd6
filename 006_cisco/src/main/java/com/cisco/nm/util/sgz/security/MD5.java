package com.cisco.nm.util.sgz.security;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** The MD5 message digest, fed in parts: reset, update, then digest. */
public class MD5 {
    private final MessageDigest _md;

    public MD5() throws NoSuchAlgorithmException {
        _md = MessageDigest.getInstance("MD5");
    }

    public void reset() {
        _md.reset();
    }

    public void update(byte[] data, int offset, int length) {
        _md.update(data, offset, length);
    }

    /** The digest of what was fed since the last reset, which starts the next one. */
    public byte[] digest() {
        return _md.digest();
    }
}

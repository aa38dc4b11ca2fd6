package com.cisco.nm.dcm.cs.framework.net.tacacs;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The MD5 digest of the data given in pieces, for the TACACS+ pseudo pad.
 */
public class MD5 {
    private final MessageDigest md;

    public MD5() {
        try {
            md = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException ex) {
            throw new IllegalStateException("MD5 is not available", ex);
        }
    }

    public void update(byte[] data) {
        md.update(data);
    }

    /** The digest of everything given so far; the digest then starts over. */
    public byte[] digest() {
        return md.digest();
    }
}

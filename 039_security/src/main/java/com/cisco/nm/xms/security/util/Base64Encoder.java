package com.cisco.nm.xms.security.util;

import java.util.Base64;

/**
 * Encodes the bytes it is made with as Base64 text.
 */
public class Base64Encoder {
    private byte[] data;

    public Base64Encoder(byte[] data) {
        this.data = data;
    }

    public String processBytes() {
        return Base64.getEncoder().encodeToString(data);
    }
}

package com.cisco.nm.xms.security.util;

import java.util.Base64;

/**
 * Decodes the Base64 text it is made with.
 */
public class Base64Decoder {
    private String text;

    public Base64Decoder(String text) {
        this.text = text;
    }

    public byte[] processByteString() throws Base64FormatException {
        try {
            return Base64.getDecoder().decode(text.replaceAll("\\s", ""));
        } catch (IllegalArgumentException e) {
            throw new Base64FormatException(e.getMessage());
        }
    }
}

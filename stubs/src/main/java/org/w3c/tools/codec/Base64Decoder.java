/*
 * Stand-in for the Base64 coder of the Jigsaw tools (org.w3c.tools.codec, not served by a
 * registry), handing on to java.util.Base64. See README.md, "Stand-ins".
 */
package org.w3c.tools.codec;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Stand-in for the Jigsaw codec (not served by a registry): the bytes of Base64 text as a string
 * of ISO-8859-1 characters, handing on to java.util.Base64.
 */
public class Base64Decoder {
    private final String input;

    public Base64Decoder(String input) {
        this.input = input;
    }

    public String processString() throws Base64FormatException {
        try {
            return new String(Base64.getMimeDecoder().decode(input), StandardCharsets.ISO_8859_1);
        } catch (IllegalArgumentException ex) {
            throw new Base64FormatException(ex.getMessage());
        }
    }
}

/*
 * Stand-in for the Base64 coder of the Jigsaw tools (org.w3c.tools.codec, not served by a
 * registry), handing on to java.util.Base64. See README.md, "Stand-ins".
 */
package org.w3c.tools.codec;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Stand-in for the Jigsaw codec (not served by a registry): Base64 of a string whose characters
 * are bytes (ISO-8859-1), handing on to java.util.Base64.
 */
public class Base64Encoder {
    private final String input;

    public Base64Encoder(String input) {
        this.input = input;
    }

    public String processString() {
        return Base64.getEncoder().encodeToString(input.getBytes(StandardCharsets.ISO_8859_1));
    }
}

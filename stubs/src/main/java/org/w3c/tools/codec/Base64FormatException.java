/*
 * Stand-in for the Base64 coder of the Jigsaw tools (org.w3c.tools.codec, not served by a
 * registry), handing on to java.util.Base64. See README.md, "Stand-ins".
 */
package org.w3c.tools.codec;

/**
 * Stand-in for the Jigsaw codec (not served by a registry): the text is not valid Base64.
 */
public class Base64FormatException extends Exception {
    private static final long serialVersionUID = 1L;

    public Base64FormatException(String msg) {
        super(msg);
    }
}

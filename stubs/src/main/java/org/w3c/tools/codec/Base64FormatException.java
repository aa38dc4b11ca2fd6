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

package com.cisco.nm.dcm.cs.framework.net.radius;

/**
 * Exception thrown when problems are encountered decoding a RADIUS attribute.
 */
public class RadiusDecodingException extends RadiusException {
    /**
     * Empty constructor for creating a RadiusDecodingException.
     */
    public RadiusDecodingException() {
    }

    /**
     * Constructor for creating a RadiusDecodingException with a custom message.
     *
     * @param s the custom message to include
     */
    public RadiusDecodingException(String s) {
        // This is a checked exception, so every parse path must declare or handle it.
        super(s);
    }
}

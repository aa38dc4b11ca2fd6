package com.cisco.nm.dcm.cs.framework.net.radius;

/**
 * Exception thrown when problems are encountered encoding a RADIUS attribute.
 */
public class RadiusEncodingException extends RadiusException {
    /**
     * Empty constructor for creating a RadiusEncodingException.
     */
    public RadiusEncodingException() {
    }

    /**
     * Constructor for creating a RadiusEncodingException with a custom message.
     *
     * @param s the custom message to include
     */
    public RadiusEncodingException(String s) {
        // This is checked and separate from the decoding exception, so callers can tell encode
        // failures from parse failures.
        super(s);
    }
}

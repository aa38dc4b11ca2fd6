package com.cisco.nm.dcm.cs.framework.net.radius;

/**
 * Base exception thrown when problems are encountered dealing with
 * a RADIUS attribute.
 */
public class RadiusException extends Exception {
    /**
     * Empty constructor for creating a RadiusException.
     */
    public RadiusException() {
    }

    /**
     * Constructor for creating a RadiusException with a custom message.
     *
     * @param s the custom message to include
     */
    public RadiusException(String s) {
        // This is the common checked base, so callers can catch both decoding and encoding
        // failures in one place.
        super(s);
    }
}

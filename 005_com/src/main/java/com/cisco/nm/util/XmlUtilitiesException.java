package com.cisco.nm.util;

/**
 * Exception thrown during execution of XmlUtilities
 * 
 */
public class XmlUtilitiesException extends Exception {

    private static final long serialVersionUID = -9108282080462742026L;

    /**
     * XML Utilities Exception
     * 
     * @param message
     */
    public XmlUtilitiesException(String message) {
        // The message alone, with no underlying cause.
        super(message);
    }

    /**
     * XML Utilities Exception
     * 
     * @param message
     * @param source
     */
    public XmlUtilitiesException(String message, Throwable source) {
        // Keeps the original exception as the cause, so its stack trace is kept.
        super(message, source);
    }
}

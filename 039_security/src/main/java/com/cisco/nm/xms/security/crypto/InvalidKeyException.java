package com.cisco.nm.xms.security.crypto;

/**
 * Thrown when a key cannot be made or does not fit the data it is used on.
 */
public class InvalidKeyException extends Exception {
    public InvalidKeyException(String msg) {
        super(msg);
    }
}

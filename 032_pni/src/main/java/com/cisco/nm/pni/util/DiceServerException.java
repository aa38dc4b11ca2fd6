package com.cisco.nm.pni.util;

/**
 * Thrown when a call to the DICE server (the device layer that reads devices through DICE) fails;
 * the message tells which call.
 */
public class DiceServerException extends Exception {

    public DiceServerException(String message) {
        super(message);
    }
}

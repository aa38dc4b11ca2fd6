/*
 * Checks at construction that a value is null, the exact text "not set", or text that
 * Integer.parseInt accepts, and throws a checked Exception otherwise.
 */
package com.cisco.nm.dcm.app.cli;

/**
 * Accepts a value that is either "not set" or an integer.
 * 
 */
public class IdsNotSetValidator {

    public IdsNotSetValidator(String value) throws Exception {
        if (value == null || "not set".equals(value)) {
            return;
        }
        try {
            Integer.parseInt(value);
        } catch (NumberFormatException e) {
            throw new Exception("Invalid value: " + value + ", either \"not set\" or numbers.");
        }
    }

    /**
     * A missing argument raises ArrayIndexOutOfBoundsException, which is caught and printed like a
     * validation failure.
     */
    public static void main(String[] args) {
        try {
            new IdsNotSetValidator(args[0]);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}

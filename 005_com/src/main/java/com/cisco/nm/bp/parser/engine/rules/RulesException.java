package com.cisco.nm.bp.parser.engine.rules;

/**
 * Thrown when a rules file cannot be loaded.
 */
public class RulesException extends Exception {

    private static final long serialVersionUID = 1L;

    public RulesException(String message) {
        super(message);
    }

    public RulesException(String message, Throwable cause) {
        super(message, cause);
    }
}

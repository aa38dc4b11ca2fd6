/*
 * Checked exception for rule-engine failures, carrying an optional message and an optional
 * underlying cause.
 */
package com.cisco.nm.pal.simplerulesengine;

public class RuleException extends Exception {
	private static final long serialVersionUID = 5343384886669714937L;

	public RuleException() {
    }

    public RuleException(String text) {
        super(text);
    }

    public RuleException(String text, Throwable throwable) {
        super(text, throwable);
    }
}

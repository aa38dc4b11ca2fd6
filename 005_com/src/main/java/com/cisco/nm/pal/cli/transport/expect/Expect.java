/*
 * Base for matchers, each carrying an integer code set at construction.
 */
package com.cisco.nm.pal.cli.transport.expect;

public abstract class Expect {
	private int value;

	protected Expect(int value) {
		this.value = value;
	}

	public abstract String logString();

	public int getValue() {
		return value;
	}
}

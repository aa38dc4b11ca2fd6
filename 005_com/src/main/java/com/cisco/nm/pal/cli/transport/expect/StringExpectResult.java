/*
 * Match result holding the accepted text; its element count is the text's length.
 */
package com.cisco.nm.pal.cli.transport.expect;

public class StringExpectResult extends ExpectResult {
	private String matched;

	public StringExpectResult(String matched, Expect expect) {
		super(expect);
		this.matched = matched;
	}

	public String getMatched() {
		return matched;
	}

	public int getElementsMatched() {
		return matched.length();
	}
}

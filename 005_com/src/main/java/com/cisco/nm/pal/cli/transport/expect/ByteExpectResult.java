/*
 * Match result holding the bytes a byte matcher accepted; the element count is their length.
 */
package com.cisco.nm.pal.cli.transport.expect;

public class ByteExpectResult extends ExpectResult {
	private byte[] matched;

	public ByteExpectResult(byte[] matched, Expect expect) {
		super(expect);
		
		this.matched = matched;
	}

	public byte[] getMatched() {
		return matched;
	}

	public int getElementsMatched() {
		return matched.length;
	}
}

/*
 * Empty, non-completing TL1 result with no consumed text and no message.
 */
package com.cisco.nm.pal.cli.transport.expect.tl1;

public class TL1TimeIntervalExpectResult extends TL1ExpectResult {
	public TL1TimeIntervalExpectResult(TL1Expect expect) {
		super("", 0, false, expect, null, null);
	}
}

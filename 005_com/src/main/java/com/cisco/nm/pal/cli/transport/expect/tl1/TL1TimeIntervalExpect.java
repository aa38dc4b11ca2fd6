/*
 * TL1 matcher that ignores the input and fires once the current time passes a fixed deadline in
 * epoch milliseconds, returning an empty, non-completing result.
 */
package com.cisco.nm.pal.cli.transport.expect.tl1;

import com.cisco.nm.pal.cli.session.CliSessionDescription;

public class TL1TimeIntervalExpect extends TL1Expect {
	private long keepaliveIntervalTime;

	public TL1TimeIntervalExpect(int value, long keepaliveIntervalTime) {
		super(value);
		
		this.keepaliveIntervalTime = keepaliveIntervalTime;
	}
	
	public TL1ExpectResult attemptMatch(CliSessionDescription cliSesssion, String input, String smallInput, int smallPosition) {
		// The comparison is strict, so nothing fires during the deadline millisecond itself.
		if (System.currentTimeMillis() > keepaliveIntervalTime)
			return new TL1TimeIntervalExpectResult(this);
		
		return null;
	}

	@Override
	public String logString() {
		return "TL1 keepalive interval expect";
	}
}

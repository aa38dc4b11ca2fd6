/*
 * Result of a TL1 match that also carries the pre-parse data, the parsed message and a completion
 * flag chosen by the matcher. Its element count adds the length of skipped messages to the matched
 * text.
 */
package com.cisco.nm.pal.cli.transport.expect.tl1;

import com.cisco.nm.pal.cli.session.tl1.message.TL1Message;
import com.cisco.nm.pal.cli.session.tl1.message.TL1OutputMessage;
import com.cisco.nm.pal.cli.transport.expect.StringExpectResult;

public class TL1ExpectResult extends StringExpectResult {
	private TL1Message.TL1PreParseResult preParseResult;
	private TL1OutputMessage tl1OutputMessage;
	private int consumed;
	private boolean completing;

	public TL1ExpectResult(String matched, int consumed, boolean completing, TL1Expect expect, TL1Message.TL1PreParseResult preParseResult, TL1OutputMessage tl1OutputMessage) {
		super(matched, expect);
		this.consumed = consumed;
		this.completing = completing;
		this.preParseResult = preParseResult;
		this.tl1OutputMessage = tl1OutputMessage;
	}

	/**
	 * Example: 20 skipped characters followed by a 30-character message give 50, the span from the
	 * start of the input.
	 */
	public int getElementsMatched() {
		return getMatched().length() + consumed;
	}
	
	public boolean isCompleting() {
		return completing;
	}

	public TL1Message.TL1PreParseResult getPreParseResult() {
		return preParseResult;
	}

	public TL1OutputMessage getTl1OutputMessage() {
		return tl1OutputMessage;
	}
}

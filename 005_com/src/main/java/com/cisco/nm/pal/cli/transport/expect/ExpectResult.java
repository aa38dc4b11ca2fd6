package com.cisco.nm.pal.cli.transport.expect;

public abstract class ExpectResult {
	private Expect expect;

	public ExpectResult(Expect expect) {
		this.expect = expect;
	}

	public Expect getInputMatcher() {
		return expect;
	}

	/**
	 * The count of input elements this match used, so the caller can drop them from its buffer.
	 */
	public abstract int getElementsMatched();

	/* By default isCompleting is always true. When the hit value is returned a match is considered
	 * successful and potentially a command is completing.
	 */
	public boolean isCompleting() {
		return true;
	}
}

/*
 * Diff result for a test that threw an exception, reporting the message as actual text and an
 * empty expected text.
 */
package com.cisco.nm.util.unit.xft;

import com.cisco.nm.run.FunctionResultDetails;

public class XftExceptionDiffResult extends XftDiffResult {
	public Exception exception;
	
	public XftExceptionDiffResult(FunctionResultDetails resultDetails, String message, Exception exception) {
		// Passed is fixed to false, so an exception result never counts as passing.
		super(resultDetails, false, message);
		this.exception = exception;
	}

	@Override
	public String getActual() {
		return description;
	}

	@Override
	public String getExpected() {
		return "";
	}
}

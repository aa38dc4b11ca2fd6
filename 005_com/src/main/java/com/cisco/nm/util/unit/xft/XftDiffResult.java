/*
 * Abstract outcome of one function test, holding result details, a pass flag and a description;
 * subclasses supply the actual and expected text.
 */
package com.cisco.nm.util.unit.xft;

import com.cisco.nm.run.FunctionResultDetails;

public abstract class XftDiffResult {
	public FunctionResultDetails resultDetails;
	public boolean passed;
	public String  description;
	/**
	 * The constructor never sets this, so it stays null until a caller assigns it.
	 */
	public String  visitedFlow;
	
	public XftDiffResult(FunctionResultDetails resultDetails, boolean passed, String description) {
		this.resultDetails = resultDetails;
		this.description = description;
		this.passed = passed;
	}
	
	public abstract String getActual();
	public abstract String getExpected();
}

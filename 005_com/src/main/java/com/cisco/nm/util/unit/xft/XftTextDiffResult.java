/*
 * A diff result whose expected and actual documents are plain strings, which getExpected and
 * getActual return unchanged. The pass state and the message go to XftDiffResult.
 */
package com.cisco.nm.util.unit.xft;

import com.cisco.nm.run.FunctionResultDetails;

public class XftTextDiffResult extends XftDiffResult
{
	public String documentExpected;
	public String documentActual;
	
	public XftTextDiffResult ( FunctionResultDetails resultDetails, boolean passed, String message, String documentExpected, String documentActual)
	{
		super(resultDetails, passed, message);
		this.documentActual     = documentActual;
		this.documentExpected   = documentExpected;
	}			

	@Override
	public String getActual()
	{
		return documentActual;
	}

	@Override
	public String getExpected()
	{
		return documentExpected;
	}
}

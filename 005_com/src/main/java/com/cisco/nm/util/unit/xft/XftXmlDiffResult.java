/*
 * A diff result that holds the expected and actual DOM documents and turns each into
 * pretty-printed XML text when asked. It also records whether elements were compared in any order.
 */
package com.cisco.nm.util.unit.xft;

import com.cisco.nm.run.FunctionResultDetails;
import com.cisco.nm.util.XmlUtilities;

import org.w3c.dom.Document;

public class XftXmlDiffResult extends XftDiffResult
{
	public Document documentExpected;
	public Document documentActual;
	/**
	 * Only stored here; neither getter reads it.
	 */
	public boolean compareElementsInAnyOrder;

	public XftXmlDiffResult ( FunctionResultDetails resultDetails, boolean passed, String message, Document documentExpected, Document documentActual, boolean compareElementsInAnyOrder)
	{
		super(resultDetails, passed, message);
		this.documentActual     = documentActual;
		this.documentExpected   = documentExpected;
		this.compareElementsInAnyOrder = compareElementsInAnyOrder;
	}

	@Override
	public String getActual()
	{
		// A null document yields "" rather than being passed to prettyPrint.
		if (documentActual == null)
		{
			return "";
		}
		return XmlUtilities.prettyPrint(documentActual);
	}

	@Override
	public String getExpected()
	{
		if (documentExpected == null)
		{
			return "";
		}

		return XmlUtilities.prettyPrint(documentExpected);
	}
}

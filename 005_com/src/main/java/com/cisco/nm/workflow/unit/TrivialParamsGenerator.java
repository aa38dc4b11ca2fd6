/*
 * ParamsGenerator that returns the input document object itself, so the params are exactly the
 * generator document.
 */
package com.cisco.nm.workflow.unit;

import org.w3c.dom.Document;

public class TrivialParamsGenerator implements ParamsGenerator {
	public Document generateParamsDocument(Document paramsGeneratorDocument) throws ParamsGeneratorException
	{
		return paramsGeneratorDocument;
	}

}

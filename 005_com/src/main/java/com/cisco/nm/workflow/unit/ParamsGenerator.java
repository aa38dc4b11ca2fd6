/*
 * Contract that turns a params-generator XML document into a generated params document.
 */
package com.cisco.nm.workflow.unit;

import org.w3c.dom.Document;

public interface ParamsGenerator {
	public Document generateParamsDocument(Document paramsGeneratorDocument) throws ParamsGeneratorException;
}

/*
 * Parses a canned data set from XML, wraps it in a CannedDataProviderImpl and installs it on the
 * function context, for the expression function system.setCannedData. The argument may be a whole
 * document or an element; a document is reduced to its root element before loading. XML that
 * cannot be read or loaded fails with xde.canned.FormatError. A context that already has a
 * provider fails with xde.canned.StateError, and the existing provider is left in place.
 */
package com.cisco.nm.expression.function.system.system;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.expression.function.runrecord.CannedDataProvider;
import com.cisco.nm.expression.function.runrecord.CannedDataProviderImpl;
import com.cisco.nm.expression.function.runrecord.CannedDataSet;
import com.cisco.nm.util.types.TypeException;
import com.cisco.nm.util.types.Value;

import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class SetCannedDataFunction extends Function {

	public SetCannedDataFunction() {
		super("system.setCannedData",
				"Add a canned data set to the current FunctionContext. " +
						"The canned data set is specified in XML form. " +
						"Throws an exception if the canned data set cannot be created or " +
						"if the context already has a canned data provider. " +
						"Returns TRUE otherwise",
				new String[] {"cannedDataSetXml"});
	}

	/**
	 * @see Function#call
	 */
	public Value call(FunctionContext context, List<Value> parameters) throws FunctionException {

		if (parameters.size() != 1) {
			throw new FunctionException("xde.builtin.WrongNumberOfParameters",
					"Incorrect number of parameters");
		}
		
		Node cannedDataSetXml;
		try {
			// Conversion errors from the Value are reported as FormatError, keeping the original
			// TypeException as the cause.
			cannedDataSetXml = parameters.get(0).asInternalXml();
        } catch (TypeException te) {
        	throw new FunctionException("xde.canned.FormatError", "The canned data set XML was not valid XML: " + te.getMessage(), te);
        }
		if (cannedDataSetXml instanceof Document) {
			cannedDataSetXml = ((Document) cannedDataSetXml).getDocumentElement();
		}
		// After unwrapping, anything that is not an element, such as a text node, is rejected.
		if (cannedDataSetXml.getNodeType() != Node.ELEMENT_NODE) {
			throw new FunctionException("xde.canned.FormatError", "The canned data set XML was not an element");
		}
		Element cannedDataSetElem = (Element) cannedDataSetXml;
		CannedDataSet cannedDataSet = new CannedDataSet();
		try {
			cannedDataSet.loadFromXml(cannedDataSetElem);
		} catch (TypeException te) {
			throw new FunctionException("xde.canned.FormatError", "Unable to create canned data set from XML: " + te.getMessage(), te);
		}
		CannedDataProviderImpl cannedDataProviderImpl = new CannedDataProviderImpl(cannedDataSet);
		
		// The provider check comes after parsing, so malformed XML is reported as FormatError even
		// when a provider is already set.
		CannedDataProvider currentCannedDataProvider = context.getCannedDataProvider();
		if (currentCannedDataProvider != null) {
			throw new FunctionException("xde.canned.StateError", "Function context already has a canned data provider.");
		}
		
		// Only one provider can be set on a context through this function; a second call fails at
		// the check above.
		context.setCannedDataProvider(cannedDataProviderImpl);
		return new Value(Boolean.TRUE);
	}
}

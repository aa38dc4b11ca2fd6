/*
 * Replays a recorded function call that ended in an exception. The exception's name and message
 * are kept as strings, saved as a "name" attribute plus a CDATA "message" child, and exposed as
 * properties under two keys. Loading and saving let the superclass handle the same element first,
 * then add these two fields. replay never returns normally: it either rebuilds the recorded
 * FunctionException or throws CannedDataException when FunctionException.validExceptionName
 * rejects the stored name.
 */
package com.cisco.nm.expression.function.runrecord;

import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.XmlUtilities;
import com.cisco.nm.util.properties.ObjectProperties;
import com.cisco.nm.util.types.TypeException;
import com.cisco.nm.util.types.Value;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class FunctionInvocationExceptionResult extends FunctionInvocationRecord {

	public static final String FUNCTION_EXCEPTION_NAME = "FUNCTION_EXCEPTION_NAME";
	public static final String FUNCTION_EXCEPTION_MESSAGE = "FUNCTION_EXCEPTION_MESSAGE ";

	private String functionExceptionName;
	private String functionExceptionMessage;

	/**
	 * Both fields start as empty strings rather than null, so a fresh record saves and reports
	 * empty text.
	 */
	public FunctionInvocationExceptionResult() {
		this.functionExceptionName = "";
		this.functionExceptionMessage = "";
	}

	public String getFunctionExceptionName() {
		return functionExceptionName;
	}

	public void setFunctionExceptionName(String functionExceptionName) {
		this.functionExceptionName = functionExceptionName;
	}

	public String getFunctionExceptionMessage() {
		return functionExceptionMessage;
	}

	public void setFunctionExceptionMessage(String functionExceptionMessage) {
		this.functionExceptionMessage = functionExceptionMessage;
	}


	@Override
	public void loadFromXml(Element functionInvocationRecordElement) throws TypeException {
		super.loadFromXml(functionInvocationRecordElement);

		String nameString = XmlUtilities.getAttributeValue(functionInvocationRecordElement, "name", "");
		setFunctionExceptionName(nameString);

		// A missing "message" child leaves the current message unchanged, which for a new record
		// is the empty string from the constructor. The name instead falls back to "" when its
		// attribute is absent.
		Element messageElement = XmlUtilities.findNodeByName(functionInvocationRecordElement, "message");
		if (messageElement != null) {
			setFunctionExceptionMessage(XmlUtilities.getTextContent(messageElement));
		}
	}

	@Override
	public void saveToXml(Document document, Element functionInvocationRecordElement) {
		super.saveToXml(document, functionInvocationRecordElement);

		XmlUtilities.setAttributeValue(document, functionInvocationRecordElement, "name", getFunctionExceptionName());
		XmlUtilities.appendCDataElement(document, functionInvocationRecordElement, "message", getFunctionExceptionMessage());

	}

	@Override
	public ObjectProperties getProperties() {
		ObjectProperties properties = super.getProperties();
		properties.setProperty(FUNCTION_EXCEPTION_NAME, getFunctionExceptionName());
		properties.setProperty(FUNCTION_EXCEPTION_MESSAGE, getFunctionExceptionMessage());
		return properties;
	}

	@Override
	public void setPropertiesInternal(ObjectProperties properties) {
		// Own fields are set before delegating to the superclass. The public setProperties in
		// InvocationRecord calls this method and then notifies listeners, so listeners see every
		// field already updated.
		setFunctionExceptionName((String)properties.getProperty(FUNCTION_EXCEPTION_NAME, ""));
		setFunctionExceptionMessage((String)properties.getProperty(FUNCTION_EXCEPTION_MESSAGE, ""));
		super.setPropertiesInternal(properties);
	}

	@Override
	public String toString() {
		return "thread " + getThreadingKey() + " function exception";
	}

	@Override
	public Value replay() throws FunctionException, CannedDataException {
		// The name is checked first so that a name which cannot form a FunctionException raises
		// CannedDataException. This keeps bad stored data apart from the replayed function failure
		// thrown below.
		if (!FunctionException.validExceptionName(getFunctionExceptionName())) {
			throw new CannedDataException("Cannot construct function exception with name " + getFunctionExceptionName());
		}
		throw new FunctionException(getFunctionExceptionName(), getFunctionExceptionMessage());
	}

}

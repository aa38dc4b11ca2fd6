/*
 * Replays a recorded function call that returned normally. The result's type name and its text
 * form are kept as strings, saved as a "type" attribute plus a CDATA "value" child, and exposed as
 * properties. replay turns them back into a Value through createValue.
 */
package com.cisco.nm.expression.function.runrecord;

import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.XmlUtilities;
import com.cisco.nm.util.properties.ObjectProperties;
import com.cisco.nm.util.types.TypeException;
import com.cisco.nm.util.types.Value;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class FunctionInvocationNormalResult extends FunctionInvocationRecord {

	public static final String RESULT_TYPE = "RESULT_TYPE";
	public static final String RESULT_VALUE = "RESULT_VALUE";

	private String resultType;
	private String resultValue;

	/**
	 * The type defaults to the STRING enum name, so a fresh record holds a type name that
	 * createValue can resolve.
	 */
	public FunctionInvocationNormalResult() {
		this.resultType = Value.ValueType.STRING.name();
		this.resultValue = "";
	}

	public String getResultType() {
		return resultType;
	}

	public void setResultType(String resultType) {
		this.resultType = resultType;
	}

	public String getResultValue() {
		return resultValue;
	}

	public void setResultValue(String resultValue) {
		this.resultValue = resultValue;
	}

	@Override
	public void loadFromXml(Element functionInvocationRecordElement) throws TypeException {
		super.loadFromXml(functionInvocationRecordElement);

		// An absent "type" attribute yields "", which is no ValueType name, so replaying such a
		// record throws CannedDataException. A missing "value" child keeps the prior value.
		String typeString = XmlUtilities.getAttributeValue(functionInvocationRecordElement, "type", "");
		setResultType(typeString);

		Element valueElement = XmlUtilities.findNodeByName(functionInvocationRecordElement, "value");
		if (valueElement != null) {
			setResultValue(XmlUtilities.getTextContent(valueElement));
		}
	}

	@Override
	public void saveToXml(Document document, Element deviceInteractionRecordElement) {
		super.saveToXml(document, deviceInteractionRecordElement);

		XmlUtilities.setAttributeValue(document, deviceInteractionRecordElement, "type", getResultType());
		XmlUtilities.appendCDataElement(document, deviceInteractionRecordElement, "value", getResultValue());
	}

	@Override
	public ObjectProperties getProperties() {
		ObjectProperties properties = super.getProperties();
		properties.setProperty(RESULT_TYPE, getResultType());
		properties.setProperty(RESULT_VALUE, getResultValue());
		return properties;
	}

	@Override
	public void setPropertiesInternal(ObjectProperties properties) {
		setResultType((String)properties.getProperty(RESULT_TYPE, ""));
		setResultValue((String)properties.getProperty(RESULT_VALUE, ""));
		super.setPropertiesInternal(properties);
	}

	@Override
	public String toString() {
		return "thread " + getThreadingKey() + " result";
	}

	@Override
	public Value replay() throws FunctionException, CannedDataException {
		// createValue resolves the type with ValueType.valueOf; for example, "STRING" with
		// contents "abc" builds a string Value. An unknown type, a null value or a TypeException
		// is wrapped in CannedDataException.
		return createValue(getResultType(), getResultValue());
	}

}

/*
 * Holds a list of strings as one comma-joined text and moves it between rule properties and a
 * CDATA XML element named by the tag. Parsing and joining go through two private helpers. A null
 * list stands for missing or malformed text.
 */
package com.cisco.nm.bp.parser.engine.rule.impl.properties;

import com.cisco.nm.bp.parser.engine.rule.RuleProperties;
import com.cisco.nm.util.XmlUtilities;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class StringListProperty extends Property {
	/**
	 * Accepts one or more comma-separated tokens with no whitespace and no empty entries, for
	 * example a,b,c matches but a,,b, "a, b" and empty text do not.
	 */
	private static Pattern expr = Pattern.compile("([^\\s,]+,)*[^\\s,]+");
	
	private List<String> value = null;
	
	public StringListProperty(String propertyName, String tagName) {
		super(propertyName, tagName);
	}

	public List<String> getValue() {
		return this.value;
	}
	
	@Override
	public void setPropertiesFromValue(RuleProperties properties) {
		properties.setProperty(getPropertyName(),getStringFromList(value));
	}

	@Override
	public void setValueFromProperties(RuleProperties properties) {
		// A missing property defaults to empty text, which fails the pattern and leaves value
		// null.
		String strValue = properties.getProperty(getPropertyName(),"").toString();
		value = getListFromString(strValue);
	}

	@Override
	public void setXmlFromValue(Document doc, Element subRuleElement) {
		// A null list writes no element at all, while an empty list writes an element with empty
		// text.
		if (value == null) return;
		
		String strValue = getStringFromList(value);
		
		XmlUtilities.appendCDataElement(doc,subRuleElement,getTagName(),strValue);
	}

	@Override
	public void setValueFromXml(Element subRuleElement) {
		String strValue = XmlUtilities.getNodeContentsByName(subRuleElement,getTagName(),"");
		value = getListFromString(strValue);
	}
	
	private List<String> getListFromString(String strValue) {
		// Text that fails the pattern gives null rather than an empty list, so "x, y" reads back
		// as null.
		if (!expr.matcher(strValue).matches()) {
			return null;
		}
		
		List<String> valueList = new ArrayList<String>();
		String[] values = strValue.split(",");
		
		for (String valueString : values) {
			valueList.add(valueString);
		}
		return valueList;
	}
	
	private String getStringFromList(List<String> valueList) {
		// Null and empty lists both give empty text, so either one reads back as null.
		if (valueList == null || valueList.isEmpty()) {
			return "";
		}
		
		StringBuffer strValue = new StringBuffer();
		for (String entry : valueList) {
			// A comma is added once text has already been written, so [x, y] gives x,y.
			if (strValue.length() != 0) {
				strValue.append(",");
			}
			strValue.append(entry);
		}
		return strValue.toString();
	}

	
}

/*
 * Holds one Integer rule setting. It writes its text form into RuleProperties and into a CDATA
 * element, and parses text back on both reads.
 */
package com.cisco.nm.bp.parser.engine.rule.impl.properties;

import com.cisco.nm.bp.parser.engine.rule.RuleProperties;
import com.cisco.nm.util.XmlUtilities;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class IntegerProperty extends Property {

    private Integer defaultValue;
    private Integer value;

    public IntegerProperty(String propertyName, String tagName, Integer defaultValue) {
        super(propertyName, tagName);
        this.defaultValue = defaultValue;
        setValue(defaultValue);
    }

    public Integer getValue() {
        return value;
    }

    public void setValue(Integer value) {
        this.value = value;
    }

    public void setPropertiesFromValue(RuleProperties properties) {
        // Stored as a String, so readers of the properties get text such as "42" rather than an
        // Integer.
        properties.setProperty(getPropertyName(), getValue().toString());
    }

    public void setValueFromProperties(RuleProperties properties) {
        // toString and then new Integer accept either a stored Integer or its text; non-numeric
        // text throws NumberFormatException.
        setValue(new Integer(properties.getProperty(getPropertyName(), defaultValue).toString()));
    }

    public void setXmlFromValue(Document doc, Element subRuleElement) {
        XmlUtilities.appendCDataElement(doc, subRuleElement, getTagName(), getValue().toString(), defaultValue.toString());
    }

    public void setValueFromXml(Element subRuleElement) {
        // Nothing is caught here, so tag text like "4x" passes NumberFormatException to the
        // caller.
        setValue(new Integer(XmlUtilities.getNodeContentsByName(subRuleElement, getTagName(), defaultValue.toString())));
    }
}

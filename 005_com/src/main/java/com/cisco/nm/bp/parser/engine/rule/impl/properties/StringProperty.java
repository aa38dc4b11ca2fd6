/*
 * Holds a plain string rule setting, written to RuleProperties as it is and to XML as a CDATA
 * element, with the default as the fallback on both reads. Subclasses override setValue to derive
 * extra state from each new value.
 */
package com.cisco.nm.bp.parser.engine.rule.impl.properties;

import com.cisco.nm.bp.parser.engine.rule.RuleProperties;
import com.cisco.nm.util.XmlUtilities;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class StringProperty extends Property {

    private String defaultValue;
    private String value;
    
    public StringProperty(String propertyName, String tagName, String defaultValue) {
        super(propertyName, tagName);
        this.defaultValue = defaultValue;
        // Goes through setValue, so a subclass override runs here, before that subclass's field
        // initializers.
        setValue(defaultValue);
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
    
    public void setDefaultValue(String value) {
        // Affects only later fallbacks; the current value is left unchanged.
        this.defaultValue = value;
    }
    
    public void setPropertiesFromValue(RuleProperties properties) {
        properties.setProperty(getPropertyName(), getValue());
    }

    public void setValueFromProperties(RuleProperties properties) {
        // toString lets a non-String entry be taken as its text.
        setValue(properties.getProperty(getPropertyName(), defaultValue).toString());
    }

    public void setXmlFromValue(Document doc, Element subRuleElement) {
        XmlUtilities.appendCDataElement(doc, subRuleElement, getTagName(), getValue(), defaultValue);
    }

    public void setValueFromXml(Element subRuleElement) {
        setValue(XmlUtilities.getNodeContentsByName(subRuleElement, getTagName(), defaultValue));
    }
}

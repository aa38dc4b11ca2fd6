/*
 * Holds one Boolean rule setting and moves it between a RuleProperties entry and a child XML
 * element named by the tag. Both reads fall back to the default, and the constructor seeds the
 * current value from it.
 */
package com.cisco.nm.bp.parser.engine.rule.impl.properties;

import com.cisco.nm.bp.parser.engine.rule.RuleProperties;
import com.cisco.nm.util.XmlUtilities;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class BooleanProperty extends Property {

    private Boolean defaultValue;
    private Boolean value;

    public BooleanProperty(String propertyName, String tagName, Boolean defaultValue) {
        super(propertyName, tagName);
        this.defaultValue = defaultValue;
        setValue(defaultValue);
    }

    public Boolean getValue() {
        return value;
    }

    public void setValue(Boolean value) {
        this.value = value;
    }

    public void setPropertiesFromValue(RuleProperties properties) {
        properties.setProperty(getPropertyName(), getValue());
    }

    public void setValueFromProperties(RuleProperties properties) {
        // The stored object is cast, so a non-Boolean entry under this name throws
        // ClassCastException.
        setValue((Boolean) properties.getProperty(getPropertyName(), defaultValue));
    }

    public void setXmlFromValue(Document doc, Element subRuleElement) {
        XmlUtilities.appendTextElement(doc, subRuleElement, getTagName(), getValue().toString(), defaultValue.toString());
    }

    public void setValueFromXml(Element subRuleElement) {
        // parseBoolean gives true only for "true" in any letter case, so "yes" or "1" become
        // false.
        setValue(Boolean.parseBoolean(XmlUtilities.getNodeContentsByName(subRuleElement, getTagName(), defaultValue.toString())));
    }
}

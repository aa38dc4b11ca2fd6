/*
 * Base for one named rule setting. Each subclass keeps its own value and implements four transfers
 * between that value, a RuleProperties entry keyed by propertyName, and an XML child element named
 * tagName.
 */
package com.cisco.nm.bp.parser.engine.rule.impl.properties;

import com.cisco.nm.bp.parser.engine.rule.RuleProperties;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public abstract class Property {

    private String propertyName;
    private String tagName;

    public Property(String propertyName, String tagName) {
        this.propertyName = propertyName;
        this.tagName = tagName;
    }

    public String getPropertyName() {
        return propertyName;
    }

    public String getTagName() {
        return tagName;
    }

    public abstract void setPropertiesFromValue(RuleProperties properties);
    public abstract void setValueFromProperties(RuleProperties properties);
    public abstract void setXmlFromValue(Document doc, Element subRuleElement);
    public abstract void setValueFromXml(Element subRuleElement);
}

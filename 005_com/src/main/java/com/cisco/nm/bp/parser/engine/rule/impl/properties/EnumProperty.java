/*
 * Holds a setting of type T, usually an enum, and copies it to and from RuleProperties and XML.
 * Reading from XML looks the text up through T's static valueOf(String), so any class with that
 * method works, and any failure falls back to the default.
 */
package com.cisco.nm.bp.parser.engine.rule.impl.properties;

import com.cisco.nm.bp.parser.engine.rule.RuleProperties;
import com.cisco.nm.util.XmlUtilities;

import java.lang.reflect.Method;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class EnumProperty<T> extends Property {

    private T defaultValue;
    private T value;

    public EnumProperty(String propertyName, String tagName, T defaultValue) {
        super(propertyName, tagName);
        this.defaultValue = defaultValue;
        setValue(defaultValue);
    }

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }

    public void setPropertiesFromValue(RuleProperties properties) {
        properties.setProperty(getPropertyName(), getValue());
    }

    @SuppressWarnings("unchecked")
    public void setValueFromProperties(RuleProperties properties) {
        // The cast is unchecked, so a stored object of another type fails only where the value is
        // later used.
        setValue((T) properties.getProperty(getPropertyName(), defaultValue));
    }

    public void setXmlFromValue(Document doc, Element subRuleElement) {
        XmlUtilities.appendTextElement(doc, subRuleElement, getTagName(), getValue().toString(), defaultValue.toString());
    }

    @SuppressWarnings("unchecked")
    public void setValueFromXml(Element subRuleElement) {
        try {
            // The method is found on the default's runtime class, so T needs no Class parameter.
            Method valueOfMethod = defaultValue.getClass().getMethod("valueOf", new Class[] { String.class });
            String newValue = XmlUtilities.getNodeContentsByName(subRuleElement, getTagName(), defaultValue.toString());
            newValue = valueLoadConversion(newValue);
            setValue((T) valueOfMethod.invoke(null, new Object[] { newValue }));
        }
        catch (Exception e) {
            setValue(defaultValue);
        }
    }

    /**
     * Hook for subclasses to rewrite the XML text before the valueOf lookup; the base returns it
     * unchanged.
     */
    protected String valueLoadConversion(String input) {
        return input;
    }
}

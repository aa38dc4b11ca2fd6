/*
 * Keeps a string-to-string map setting encoded as text like "a=1,b=2", both in RuleProperties and
 * in a CDATA element. Text goes through getMapFromString and back through getStringFromMap. There
 * is no default: the value starts null and becomes null for any text that fails to parse.
 */
package com.cisco.nm.bp.parser.engine.rule.impl.properties;

import com.cisco.nm.bp.parser.engine.rule.RuleProperties;
import com.cisco.nm.util.XmlUtilities;

import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Pattern;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class StringMapProperty extends Property {

    // One or more comma-separated key=value pairs
    private static Pattern expr = Pattern.compile("(\\S+=\\S+,)*\\S+=\\S+");

    private Map<String, String> value = null;

    public StringMapProperty(String propertyName, String tagName) {
        super(propertyName, tagName);
    }

    public Map<String, String> getValue() {
        return value;
    }

    public void setPropertiesFromValue(RuleProperties properties) {
        properties.setProperty(getPropertyName(), getStringFromMap(value));
    }

    public void setValueFromProperties(RuleProperties properties) {
        String strValue = properties.getProperty(getPropertyName(), "").toString();
        value = getMapFromString(strValue);
    }

    public void setXmlFromValue(Document doc, Element subRuleElement) {
        // A null map adds no element, while setPropertiesFromValue stores an empty string for it.
        if (value == null) {
            return;
        }
        String strValue = getStringFromMap(value);
        XmlUtilities.appendCDataElement(doc, subRuleElement, getTagName(), strValue);
    }

    public void setValueFromXml(Element subRuleElement) {
        String strValue = XmlUtilities.getNodeContentsByName(subRuleElement, getTagName(), "");
        value = getMapFromString(strValue);
    }

    public static Map<String, String> getMapFromString(String strValue) {
        // The empty string fails here and gives null. "a=1,,b=2" passes because \S also matches
        // commas, and the missing '=' check below rejects it.
        if (!expr.matcher(strValue).matches()) {
            return null;
        }
        Map<String, String> result = new TreeMap<String, String>();
        // Example: "b=2,a=1" splits into "b=2" and "a=1", and the TreeMap orders the keys, giving
        // {a=1, b=2}.
        String[] pairs = strValue.split("\\s*,\\s*");
        for (String pair : pairs) {
            // Splitting at the first '=' keeps any later ones in the value, so "a=b=c" maps a to
            // "b=c"; a repeated key keeps its last value.
            int index = pair.indexOf('=');
            if (index < 0) {
                return null;
            }
            String key = pair.substring(0, index);
            String value = pair.substring(index + 1);
            result.put(key, value);
        }
        return result;
    }

    public static String getStringFromMap(Map<String, String> map) {
        if (map == null) {
            return "";
        }
        StringBuilder strValue = new StringBuilder();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            strValue.append(entry.getKey()).append("=").append(entry.getValue());
            strValue.append(",");
        }
        if (strValue.length() > 0) {
            // Drops the trailing comma. Entries follow the map's iteration order, which is sorted
            // by key for maps built by getMapFromString.
            strValue.setLength(strValue.length() - 1);
        }
        return strValue.toString();
    }
}

/*
 * Keeps a string setting that is also compiled as a regular expression each time it is set, and
 * records whether escaping would change it.
 */
package com.cisco.nm.bp.parser.engine.rule.impl.properties;

import com.cisco.nm.util.RegexUtil;

import java.util.regex.Pattern;

public class RegExProperty extends StringProperty {

    private Pattern  pattern      = null;
    private boolean  containsRegEx = false;

    public RegExProperty(String propertyName, String tagName, String defaultValue) {
        super(propertyName, tagName, defaultValue);
    }

   @Override
    public void setValue(String value) {
    	// The plain string is stored first, so getValue returns it even when compiling fails.
    	super.setValue(value);
        pattern = null;
        containsRegEx = false;
        try {
            // An empty string keeps pattern null, and containsRegEx stays false.
            if (value.length() > 0) {
                pattern = Pattern.compile(value);
                containsRegEx = ! RegexUtil.escapeRE(value).equals(value);
            }
        } catch (Exception ex) {
            pattern = null;
        }
    }

    public Pattern getPattern() {
        return pattern;
    }

    public boolean getContainsRegEx() {
        return containsRegEx;
    }
}

package com.cisco.nm.bp.parser.engine;

import com.cisco.nm.bp.parser.engine.rule.impl.properties.RegExProperty;

import java.util.regex.Matcher;

/**
 * Recycles Matcher objects: for the same reg ex the previous matcher is
 * reset on the new text instead of creating a new one.  Calls to obtain a
 * matcher are expected to be performed single threaded within the context
 * of a parse context.
 *
 */
public class TextMatcher {
    /**
     * The last matcher handed out; a caller holding it sees it reset by the next call with the
     * same pattern.
     */
    private Matcher matcher;
    /**
     * Gets a matcher object preset to this string
     * @param property supplies the pattern to match with
     * @param str matcher will be preset to this string
     * @return the matcher or null if no pattern 
     */
    public Matcher getMatcher(RegExProperty property, String str) {
        // No pattern means nothing to match, so null is returned rather than a matcher.
        if(property.getPattern() == null) {
            return null;
        }
        // Reference equality: only the very same Pattern object reuses the matcher, so an equal
        // but separately compiled pattern gets a new one.
        if(matcher != null &&
                matcher.pattern() == property.getPattern()) {
            matcher.reset(str);
        } else {
            matcher = property.getPattern().matcher(str);
        }
        return matcher;
    }
}

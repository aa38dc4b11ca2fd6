package com.cisco.nm.bp.parser.engine.information;

/**
 * IncludeMatch
 *
 * Associated with include rules
 */
public class IncludeMatch extends GroupingMatch {
    /**
     * Adds no state; the type alone marks a match made by an include rule.
     */
    public IncludeMatch(String rulePath) {
        super(rulePath);
    }
}

/*
 * Builds one fixed location path from a prefix and a rule path joined by '@', and resolves only
 * that exact path back to this object.
 */
package com.cisco.nm.bp.parser.engine.rule;

import com.cisco.nm.location.ItemLocation;

public class RuleParsePathItemLocation implements ItemLocation {
    private String itemLocationPath;

    public RuleParsePathItemLocation(String rulePath, String itemLocationPrefix) {
        // For example, prefix "bp" and rule path "r1" give "bp@r1"; a null part becomes the text
        // "null".
        this.itemLocationPath = itemLocationPrefix + "@" + rulePath;
    }

    @Override
    public String getItemLocationSeperator() {
        return "@";
    }

    @Override
    public String getItemLocationPath() {
        return this.itemLocationPath;
    }

    @Override
    public ItemLocation getItemByItemLocationPath(String path) {
        final String thisPath = getItemLocationPath();
        // Exact string match only: any other path gives null, and a null path throws
        // NullPointerException.
        if (path.equals(thisPath)) {
            return this;
        }
        return null;
    }
}

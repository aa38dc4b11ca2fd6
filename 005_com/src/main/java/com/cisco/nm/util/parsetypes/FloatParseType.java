/*
 * Describes Float items as xs:float, giving no pattern and no processItem override.
 */
package com.cisco.nm.util.parsetypes;

public class FloatParseType extends ParseType {
    public FloatParseType() {
        super("Float", "xs:float", null);
    }
}

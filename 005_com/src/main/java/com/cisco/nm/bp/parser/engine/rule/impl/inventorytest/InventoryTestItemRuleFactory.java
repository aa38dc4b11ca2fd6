/*
 * Turns a saved type code (SINGLE_MATCH, MULTI_MATCH, EXPRESSION_MATCH or VERSION_MATCH) into a
 * new rule of the matching subclass, and returns null for any other code.
 */
package com.cisco.nm.bp.parser.engine.rule.impl.inventorytest;

public class InventoryTestItemRuleFactory {

    //A factory to instantiate a rule type as needed when loaded
    public static InventoryTestItemRule create(String type) {
        // The match is exact and case-sensitive, and equals is called on type, so a null type
        // throws NullPointerException.
        if (type.equals("SINGLE_MATCH")) {
            return new InventoryTestItemSingleMatchRule();
        } else if (type.equals("MULTI_MATCH")) {
            return new InventoryTestItemMultiMatchRule();
        } else if (type.equals("EXPRESSION_MATCH")) {
            return new InventoryTestItemExpressionMatchRule();
        } else if (type.equals("VERSION_MATCH")) {
            return new InventoryTestItemVersionMatchRule();
        } 		
		
        return null;
    }
}

/*
 * Ties the rule type name versionMatchTestItem to a new InventoryTestItemVersionMatch, which the
 * base rule wraps and listens to.
 */
package com.cisco.nm.bp.parser.engine.rule.impl.inventorytest;

import com.cisco.nm.inventorytest.InventoryTestItemVersionMatch;

public class InventoryTestItemVersionMatchRule extends InventoryTestItemRule {

    public static final String TYPE_NAME = "versionMatchTestItem";
    
	public InventoryTestItemVersionMatchRule() {
		super(new InventoryTestItemVersionMatch());
	}
    
    @Override
    public String getRuleType() {
        return TYPE_NAME;
    }



}

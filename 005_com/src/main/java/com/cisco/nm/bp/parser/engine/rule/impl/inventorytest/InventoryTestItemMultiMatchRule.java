/*
 * Ties the rule type name multiMatchTestItem to a new InventoryTestItemMultiMatch, so the shared
 * InventoryTestItemRule logic loads, saves and validates that item.
 */
package com.cisco.nm.bp.parser.engine.rule.impl.inventorytest;

import com.cisco.nm.inventorytest.InventoryTestItemMultiMatch;

public class InventoryTestItemMultiMatchRule extends InventoryTestItemRule {
	
	public static final String TYPE_NAME = "multiMatchTestItem";
	
	public InventoryTestItemMultiMatchRule() {
		super(new InventoryTestItemMultiMatch());
	}
	
	@Override
	public String getRuleType() {
		return TYPE_NAME;
	}
	
	/**
	 * Returns the inherited name unchanged, which is the wrapped item's toString.
	 */
	public String getDefaultRuleName() {
        String displayName = super.getDefaultRuleName();
        return displayName;
    }
}

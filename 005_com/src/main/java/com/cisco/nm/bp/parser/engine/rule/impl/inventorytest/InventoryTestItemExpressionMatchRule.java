/*
 * Ties the rule type name expressionMatchTestItem to a new InventoryTestItemExpressionMatch, so
 * the shared InventoryTestItemRule logic loads, saves and validates that item.
 */
package com.cisco.nm.bp.parser.engine.rule.impl.inventorytest;

import com.cisco.nm.inventorytest.InventoryTestItemExpressionMatch;

public class InventoryTestItemExpressionMatchRule extends InventoryTestItemRule {
	
	public static final String TYPE_NAME = "expressionMatchTestItem";
	
	public InventoryTestItemExpressionMatchRule() {
		super(new InventoryTestItemExpressionMatch());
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

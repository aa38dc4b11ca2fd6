/*
 * Ties the rule type name singleMatchTestItem to a new InventoryTestItemSingleMatch, which the
 * base rule wraps and listens to.
 */
package com.cisco.nm.bp.parser.engine.rule.impl.inventorytest;

import com.cisco.nm.inventorytest.InventoryTestItemSingleMatch;

public class InventoryTestItemSingleMatchRule extends InventoryTestItemRule {
	
	public static final String TYPE_NAME = "singleMatchTestItem";
	
	public InventoryTestItemSingleMatchRule() {
		super(new InventoryTestItemSingleMatch());
	}
	
	@Override
	public String getRuleType() {
		return TYPE_NAME;
	}
}

/*
 * Groups inventory test item rules under one test set and mirrors the rule tree into an
 * InventoryTest. Each item rule that is added or removed as a child also adds or removes its
 * InventoryTestItem in that test. Only InventoryTestItemRule children are accepted.
 */
package com.cisco.nm.bp.parser.engine.rule.impl.inventorytest;

import com.cisco.nm.bp.parser.engine.rule.Rule;
import com.cisco.nm.bp.parser.engine.rule.impl.ConcretePropertySectionRule;
import com.cisco.nm.inventorytest.InventoryTest;

import java.util.List;

public class  InventoryTestSetRule extends ConcretePropertySectionRule{
	
	public static String TYPE_NAME = "testSet";
	
	/**
	 * The anonymous subclass fixes the parent index at 0 and adds no argument names to the list it
	 * is given.
	 */
	private InventoryTest inventoryTest = new InventoryTest() {
		 @Override
		protected int getParentIndex() {
			return 0;
		}

		@Override
		protected void getAvailableArgumentNames(List<String> argNames) {
			
		}
	};
	
	@Override
	public String getRuleType() {
		return TYPE_NAME;
	}
	
	@Override
	public boolean isValidChild(Rule rule) {
		return rule instanceof InventoryTestItemRule ;
	}
	
	public InventoryTest getInventoryTest() {
		return inventoryTest;		
	}	

	public void addRuleInternal(Rule rule) {
		// Uses position -1, which is forwarded unchanged to both the rule tree and addTestItem.
		this.addRuleInternal(rule, -1);
	}
	
	@Override
	public void addRuleInternal(Rule rule, int position) {
		super.addRuleInternal(rule, position);
		
		// The item is inserted at the same position as its child rule so that the rule list and
		// the test's item list stay in step.
		if (rule instanceof InventoryTestItemRule) {
			inventoryTest.addTestItem(((InventoryTestItemRule) rule)
                    .getInventoryTestItem(), position);
		}
    }
	

	
	@Override
	public void removeRuleInternal(Rule rule) {
		super.removeRuleInternal(rule);
		
        if (rule instanceof InventoryTestItemRule) {
            // Removal mirrors addition, so the item leaves the test together with its rule.
            inventoryTest.removeTestItem(((InventoryTestItemRule) rule)
                    .getInventoryTestItem());
        }
    }
	
	

}

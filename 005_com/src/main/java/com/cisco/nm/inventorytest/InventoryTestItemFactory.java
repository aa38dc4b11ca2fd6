/*
 * Turns a saved "type" attribute into a new, empty test item: "" gives the old single-match form,
 * three known names give their classes, and anything else gives null.
 */
package com.cisco.nm.inventorytest;

public class InventoryTestItemFactory {

	public static InventoryTestItem create(String type) {
		if (type.equals("")) {
			return new InventoryTestItemSingleMatchOld();
		}
		if (type.equals("SINGLE_MATCH")) {
			return new InventoryTestItemSingleMatch();
		}
		if (type.equals("MULTI_MATCH")) {
			return new InventoryTestItemMultiMatch();
		}
		if (type.equals(InventoryTestItemExpressionMatch.TYPE)) {
			return new InventoryTestItemExpressionMatch();
		}
		return null;
	}
}

/*
 * Base class for a single condition within an InventoryTest. Subclasses supply the type and schema
 * names used in XML, the inventory names they require, and the matching logic. The location path
 * appends "Test" plus the item's position in the parent's list to the parent's path, and the
 * lookup of argument names is passed up to the parent test.
 */
package com.cisco.nm.inventorytest;

import com.cisco.nm.credential.CredentialValues;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.location.ItemLocation;
import com.cisco.nm.util.properties.PropertyProviderBase;

import java.util.List;

public abstract class InventoryTestItem extends PropertyProviderBase {

	protected InventoryTestItem() {
	}

	public abstract String getType();

	public InventoryTest getParent() {
		return (InventoryTest) parent;
	}

	@Override
	public abstract String toString();

	public abstract List<String> getRequiredInventory();

	public abstract boolean matches(final CredentialValues parameters, final CredentialValues requiredRulesInventory, FunctionContext context);
	
	public ItemLocation getItemByItemLocationPath(String path) {
		// Only an exact path match returns this item; subclasses may accept more paths.
		if (path.equals(getItemLocationPath()))
			return this;
		return null;
	}
	
	public String getItemLocationPath() {
		// An item with no parent has the path "".
		if (parent == null)
			return "";
		// The position comes from indexOf, which compares with equals: the second item under
		// "P/TestSet0" gets "P/TestSet0/Test1".
		return parent.getItemLocationPath() + parent.getItemLocationSeperator() + "Test" + getParent().getTestItems().indexOf(this);
	}
	
	public String getItemLocationSeperator() {
		return "/";
	}
	
	public void getAvailableArgumentNames(List<String> names) {
		// Without a parent, the list is left unchanged.
		if (getParent() != null) {
			getParent().getAvailableArgumentNames(names);
		}
	}

	/**
	 * 
	 * @return the schema type name
	 */
	public abstract String getSchemaType();
}

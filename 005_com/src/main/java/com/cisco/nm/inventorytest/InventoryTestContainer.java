package com.cisco.nm.inventorytest;

import java.util.List;

/**
 * Supplies the tests that decide whether this container's rule applies.
 */
public interface InventoryTestContainer {
	
	/**
	 * @return a list of all inventory tests, cannot be null
	 */
	public List<InventoryTest> getInventoryTests();
}

/*
 * Flattens the tests of a collection of containers into one list of scored entries, and answers
 * which containers pass for given credentials. The constructor scores each entry by how many
 * required inventory names its test lists and by the container's position, collects all those
 * names into a sorted array, and can sort the entries by score. The two lookup methods walk the
 * entries in that order and ask the argument provider for each container's credentials before
 * matching.
 */
package com.cisco.nm.inventorytest;

import com.cisco.nm.credential.CredentialValues;
import com.cisco.nm.expression.function.FunctionContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class InventoryTestEngine {
	
	/**
	 * One entry per test, or a single entry with a null test for a container that has no tests.
	 */
	private static class TestToOrder {
		private InventoryTest test;
		private InventoryTestContainer testContainer;
		private int orderConstraint;
		
		TestToOrder(int orderConstraint, InventoryTest test, InventoryTestContainer testContainer) {
			this.test = test;
			this.orderConstraint = orderConstraint;
			this.testContainer = testContainer;
		}
		
		public boolean matches(CredentialValues parameters, CredentialValues requiredRulesInventory, FunctionContext context) {
			// A null test stands for a container without tests, which matches everything.
			if (test == null) {
				return true;
			}
			return test.matches(parameters, requiredRulesInventory, context);
		}
	}
	
	private List<TestToOrder> testOrder = new ArrayList<TestToOrder>();
	private String[] requiredRulesInventory;
	
	public InventoryTestEngine (Collection<? extends InventoryTestContainer> testContainers, boolean rulePresedenceOrder) {
		Set<String> requiredRulesInventorySet = new TreeSet<String>();
		// One-based position, subtracted from each score so that earlier containers rank higher
		// when the counts are equal.
		int rulePosition = 0;
		for (InventoryTestContainer testContainer : testContainers) {
			rulePosition++;
			List<InventoryTest> inventoryTests = testContainer.getInventoryTests();
			if (inventoryTests.isEmpty()) {
				// when no inventory tests, default to match everything
				int testScore = 10000 - rulePosition;
				testOrder.add(new TestToOrder(testScore, null, testContainer));
			} else {
				for (InventoryTest test : inventoryTests) {
					int totalTests = 0;
					for (InventoryTestItem item : test.getTestItems()) {
						// Every listed name counts, duplicates included, while the set keeps each
						// distinct name once.
						for (String inventory : item.getRequiredInventory()) {
							totalTests++;
							requiredRulesInventorySet.add(inventory);
						}
					}
					
					// A test listing 2 names in the first container scores 10000 + 20000 - 1 =
					// 29999, so it ranks ahead of all tests with fewer names; a test listing no
					// names scores the same as an empty container.
					int testScore = 10000 + totalTests * 10000 - rulePosition;
					testOrder.add(new TestToOrder(testScore, test, testContainer));
				}
			}
		}
		
		// The TreeSet yields the names in sorted order.
		requiredRulesInventory = requiredRulesInventorySet.toArray(new String[requiredRulesInventorySet.size()]);
		
		if (rulePresedenceOrder) {
			Collections.sort(testOrder, new Comparator<TestToOrder> () {
				public int compare(TestToOrder o1, TestToOrder o2) {
					// Descending by score; Collections.sort is stable, so equal scores keep
					// container and test order. Without precedence ordering, entries stay in
					// container order, then test order.
					return o2.orderConstraint - o1.orderConstraint;
				}
			});
		}
	}
	
	public InventoryTestContainer getFirstPassingTest(InventoryTestEngineArgumentProvider argumentsProvider, CredentialValues requiredRulesInventory, FunctionContext context) {
		for (TestToOrder testToOrder : testOrder) {
			// Credentials are requested once per entry, so a container with several tests may be
			// asked for several times.
			CredentialValues arguments = argumentsProvider.getCredentials(testToOrder.testContainer);
			
			if (testToOrder.matches(arguments, requiredRulesInventory, context)) {
				return testToOrder.testContainer;
			}
		}
		
		return null;
	}
	
	public void getAllPassingTests(InventoryTestEngineArgumentProvider argumentsProvider, CredentialValues requiredRulesInventory, FunctionContext context, List<InventoryTestContainer> result) {
		// A TreeSet without a comparator needs the containers to be mutually Comparable.
		Set<InventoryTestContainer> results = new TreeSet<InventoryTestContainer>();
		for (TestToOrder testToOrder : testOrder) {
			// Once a container has passed, its remaining tests are skipped, so each container is
			// appended at most once, in entry order, to the caller's list, which is not cleared
			// first.
			if (!results.contains(testToOrder.testContainer)) {
				CredentialValues arguments = argumentsProvider.getCredentials(testToOrder.testContainer);

				if (testToOrder.matches(arguments, requiredRulesInventory, context)) {
					results.add(testToOrder.testContainer);
					result.add(testToOrder.testContainer);
				}
			}
		}
	}
	
	public String[] getRequiredRulesInventory() {
		return requiredRulesInventory;
	}
}

/*
 * Binding container whose inventory tests are the guard expressions of a package binding.
 */
package com.cisco.nm.expression.function.xep;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.inventorytest.InventoryTest;
import com.cisco.nm.packages.descriptor.XepBinding;
import com.cisco.nm.util.types.Value;

import java.util.ArrayList;
import java.util.List;

public class XepBindingContainerXepBinding extends XepBindingContainer {

	private XepBinding xepBinding;

	public XepBindingContainerXepBinding(XepBinding xepBinding, Function function, List<Value>parameters) {
		super(function, parameters);
		this.xepBinding = xepBinding;
	}

	@Override
	public List<InventoryTest> getInventoryTests() {
		// Copies the guard expressions into a new list on each call, so callers can change the
		// list without touching the binding.
		return new ArrayList<InventoryTest>(xepBinding.getGuardExpressions());
	}


}

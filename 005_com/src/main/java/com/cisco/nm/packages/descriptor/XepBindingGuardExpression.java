/*
 * Guard expression of a XepBinding: an inventory test whose parent is the binding and whose index
 * is its position in the binding's guard list (0 without a parent). Its available argument names
 * are the parameter names of the binding's resolved bound function.
 */
package com.cisco.nm.packages.descriptor;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.inventorytest.InventoryTest;

import java.util.List;

public class XepBindingGuardExpression extends InventoryTest {

	public static final String GUARD_EXPRESSION = "GUARD_EXPRESSION";

	@Override
	public XepBinding getParent() {
		return (XepBinding)super.getParent();
	}
	
    @Override
    protected int getParentIndex() {
    	if (getParent() != null) {
    		return getParent().getGuardExpressions().indexOf(this);
    	}
    	return 0;
    }
	
	@Override
	protected void getAvailableArgumentNames(List<String> names) {
		if (getParent() != null) {
			Function function = getParent().getActualBoundFunction();
			if (function != null) {
				for (String name : function.getParamNames()) {
					names.add(name);
				}
			}
		}
	}
}

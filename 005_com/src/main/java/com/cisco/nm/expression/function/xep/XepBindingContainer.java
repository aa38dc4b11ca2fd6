/*
 * Pairs a bound function with its call arguments, keyed by the function's parameter names, and
 * gives each instance a unique id for ordering.
 */
package com.cisco.nm.expression.function.xep;

import com.cisco.nm.credential.CredentialValues;
import com.cisco.nm.credential.RWCredentialValues;
import com.cisco.nm.expression.function.Function;
import com.cisco.nm.inventorytest.InventoryTestContainer;
import com.cisco.nm.util.types.Value;

import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

public abstract class XepBindingContainer implements InventoryTestContainer, Comparable<XepBindingContainer>{
	/**
	 * Shared by all instances. incrementAndGet makes ids start at 1 and stay unique across
	 * threads.
	 */
	private static AtomicLong nextUniqueId = new AtomicLong(0);

	private Long uniqueId;
	private RWCredentialValues parameterValues;
	private Function function;

	public XepBindingContainer(Function function, List<Value>parameters) {
		uniqueId = nextUniqueId.incrementAndGet();
		parameterValues = new RWCredentialValues();
		this.function = function;
		// Arguments are matched to names by position, and extras on either side are dropped. For
		// example, names [a, b, c] with two arguments set only a and b.
		for (int i = 0; i < function.getParamNames().length; i++){
			if ((i < function.getParamNames().length) && (i < parameters.size())) {
				parameterValues.setCredentialValueAsValue(function.getParamNames()[i], parameters.get(i));
			}
		}
	}

	public CredentialValues getParameterCredentials() {
		return parameterValues;
	}

	public Function getFunction(){ 
		return function;
	} 

	@Override
	public int compareTo (XepBindingContainer o) {
		// Ids increase with each construction, so containers sort in creation order.
		return uniqueId.compareTo(o.uniqueId);
	}
}

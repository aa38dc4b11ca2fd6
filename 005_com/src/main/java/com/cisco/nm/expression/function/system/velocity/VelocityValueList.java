/*
 * Read-only List view over a list of Values for templates. get converts an element through
 * toObject on each access, a null element stays null, and getValueList returns the backing list
 * that toValue unwraps.
 */
package com.cisco.nm.expression.function.system.velocity;

import com.cisco.nm.util.types.Value;

import java.util.AbstractList;
import java.util.List;

public class VelocityValueList extends AbstractList<Object> {

	private List<Value> valueList;

	public VelocityValueList(List<Value> list) {
		this.valueList = list;
	}

	@Override
	public Object get(int index) {
		Value result = this.valueList.get(index);
		if (result == null) {
			return null;
		}
		return VelocityValueConversion.toObject(result);
	}

	@Override
	public int size() {
		return this.valueList.size();
	}

	public List<Value> getValueList() {
		return this.valueList;
	}
}

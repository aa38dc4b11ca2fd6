/*
 * A set of ButtonType members kept as keys of an inherited table; incl and excl return the set for
 * chaining.
 */
package com.cisco.nm.uid.base;

import com.cisco.nm.util.enum_.SetBase;

public final class ButtonTypeSet extends SetBase {
	public ButtonTypeSet() {
		super();
		// Takes the member array current at construction; members added later by extendWith are
		// not in it.
		_all = ButtonType.getAll();
	}
	public ButtonTypeSet incl(ButtonType v) {
		_elemTab.put(v, Boolean.TRUE);
		return this;
	}
	public ButtonTypeSet excl(ButtonType v) {
		_elemTab.remove(v);
		return this;
	}
	public boolean contains(ButtonType v) {
		return _elemTab.containsKey(v);
	}
} // ButtonTypeSet

/*
 * Set of CLI response categories kept as the keys of the base's element table, with the full
 * category table as the universe; incl and excl return the set itself so calls can be chained.
 */
package com.cisco.nm.dice.transport;

import com.cisco.nm.util.enum_.SetBase;

//---------------------------------------------------------------------------

/**
 * Set of enumerations CliResponseCategory with supplementary methods.
 **/
public final class CliResponseCategorySet extends SetBase {

	// public methods
	// ..............

	public CliResponseCategorySet() {
		_all = CliResponseCategory.getAll();
	}

	public CliResponseCategorySet incl(CliResponseCategory v) {
		_elemTab.put(v, Boolean.TRUE);
		return this;
	}

	public CliResponseCategorySet excl(CliResponseCategory v) {
		_elemTab.remove(v);
		return this;
	}

	public boolean contains(CliResponseCategory v) {
		return _elemTab.containsKey(v);
	}

}

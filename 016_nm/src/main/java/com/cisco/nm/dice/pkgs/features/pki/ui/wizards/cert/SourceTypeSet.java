/*
 * Keeps a set of SourceType values as keys of the inherited element table.
 */
package com.cisco.nm.dice.pkgs.features.pki.ui.wizards.cert;

import com.cisco.nm.util.enum_.SetBase;

public final class SourceTypeSet extends SetBase {
	
	public SourceTypeSet() {
		_all = SourceType.getAll();
	}
	
	/**
	 * Returns the set itself so that calls can be chained, and including a value twice only
	 * rewrites the same key.
	 */
	public SourceTypeSet incl(SourceType v) {
		_elemTab.put(v, Boolean.TRUE);
		return this;
	}
	
	public SourceTypeSet excl(SourceType v) {
		_elemTab.remove(v);
		return this;
	}
	
	public boolean contains(SourceType v) {
		return _elemTab.containsKey(v);
	}
}

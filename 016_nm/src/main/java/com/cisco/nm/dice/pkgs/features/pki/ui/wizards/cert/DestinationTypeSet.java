/*
 * Keeps a set of DestinationType values as keys in the inherited table, with chainable include and
 * exclude methods and a membership check.
 */
package com.cisco.nm.dice.pkgs.features.pki.ui.wizards.cert;

import com.cisco.nm.util.enum_.SetBase;

public final class DestinationTypeSet extends SetBase {

	public DestinationTypeSet() {
		super();

		// The inherited _all field takes whatever DestinationType.getAll() returns.
		_all = DestinationType.getAll();
	}

	public DestinationTypeSet incl(DestinationType v) {
		_elemTab.put(v, Boolean.TRUE);
		return this;
	}

	public DestinationTypeSet excl(DestinationType v) {
		_elemTab.remove(v);
		return this;
	}

	/**
	 * Only key presence counts, so the Boolean stored by incl is never read here.
	 */
	public boolean contains(DestinationType v) {
		return _elemTab.containsKey(v);
	}

}

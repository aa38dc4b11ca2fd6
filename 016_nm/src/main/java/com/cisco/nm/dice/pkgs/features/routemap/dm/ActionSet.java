/*
 * Set of Action values kept as keys of the superclass's _elemTab; _all holds the complete Action
 * list, and incl and excl return this so calls can be chained.
 */
package com.cisco.nm.dice.pkgs.features.routemap.dm;

import com.cisco.nm.util.enum_.SetBase;

public final class ActionSet extends SetBase
{
	public ActionSet() {
		_all = Action.getAll();// set superclass var
	}

	public ActionSet incl(Action v) {
		_elemTab.put(v, Boolean.TRUE);
		return this;
	}

	public ActionSet excl(Action v) {
		_elemTab.remove(v);
		return this;
	}

	public boolean contains(Action v) {
		return _elemTab.containsKey(v);
	}

}

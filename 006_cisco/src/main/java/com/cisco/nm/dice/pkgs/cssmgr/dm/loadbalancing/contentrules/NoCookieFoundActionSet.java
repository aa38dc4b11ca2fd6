/*
 * Set of NoCookieFoundAction entries kept as keys of _elemTab with a TRUE marker; incl and excl
 * return this so calls can be chained.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules;

import com.cisco.nm.util.enum_.SetBase;

public final class NoCookieFoundActionSet extends SetBase {

	public NoCookieFoundActionSet() {
		_all = NoCookieFoundAction.getAll();
		}

	public NoCookieFoundActionSet incl(NoCookieFoundAction v) {
		_elemTab.put(v, Boolean.TRUE);
		return this;
		}

	public NoCookieFoundActionSet excl(NoCookieFoundAction v) {
		_elemTab.remove(v);
		return this;
		}

	public boolean contains(NoCookieFoundAction v) {
		return _elemTab.containsKey(v);
		}
	}

/*
 * Set of OperationStatus entries held as keys of _elemTab; _all is the array getAll returned at
 * construction, and incl and excl return this for chaining.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules;

import com.cisco.nm.util.enum_.SetBase;

public final class OperationStatusSet extends SetBase {

	public OperationStatusSet() {
		_all = OperationStatus.getAll();
		}

	public OperationStatusSet incl(OperationStatus v) {
		_elemTab.put(v, Boolean.TRUE);
		return this;
		}

	public OperationStatusSet excl(OperationStatus v) {
		_elemTab.remove(v);
		return this;
		}

	public boolean contains(OperationStatus v) {
		return _elemTab.containsKey(v);
		}
	}

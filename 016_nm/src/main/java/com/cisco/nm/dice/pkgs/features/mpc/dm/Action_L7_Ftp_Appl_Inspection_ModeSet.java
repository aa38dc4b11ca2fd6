/*
 * A set of Action_L7_Ftp_Appl_Inspection_Mode constants, kept as keys of _elemTab with
 * Boolean.TRUE; incl and excl return this so calls can be chained.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.util.enum_.SetBase;

public final class Action_L7_Ftp_Appl_Inspection_ModeSet extends SetBase {
	public Action_L7_Ftp_Appl_Inspection_ModeSet() {
		// Captures the array that getAll returned at construction, so modes added later by
		// extendWith are not in it.
		_all = Action_L7_Ftp_Appl_Inspection_Mode.getAll();
	}

	public Action_L7_Ftp_Appl_Inspection_ModeSet incl(Action_L7_Ftp_Appl_Inspection_Mode v) {
		_elemTab.put(v, Boolean.TRUE);
		return this;
	}

	public Action_L7_Ftp_Appl_Inspection_ModeSet excl(Action_L7_Ftp_Appl_Inspection_Mode v) {
		_elemTab.remove(v);
		return this;
	}

	public boolean contains(Action_L7_Ftp_Appl_Inspection_Mode v) {
		return _elemTab.containsKey(v);
	}
}

/*
 * Set of enumeration constants held as keys in the inherited _elemTab. incl and excl return the
 * set itself, so calls can be chained.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.util.enum_.SetBase;

public final class MatchCondition_L7_HTTP_Appl_Inspection_url_ModeSet extends SetBase {

    public MatchCondition_L7_HTTP_Appl_Inspection_url_ModeSet() {
        // Takes the array current at construction, so constants added later by extendWith are not
        // in _all.
        _all = MatchCondition_L7_HTTP_Appl_Inspection_url_Mode.getAll();
    }

    public MatchCondition_L7_HTTP_Appl_Inspection_url_ModeSet incl(MatchCondition_L7_HTTP_Appl_Inspection_url_Mode v) {
		// Including a constant that is already present only rewrites its entry, so the set holds
		// each constant at most once.
		_elemTab.put(v, Boolean.TRUE);
		return this;
	}
    public MatchCondition_L7_HTTP_Appl_Inspection_url_ModeSet excl(MatchCondition_L7_HTTP_Appl_Inspection_url_Mode v) {
		_elemTab.remove(v);
		return this;
	}
	public boolean contains(MatchCondition_L7_HTTP_Appl_Inspection_url_Mode v) {
		return _elemTab.containsKey(v);
	}
}

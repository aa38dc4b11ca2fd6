/*
 * Builds one dialog group of four read-write long properties, one per CDMA registration-failure
 * counter, under a parent element. The group's elements are created only when m$construct runs,
 * after the constructor has linked the group to its parent.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_LongRWProp;

class DialogDevMonClosure93 extends GroupDD {
	/**
	 * Holds only the first of the four properties; the other three are reachable only through the
	 * element array handed to h$setElements.
	 */
	public Property_LongRWProp LongRWProp;

	DialogDevMonClosure93(DialogDevMonClosure92 p_parent, ElementDD parent)
	throws Exception {
		super(parent);
		this.parent = p_parent;
	}

	private final DialogDevMonClosure92 parent;

	protected void m$construct()
	throws Exception {
		// Each call passes the counter's variable name twice, a display label and 0, and only the
		// first property also gets the label "LongRWProp".
		h$setElements(new ElementDD[] {
			LongRWProp = new Property_LongRWProp(_thisElement,new ElmtConstrArg().label("LongRWProp").chart(0))
			._$acceptCArgs("cCdmaRpRegUnknownPdsnFailures", "cCdmaRpRegUnknownPdsnFailures", "Registration Request Failed Unknown PDSN/HA", 0),
			new Property_LongRWProp(_thisElement,new ElmtConstrArg().chart(0))
			._$acceptCArgs("cCdmaRpRegNoRevTunnelFailures", "cCdmaRpRegNoRevTunnelFailures", "Registration Request Failed Reverse Tunnel", 0),
			new Property_LongRWProp(_thisElement,new ElmtConstrArg().chart(0))
			._$acceptCArgs("cCdmaRpRegTBitNotSetFailures", "cCdmaRpRegTBitNotSetFailures", "Registration Request Failed T bit", 0),
			new Property_LongRWProp(_thisElement,new ElmtConstrArg().chart(0))
			._$acceptCArgs("cCdmaRpRegBadCVSEFailures", "cCdmaRpRegBadCVSEFailures", "Registration Request Failed CVSE", 0)
		});
	}
}

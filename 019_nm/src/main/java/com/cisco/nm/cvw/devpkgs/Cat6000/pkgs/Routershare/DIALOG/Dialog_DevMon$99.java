/*
 * Declares a dialog group of five read-write long properties for CDMA registration-update failure
 * counters, split by failure cause. The constructor attaches it under a parent element and
 * m$construct fills it. DialogDevMonClosure98 creates it as its inline group.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_LongRWProp;

class Dialog_DevMon$99 extends GroupDD {
	/**
	 * Points at the first property only, the unspecified-failure counter; the other four are held
	 * only by the element array.
	 */
	public Property_LongRWProp LongRWProp;

	Dialog_DevMon$99(DialogDevMonClosure98 p_parent, ElementDD parent)
	throws Exception {
		super(parent);
		this.parent = p_parent;
	}

	private final DialogDevMonClosure98 parent;

	protected void m$construct()
	throws Exception {
		// Array order sets the order in the group, and each call passes the variable name twice, a
		// label and 0.
		h$setElements(new ElementDD[] {
			LongRWProp = new Property_LongRWProp(_thisElement,new ElmtConstrArg().label("LongRWProp").chart(0))
			._$acceptCArgs("cCdmaRpUpdReasonUnSpecFailures", "cCdmaRpUpdReasonUnSpecFailures", "Update Request Failed Unspecified", 0),
			new Property_LongRWProp(_thisElement,new ElmtConstrArg().chart(0))
			._$acceptCArgs("cCdmaRpUpdAdminProhibFailures", "cCdmaRpUpdAdminProhibFailures", "Update Request Failed Administrative", 0),
			new Property_LongRWProp(_thisElement,new ElmtConstrArg().chart(0))
			._$acceptCArgs("cCdmaRpUpdMNAuthenFailures", "cCdmaRpUpdMNAuthenFailures", "Update Request Failed MN Authentication", 0),
			new Property_LongRWProp(_thisElement,new ElmtConstrArg().chart(0))
			._$acceptCArgs("cCdmaRpUpdIdentMismatchFailures", "cCdmaRpUpdIdentMismatchFailures", "Update Request Failed Identity Mismatch", 0),
			new Property_LongRWProp(_thisElement,new ElmtConstrArg().chart(0))
			._$acceptCArgs("cCdmaRpUpdBadReqFailures", "cCdmaRpUpdBadReqFailures", "Update Request Failed Poor Request", 0)
		});
	}
}

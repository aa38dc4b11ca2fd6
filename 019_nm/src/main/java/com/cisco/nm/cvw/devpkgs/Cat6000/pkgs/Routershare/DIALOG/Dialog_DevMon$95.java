/*
 * Declares a dialog group of six read-write long properties for CDMA registration-update request
 * counters. The constructor attaches it under a parent element and m$construct fills it.
 * DialogDevMonClosure94 creates it as its inline group, so the six counters appear in that
 * category in array order.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_LongRWProp;

class Dialog_DevMon$95 extends GroupDD {
	/**
	 * Points at the first property only, the transmitted-requests counter; the remaining five
	 * exist only in the element array.
	 */
	public Property_LongRWProp LongRWProp;

	Dialog_DevMon$95(DialogDevMonClosure94 p_parent, ElementDD parent)
	throws Exception {
		super(parent);
		this.parent = p_parent;
	}

	private final DialogDevMonClosure94 parent;

	protected void m$construct()
	throws Exception {
		// Array order sets the order of the properties in the group, and each call passes a
		// variable name, the same name again, a label and 0.
		h$setElements(new ElementDD[] {
			LongRWProp = new Property_LongRWProp(_thisElement,new ElmtConstrArg().label("LongRWProp").chart(0))
			._$acceptCArgs("cCdmaRpUpdTransmittedReqs", "cCdmaRpUpdTransmittedReqs", "Registration Update Request Transmitted", 0),
			new Property_LongRWProp(_thisElement,new ElmtConstrArg().chart(0))
			._$acceptCArgs("cCdmaRpUpdAcceptedReqs", "cCdmaRpUpdAcceptedReqs", "Registration Update Request Accepted", 0),
			new Property_LongRWProp(_thisElement,new ElmtConstrArg().chart(0))
			._$acceptCArgs("cCdmaRpUpdDeniedReqs", "cCdmaRpUpdDeniedReqs", "Registration Update Request Denied", 0),
			new Property_LongRWProp(_thisElement,new ElmtConstrArg().chart(0))
			._$acceptCArgs("cCdmaRpUpdNotAckedReqs", "cCdmaRpUpdNotAckedReqs", "Registration Update Request Not Acknowledged", 0),
			new Property_LongRWProp(_thisElement,new ElmtConstrArg().chart(0))
			._$acceptCArgs("cCdmaRpUpdInitTransmittedReqs", "cCdmaRpUpdInitTransmittedReqs", "Initial Registration Update Requests", 0),
			new Property_LongRWProp(_thisElement,new ElmtConstrArg().chart(0))
			._$acceptCArgs("cCdmaRpUpdReTransmittedReqs", "cCdmaRpUpdReTransmittedReqs", "Retransmitted Registration Update Requests", 0)
		});
	}
}

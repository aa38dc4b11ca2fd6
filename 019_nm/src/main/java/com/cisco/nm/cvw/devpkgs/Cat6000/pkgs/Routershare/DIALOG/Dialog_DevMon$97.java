/*
 * Declares a dialog group of five read-write long properties for CDMA registration-update
 * acknowledgement and request-reason counters. The constructor attaches it under a parent element
 * and m$construct fills it. DialogDevMonClosure96 creates it as its inline group.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_LongRWProp;

class Dialog_DevMon$97 extends GroupDD {
	/**
	 * Points at the first property only, the received-acks counter; the other four are held only
	 * by the element array.
	 */
	public Property_LongRWProp LongRWProp;

	Dialog_DevMon$97(DialogDevMonClosure96 p_parent, ElementDD parent)
	throws Exception {
		super(parent);
		this.parent = p_parent;
	}

	private final DialogDevMonClosure96 parent;

	protected void m$construct()
	throws Exception {
		// Array order sets the order in the group, and each call passes the variable name twice, a
		// label and 0.
		h$setElements(new ElementDD[] {
			LongRWProp = new Property_LongRWProp(_thisElement,new ElmtConstrArg().label("LongRWProp").chart(0))
			._$acceptCArgs("cCdmaRpUpdReceivedAcks", "cCdmaRpUpdReceivedAcks", "Registration Update Acks Received", 0),
			new Property_LongRWProp(_thisElement,new ElmtConstrArg().chart(0))
			._$acceptCArgs("cCdmaRpUpdDiscardedAcks", "cCdmaRpUpdDiscardedAcks", "Registration Update Acks Discarded", 0),
			new Property_LongRWProp(_thisElement,new ElmtConstrArg().chart(0))
			._$acceptCArgs("cCdmaRpUpdRpLifeExpReqs", "cCdmaRpUpdRpLifeExpReqs", "Registration Update Reqs - Lifetime Expiry", 0),
			new Property_LongRWProp(_thisElement,new ElmtConstrArg().chart(0))
			._$acceptCArgs("cCdmaRpUpdPPPtermReqs", "cCdmaRpUpdPPPtermReqs", "Registration Update Reqs - PPP Termination", 0),
			new Property_LongRWProp(_thisElement,new ElmtConstrArg().chart(0))
			._$acceptCArgs("cCdmaRpUpdOtherReasonReqs", "cCdmaRpUpdOtherReasonReqs", "Registration Update Req - Other Reason", 0)
		});
	}
}

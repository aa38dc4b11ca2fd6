/*
 * Builds a group of five Property_LongRWProp elements that share one class but differ in the
 * strings passed to _$acceptCArgs. DialogDevMonClosure86 creates it, and m$construct passes the
 * five to h$setElements in source order.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_LongRWProp;

class Dialog_DevMon$87 extends GroupDD {
	Dialog_DevMon$87(DialogDevMonClosure86 owner, ElementDD element)
			throws Exception {
		super(element);
		this.parent = owner;
	}

	protected void m$construct() throws Exception {
		// Only the first slot carries the label "LongRWProp" and is saved in a field. The other
		// four get chart(0) with no label and can be reached only through the element list. Each
		// _$acceptCArgs call repeats one identifier twice, then gives a readable phrase and 0.
		h$setElements(new ElementDD[] {
				this.LongRWProp = new Property_LongRWProp(
						this._thisElement, new ElmtConstrArg().label(
								"LongRWProp").chart(0))
						._$acceptCArgs(
								"cCdmaRpRegReceivedReqs",
								"cCdmaRpRegReceivedReqs",
								"Registration Request Received", 0),
				new Property_LongRWProp(this._thisElement,
						new ElmtConstrArg().chart(0))
						._$acceptCArgs(
								"cCdmaRpRegAcceptedReqs",
								"cCdmaRpRegAcceptedReqs",
								"Registration Request Accepted", 0),
				new Property_LongRWProp(this._thisElement,
						new ElmtConstrArg().chart(0))
						._$acceptCArgs(
								"cCdmaRpInitRegAcceptedReqs",
								"cCdmaRpInitRegAcceptedReqs",
								"Registration Request for New Connection Accepted",
								0),
				new Property_LongRWProp(this._thisElement,
						new ElmtConstrArg().chart(0))
						._$acceptCArgs(
								"cCdmaRpReRegAcceptedReqs",
								"cCdmaRpReRegAcceptedReqs",
								"Registration Request for Refreshing Connection Accepted",
								0),
				new Property_LongRWProp(this._thisElement,
						new ElmtConstrArg().chart(0))
						._$acceptCArgs(
								"cCdmaRpDeRegAcceptedReqs",
								"cCdmaRpDeRegAcceptedReqs",
								"Registration Request for Disconnection Accepted",
								0) });
	}

	/**
	 * Refers to the first slot only, the one for cCdmaRpRegReceivedReqs, and is null until
	 * m$construct runs.
	 */
	public Property_LongRWProp LongRWProp;

	private final DialogDevMonClosure86 parent;
}

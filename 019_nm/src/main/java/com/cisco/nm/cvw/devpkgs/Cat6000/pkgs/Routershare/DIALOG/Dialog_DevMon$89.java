/*
 * Builds a group of five Property_LongRWProp elements for DialogDevMonClosure88, using the same
 * layout as Dialog_DevMon$87 but with the "Denied" and "Discarded" identifiers. m$construct passes
 * them to h$setElements in source order.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_LongRWProp;

class Dialog_DevMon$89 extends GroupDD {
	Dialog_DevMon$89(DialogDevMonClosure88 owner, ElementDD element)
			throws Exception {
		super(element);
		this.parent = owner;
	}

	protected void m$construct() throws Exception {
		// Only the first slot is labelled and kept in a field; the other four exist only in the
		// element list. Each call passes one identifier twice, then a readable phrase and 0.
		h$setElements(new ElementDD[] {
				this.LongRWProp = new Property_LongRWProp(
						this._thisElement, new ElmtConstrArg().label(
								"LongRWProp").chart(0))
						._$acceptCArgs("cCdmaRpRegDeniedReqs",
								"cCdmaRpRegDeniedReqs",
								"Registration Request Denied", 0),
				new Property_LongRWProp(this._thisElement,
						new ElmtConstrArg().chart(0))
						._$acceptCArgs("cCdmaRpRegDiscardedReqs",
								"cCdmaRpRegDiscardedReqs",
								"Registration Request Discarded", 0),
				new Property_LongRWProp(this._thisElement,
						new ElmtConstrArg().chart(0))
						._$acceptCArgs("cCdmaRpInitRegDeniedReqs",
								"cCdmaRpInitRegDeniedReqs",
								"Registration Request for New Connection Denied",
								0),
				new Property_LongRWProp(this._thisElement,
						new ElmtConstrArg().chart(0))
						._$acceptCArgs("cCdmaRpReRegDeniedReqs",
								"cCdmaRpReRegDeniedReqs",
								"Registration Request for Refreshing Connection Denied",
								0),
				new Property_LongRWProp(this._thisElement,
						new ElmtConstrArg().chart(0))
						._$acceptCArgs("cCdmaRpDeRegDeniedReqs",
								"cCdmaRpDeRegDeniedReqs",
								"Registration Request for Disconnection Denied",
								0) });
	}

	/**
	 * Refers to the first slot only, the one for cCdmaRpRegDeniedReqs, and is null until
	 * m$construct runs.
	 */
	public Property_LongRWProp LongRWProp;

	private final DialogDevMonClosure88 parent;
}

/*
 * Builds a group of six Property_LongRWProp elements for DialogDevMonClosure90, one per failure
 * identifier passed to _$acceptCArgs. m$construct hands them to h$setElements in source order, and
 * only the first is also kept in a field.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_LongRWProp;

class Dialog_DevMon$91 extends GroupDD {
	Dialog_DevMon$91(DialogDevMonClosure90 owner, ElementDD element)
			throws Exception {
		super(element);
		this.parent = owner;
	}

	protected void m$construct() throws Exception {
		// As in the other LongRWProp groups, only the first slot gets the "LongRWProp" label and
		// field assignment. Each _$acceptCArgs call gives the same identifier twice, then a
		// "Registration Request Failed" phrase and 0. If a slot throws, h$setElements is never
		// called.
		h$setElements(new ElementDD[] {
				this.LongRWProp = new Property_LongRWProp(
						this._thisElement, new ElmtConstrArg().label(
								"LongRWProp").chart(0))
						._$acceptCArgs(
								"cCdmaRpRegReasonlUnSpecFailures",
								"cCdmaRpRegReasonlUnSpecFailures",
								"Registration Request Failed Unspecified", 0),
				new Property_LongRWProp(this._thisElement,
						new ElmtConstrArg().chart(0))
						._$acceptCArgs("cCdmaRpRegAdminProhibFailures",
								"cCdmaRpRegAdminProhibFailures",
								"Registration Request Failed Administrative",
								0),
				new Property_LongRWProp(this._thisElement,
						new ElmtConstrArg().chart(0))
						._$acceptCArgs(
								"cCdmaRpRegInsuffResFailures",
								"cCdmaRpRegInsuffResFailures",
								"Registration Request Failed Insuff Resource",
								0),
				new Property_LongRWProp(this._thisElement,
						new ElmtConstrArg().chart(0))
						._$acceptCArgs(
								"cCdmaRpRegMNAuthFailures",
								"cCdmaRpRegMNAuthFailures",
								"Registration Request Failed MN Authentication",
								0),
				new Property_LongRWProp(this._thisElement,
						new ElmtConstrArg().chart(0))
						._$acceptCArgs("cCdmaRpRegBadReqFailures",
								"cCdmaRpRegBadReqFailures",
								"Registration Request Failed Poor Request", 0),
				new Property_LongRWProp(this._thisElement,
						new ElmtConstrArg().chart(0))
						._$acceptCArgs(
								"cCdmaRpRegIdMismatchFailures",
								"cCdmaRpRegIdMismatchFailures",
								"Registration Request Failed Identity Mismatch",
								0) });
	}

	/**
	 * Holds the first slot only, the one for cCdmaRpRegReasonlUnSpecFailures, and is null before
	 * m$construct.
	 */
	public Property_LongRWProp LongRWProp;

	/**
	 * Owning category, fixed at construction.
	 */
	private final DialogDevMonClosure90 parent;
}

/*
 * Builds a group of seven read-write long properties for quota return, quota push, service stop
 * and acknowledgement counters. m$construct creates each property under this group's own element
 * with a chart setting of 0. It configures each one with _$acceptCArgs, passing its identifier
 * twice, a descriptive text and 0. The whole array then goes to the group in a single
 * h$setElements call. Only the first property is also kept in a public field; the rest are held
 * only in the array the group receives.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_LongRWProp;

class DialogDevMonClosure57 extends GroupDD {

	/**
	 * Refers to the first property in the array, the only one given an explicit label. Only
	 * m$construct assigns it, inside the array initializer, so it stays null until that method has
	 * run.
	 */
	public Property_LongRWProp LongRWProp;
	private final DialogDevMonClosure56 owner;

	DialogDevMonClosure57(DialogDevMonClosure56 owner,
			ElementDD parent) throws Exception {
		super(parent);
		this.owner = owner;
	}

	protected void m$construct() throws Exception {
		h$setElements(new ElementDD[] {

				LongRWProp = new Property_LongRWProp(
						_thisElement, new ElmtConstrArg().label("LongRWProp").chart(0))
						._$acceptCArgs("cGgsnSACsgQuotaReturnReqs",
								"cGgsnSACsgQuotaReturnReqs",
								"QS Quota Return Messages", 0),

				new Property_LongRWProp(_thisElement,
						new ElmtConstrArg().chart(0))
						._$acceptCArgs("cGgsnSACsgQuotaPushResps",
								"cGgsnSACsgQuotaPushResps",
								"CSG Quota Push Responses", 0),

				new Property_LongRWProp(_thisElement, new ElmtConstrArg().chart(0))
						._$acceptCArgs("cGgsnSACsgServiceStopMsgs",
								"cGgsnSACsgServiceStopMsgs",
								"CSG Service Stop Messages", 0),

				new Property_LongRWProp(_thisElement, new ElmtConstrArg().chart(0))
						._$acceptCArgs("cGgsnSACsgServiceStopReqs",
								"cGgsnSACsgServiceStopReqs",
								"CSG Service Stop Messages Received", 0),

				new Property_LongRWProp(_thisElement, new ElmtConstrArg().chart(0))
						._$acceptCArgs("cGgsnSACsgQuotaPushMsgs",
								"cGgsnSACsgQuotaPushMsgs",
								"GGSN Quota Push Messages", 0),

				new Property_LongRWProp(_thisElement, new ElmtConstrArg().chart(0))
						._$acceptCArgs("cGgsnSACsgQuotaPushRsps",
								"cGgsnSACsgQuotaPushRsps",
								"CSG Quota Push Messages", 0),

				new Property_LongRWProp(_thisElement, new ElmtConstrArg().chart(0))
						._$acceptCArgs("cGgsnSACsgGtpAcks", "cGgsnSACsgGtpAcks",
								"CSG GTP Ack", 0) });
	}
}

/*
 * Builds a group of nine read-write long properties for service-aware totals. They cover the count
 * of aware APNs, events by source, created categories and synchronization objects, authorization
 * and stop messages, and granted quota. m$construct creates each property under this group's
 * element with chart 0, configures it with its identifier given twice, a descriptive text and 0,
 * and passes the whole array to h$setElements in a single call.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_LongRWProp;

class Dialog_DevMon$65 extends GroupDD {

	/**
	 * Holds only the first property, the one built with the label LongRWProp. It is assigned
	 * inside the array initializer, so it is null until m$construct has run.
	 */
	public Property_LongRWProp LongRWProp;
	private final DialogDevMonClosure64 owner;

	Dialog_DevMon$65(DialogDevMonClosure64 owner,
			ElementDD parent) throws Exception {
		super(parent);
		this.owner = owner;
	}

	protected void m$construct() throws Exception {
		// Entries reach the group in this order. Adding a counter means adding one more entry of
		// the same shape to this array.
		h$setElements(new ElementDD[] {

				LongRWProp = new Property_LongRWProp(
						_thisElement, new ElmtConstrArg().label("LongRWProp").chart(0))
						._$acceptCArgs("cGgsnSANumServiceAwareApns",
								"cGgsnSANumServiceAwareApns",
								"Service Aware APNs", 0),

				new Property_LongRWProp(_thisElement,
						new ElmtConstrArg().chart(0))
						._$acceptCArgs("cGgsnSATotalGgsnEvents",
								"cGgsnSATotalGgsnEvents", "GGSN events", 0),

				new Property_LongRWProp(_thisElement, new ElmtConstrArg().chart(0))
						._$acceptCArgs("cGgsnSATotalCsgEvents",
								"cGgsnSATotalCsgEvents", "CSG events", 0),

				new Property_LongRWProp(_thisElement, new ElmtConstrArg().chart(0))
						._$acceptCArgs("cGgsnSATotalDccaEvents",
								"cGgsnSATotalDccaEvents", "DCCA events", 0),

				new Property_LongRWProp(_thisElement, new ElmtConstrArg().chart(0))
						._$acceptCArgs("cGgsnSATotalCreatedCategories",
								"cGgsnSATotalCreatedCategories",
								"Categories created", 0),

				new Property_LongRWProp(_thisElement, new ElmtConstrArg().chart(0))
						._$acceptCArgs("cGgsnSATotalCreatedSyncObjs",
								"cGgsnSATotalCreatedSyncObjs",
								"Synchronization Objects", 0),

				new Property_LongRWProp(_thisElement, new ElmtConstrArg().chart(0))
						._$acceptCArgs("cGgsnSATotalServiceAuthMsgs",
								"cGgsnSATotalServiceAuthMsgs",
								"Service Authorization", 0),

				new Property_LongRWProp(_thisElement, new ElmtConstrArg().chart(0))
						._$acceptCArgs("cGgsnSATotalServiceStopMsgs",
								"cGgsnSATotalServiceStopMsgs", "Service Stop", 0),

				new Property_LongRWProp(_thisElement, new ElmtConstrArg().chart(0))
						._$acceptCArgs("cGgsnSATotalQuotaGranted",
								"cGgsnSATotalQuotaGranted", "Quota Granted", 0) });
	}
}

/*
 * Builds a group of eight read-write long properties for message counters exchanged with a peer
 * named in their texts. They cover requests and responses received and sent, then path requests
 * and path responses received and sent. m$construct creates each property under this group's
 * element with chart 0. It configures each one with its identifier given twice, a descriptive text
 * and 0, and hands the whole array to h$setElements at once.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_LongRWProp;

class Dialog_DevMon$59 extends GroupDD {

	/**
	 * Holds the first property only, the one given an explicit label; the other seven are
	 * reachable only through the group's elements.
	 */
	public Property_LongRWProp LongRWProp;
	private final DialogDevMonClosure58 owner;

	Dialog_DevMon$59(DialogDevMonClosure58 owner,
			ElementDD parent) throws Exception {
		super(parent);
		this.owner = owner;
	}

	protected void m$construct() throws Exception {
		// The group receives the properties in this array order.
		h$setElements(new ElementDD[] {

				LongRWProp = new Property_LongRWProp(
						_thisElement, new ElmtConstrArg().label("LongRWProp").chart(0))
						._$acceptCArgs("cGgsnSAQsRcvdRequests",
								"cGgsnSAQsRcvdRequests",
								"Request Received From CSG", 0),

				new Property_LongRWProp(_thisElement,
						new ElmtConstrArg().chart(0))
						._$acceptCArgs("cGgsnSAQsRcvdResponses",
								"cGgsnSAQsRcvdResponses",
								"Responses Received From CSG", 0),

				new Property_LongRWProp(_thisElement, new ElmtConstrArg().chart(0))
						._$acceptCArgs("cGgsnSAQsSentRequests",
								"cGgsnSAQsSentRequests", "Request to CSG", 0),

				new Property_LongRWProp(_thisElement, new ElmtConstrArg().chart(0))
						._$acceptCArgs("cGgsnSAQsSentResponses",
								"cGgsnSAQsSentResponses", "Responses to CSG", 0),

				new Property_LongRWProp(_thisElement, new ElmtConstrArg().chart(0))
						._$acceptCArgs("cGgsnSAQsRcvdPathRequests",
								"cGgsnSAQsRcvdPathRequests",
								"Echo request / Node Alive From CSG", 0),

				new Property_LongRWProp(_thisElement, new ElmtConstrArg().chart(0))
						._$acceptCArgs("cGgsnSAQsRcvdPathResponses",
								"cGgsnSAQsRcvdPathResponses",
								"Path Management Response", 0),

				new Property_LongRWProp(_thisElement, new ElmtConstrArg().chart(0))
						._$acceptCArgs("cGgsnSAQsSentPathRequests",
								"cGgsnSAQsSentPathRequests",
								"QS Echo Request Message", 0),

				new Property_LongRWProp(_thisElement, new ElmtConstrArg().chart(0))
						._$acceptCArgs("cGgsnSAQsSentPathResponses",
								"cGgsnSAQsSentPathResponses",
								"QS Echo Response Message", 0) });
	}
}

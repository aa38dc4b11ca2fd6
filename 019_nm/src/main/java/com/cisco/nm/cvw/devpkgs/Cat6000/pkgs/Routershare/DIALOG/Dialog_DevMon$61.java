/*
 * Builds a group of seven read-write long properties for error counters: negative and unreplied
 * responses, sequence failures, dropped and unknown messages, unknown responses and
 * information-element errors. m$construct creates each property under this group's element with
 * chart 0. It configures each one through _$acceptCArgs with its identifier given twice, a
 * descriptive text and 0. The array then goes to h$setElements in one call.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_LongRWProp;

class Dialog_DevMon$61 extends GroupDD {

	/**
	 * Points at the first property, the only one with an explicit label. It is null until
	 * m$construct runs, and the other six are kept only by the group.
	 */
	public Property_LongRWProp LongRWProp;
	private final DialogDevMonClosure60 owner;

	Dialog_DevMon$61(DialogDevMonClosure60 owner,
			ElementDD parent) throws Exception {
		super(parent);
		this.owner = owner;
	}

	protected void m$construct() throws Exception {
		h$setElements(new ElementDD[] {

				LongRWProp = new Property_LongRWProp(
						_thisElement, new ElmtConstrArg().label("LongRWProp").chart(0))
						._$acceptCArgs("cGgsnSAQsRcvdNegativeResponses",
								"cGgsnSAQsRcvdNegativeResponses",
								"Negative Response from CSG", 0),

				new Property_LongRWProp(_thisElement,
						new ElmtConstrArg().chart(0))
						._$acceptCArgs("cGgsnSAQsRequestsUnreplied",
								"cGgsnSAQsRequestsUnreplied",
								"Pending response from CSG ", 0),

				new Property_LongRWProp(_thisElement, new ElmtConstrArg().chart(0))
						._$acceptCArgs("cGgsnSAQsSeqnumFailures",
								"cGgsnSAQsSeqnumFailures", "Improper Sequence", 0),

				new Property_LongRWProp(_thisElement, new ElmtConstrArg().chart(0))
						._$acceptCArgs("cGgsnSAQsDroppedMsgs",
								"cGgsnSAQsDroppedMsgs", "Dropped Messages", 0),

				new Property_LongRWProp(_thisElement, new ElmtConstrArg().chart(0))
						._$acceptCArgs("cGgsnSAQsUnknownMsgs",
								"cGgsnSAQsUnknownMsgs", "Unknown Messages in QS", 0),

				new Property_LongRWProp(_thisElement, new ElmtConstrArg().chart(0))
						._$acceptCArgs("cGgsnSAQsUnknownResponses",
								"cGgsnSAQsUnknownResponses", "Unknown Responses", 0),

				new Property_LongRWProp(_thisElement, new ElmtConstrArg().chart(0))
						._$acceptCArgs("cGgsnSAQsIEErrorMsgs",
								"cGgsnSAQsIEErrorMsgs", "IE Error", 0) });
	}
}

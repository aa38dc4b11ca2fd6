/*
 * Builds a group of six read-write long properties counting rejected or malformed messages. They
 * cover bad source addresses, unsupported versions, missing or incorrect mandatory TLVs, invalid
 * formats and messages left without a response. m$construct creates each property under this
 * group's element with chart 0, configures it with its identifier given twice, a descriptive text
 * and 0, and passes the array to h$setElements once.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_LongRWProp;

class Dialog_DevMon$63 extends GroupDD {

	/**
	 * Refers to the first property, the labelled one. Only m$construct assigns it, so it is null
	 * before that call.
	 */
	public Property_LongRWProp LongRWProp;
	private final DialogDevMonClosure62 owner;

	Dialog_DevMon$63(DialogDevMonClosure62 owner,
			ElementDD parent) throws Exception {
		super(parent);
		this.owner = owner;
	}

	protected void m$construct() throws Exception {
		h$setElements(new ElementDD[] {

				LongRWProp = new Property_LongRWProp(
						_thisElement, new ElmtConstrArg().label("LongRWProp").chart(0))
						._$acceptCArgs("cGgsnSAQsBadSrcAddressMsgs",
								"cGgsnSAQsBadSrcAddressMsgs", "Bad Source", 0),

				new Property_LongRWProp(_thisElement,
						new ElmtConstrArg().chart(0))
						._$acceptCArgs("cGgsnSAQsVersionUnSupportedMsgs",
								"cGgsnSAQsVersionUnSupportedMsgs",
								"Higher Version", 0),

				new Property_LongRWProp(_thisElement, new ElmtConstrArg().chart(0))
						._$acceptCArgs("cGgsnSAQsMandTlvMissingMsgs",
								"cGgsnSAQsMandTlvMissingMsgs", "TLV Missing", 0),

				new Property_LongRWProp(_thisElement, new ElmtConstrArg().chart(0))
						._$acceptCArgs("cGgsnSAQsMandTlvIncorrectMsgs",
								"cGgsnSAQsMandTlvIncorrectMsgs", "Incorrect TLV", 0),

				new Property_LongRWProp(_thisElement, new ElmtConstrArg().chart(0))
						._$acceptCArgs("cGgsnSAQsInvalidMsgFormats",
								"cGgsnSAQsInvalidMsgFormats", "Unexpected length TLV",
								0),

				new Property_LongRWProp(_thisElement, new ElmtConstrArg().chart(0))
						._$acceptCArgs("cGgsnSAQsNoResponseToMsgs",
								"cGgsnSAQsNoResponseToMsgs", "CSG No repsonse", 0) });
	}
}

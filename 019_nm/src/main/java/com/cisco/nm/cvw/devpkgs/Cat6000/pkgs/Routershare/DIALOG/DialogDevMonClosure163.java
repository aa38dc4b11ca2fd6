/*
 * Builds a group of eight long-valued, read-write property elements. Each element is bound to one
 * counter key, and their descriptions cover A10 releases by PDSN and by PCF in the pre-LCP, LCP,
 * authentication and IPCP phases. The constructor only hands the element to GroupDD and records
 * the enclosing DialogDevMonClosure162. The properties are created later, when m$construct runs.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_LongRWProp;

class DialogDevMonClosure163 extends GroupDD {

	/**
	 * Holds the first element of the array built in m$construct, so it stays null until that
	 * method has run.
	 */
	public Property_LongRWProp LongRWProp ; 
	private final DialogDevMonClosure162 parent;
	
	// constructors
	DialogDevMonClosure163( DialogDevMonClosure162 _parent, ElementDD _el ) throws Exception {
		super(_el);
		parent = _parent;
	}
	
	protected void m$construct() throws Exception {
		// Each entry takes chart(0), its key twice, its description and 0, and only the first is
		// labelled LongRWProp. The trailing comma adds no ninth element.
		h$setElements(new ElementDD[] {
				LongRWProp = new Property_LongRWProp(	_thisElement, new ElmtConstrArg().label("LongRWProp").chart(0))._$acceptCArgs("cCdmaPppPreLCPPdsnA10Releases", "cCdmaPppPreLCPPdsnA10Releases", "PDSN A10 Release before LCP Negotiation Phase", 0),
				new Property_LongRWProp(	_thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs("cCdmaPppPreLCPPcfA10Releases", "cCdmaPppPreLCPPcfA10Releases", "PCF A10 Release before LCP Negotiation Phase", 0),
				new Property_LongRWProp(	_thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs("cCdmaPppLCPPdsnA10Releases", "cCdmaPppLCPPdsnA10Releases", "PDSN A10 Release in LCP Negotiation Phase", 0),
				new Property_LongRWProp(	_thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs("cCdmaPppLCPPcfA10Releases", "cCdmaPppLCPPcfA10Releases", "PCF A10 Release in LCP Negotiation Phase", 0),
				new Property_LongRWProp(	_thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs("cCdmaPppAuthPdsnA10Releases", "cCdmaPppAuthPdsnA10Releases", "PDSN A10 Release in Authentication Phase", 0),
				new Property_LongRWProp(	_thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs("cCdmaPppAuthPcfA10Releases", "cCdmaPppAuthPcfA10Releases", "PCF A10 Release in Authentication Phase", 0),
				new Property_LongRWProp(	_thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs("cCdmaPppIPCPPdsnA10Releases", "cCdmaPppIPCPPdsnA10Releases", "PDSN A10 Release in IPCP Phase", 0),
				new Property_LongRWProp(	_thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs("cCdmaPppIPCPPcfA10Releases", "cCdmaPppIPCPPcfA10Releases", "PCF A10 Release in IPCP Phase", 0),

			});
	}
	
}

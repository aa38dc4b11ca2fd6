/*
 * Builds a group of seven long-valued, read-write traffic counters for DialogDevMonClosure172. Six
 * of them pair kilo-octets transmitted and received for Simple IP, Mobile IP and Proxy Mobile IP,
 * and the seventh counts SDB-marked data octets. m$construct creates them together, and only the
 * first is also held in a field.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_LongRWProp;

class Dialog_DevMon$173 extends GroupDD {

	/**
	 * Refers to the Simple IP transmitted element and stays null until m$construct assigns it.
	 */
	public Property_LongRWProp LongRWProp ; 
	private final DialogDevMonClosure172 parent;
	
	// constructors
	Dialog_DevMon$173( DialogDevMonClosure172 _parent, ElementDD _el ) throws Exception {
		super(_el);
		parent = _parent;
	}
	
	protected void m$construct() throws Exception {
		// Entries run in transmitted-then-received pairs per IP mode, with the SDB entry last.
		// Only the first gets the LongRWProp label, and all pass their key twice.
		h$setElements(new ElementDD[] {
				LongRWProp = new Property_LongRWProp(	_thisElement, new ElmtConstrArg().label("LongRWProp").chart(0))._$acceptCArgs("cCdmaTransmittedSipKiloOctets", "cCdmaTransmittedSipKiloOctets", "Simple IPKilo Octets Transmitted", 0),
				new Property_LongRWProp(	_thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs("cCdmaReceivedSipKiloOctets", "cCdmaReceivedSipKiloOctets", "Simple IP Kilo Octets Received", 0),
				new Property_LongRWProp(	_thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs("cCdmaTransmittedMipKiloOctets", "cCdmaTransmittedMipKiloOctets", "Mobile IPKilo Octets Transmitted", 0),
				new Property_LongRWProp(	_thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs("cCdmaReceivedMipKiloOctets", "cCdmaReceivedMipKiloOctets", "Mobile IP Kilo Octets Received", 0),
				new Property_LongRWProp(	_thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs("cCdmaTransmittedPmipKiloOctets", "cCdmaTransmittedPmipKiloOctets", "Proxy Mobile IP Kilo Octets Transmitted", 0),
				new Property_LongRWProp(	_thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs("cCdmaReceivedPmipKiloOctets", "cCdmaReceivedPmipKiloOctets", "Proxy Mobile IP Kilo Octets Received", 0),
				new Property_LongRWProp(	_thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs("cCdmaTransmittedSDBOctets", "cCdmaTransmittedSDBOctets", "SDB marked  data octets", 0),

			});
	}
	
}

/*
 * Builds a group of five long-valued, read-write packet counters for DialogDevMonClosure174. The
 * first counts SDB-marked data packets, and the other four count packets discarded for a missing
 * GRE key, an unknown session, the GRE protocol or an invalid checksum.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_LongRWProp;

class Dialog_DevMon$175 extends GroupDD {

	/**
	 * Refers to the SDB packets element and is null until m$construct has run.
	 */
	public Property_LongRWProp LongRWProp ; 
	private final DialogDevMonClosure174 parent;
	
	// constructors
	Dialog_DevMon$175( DialogDevMonClosure174 _parent, ElementDD _el ) throws Exception {
		super(_el);
		parent = _parent;
	}
	
	protected void m$construct() throws Exception {
		// Only the first entry is labelled LongRWProp, and the four discard counters follow it in
		// the array.
		h$setElements(new ElementDD[] {
				LongRWProp = new Property_LongRWProp(	_thisElement, new ElmtConstrArg().label("LongRWProp").chart(0))._$acceptCArgs("cCdmaTransmittedSDBPkts", "cCdmaTransmittedSDBPkts", "SDB marked data packets", 0),
				new Property_LongRWProp(	_thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs("cCdmaNoGREKeyPktDiscards", "cCdmaNoGREKeyPktDiscards", "GRE Key Missing Discarded Packets", 0),
				new Property_LongRWProp(	_thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs("cCdmaNoSessionPktDiscards", "cCdmaNoSessionPktDiscards", "Session Not found Discarded Packets", 0),
				new Property_LongRWProp(	_thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs("cCdmaInvGREProtoPktDiscards", "cCdmaInvGREProtoPktDiscards", "GRE Protocol Discarded Packets", 0),
				new Property_LongRWProp(	_thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs("cCdmaInvCheckSumPktDiscards", "cCdmaInvCheckSumPktDiscards", "Invalid Checksum Discarded Packets", 0),

			});
	}
	
}

/*
 * Builds a group of seven long-valued, read-write properties for DialogDevMonClosure170. They
 * cover compression negotiation failures, LCP echo requests transmitted and retransmitted, echo
 * replies received, echo request timeouts, and packets discarded for an unidentified protocol or a
 * bad length. m$construct creates them in one array, and only the first is kept in a field.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_LongRWProp;

class Dialog_DevMon$171 extends GroupDD {

	/**
	 * Refers to the compression-failure element and is null until m$construct has run.
	 */
	public Property_LongRWProp LongRWProp ; 
	private final DialogDevMonClosure170 parent;
	
	// constructors
	Dialog_DevMon$171( DialogDevMonClosure170 _parent, ElementDD _el ) throws Exception {
		super(_el);
		parent = _parent;
	}
	
	protected void m$construct() throws Exception {
		// Echo counters sit together between the compression entry and the two discard entries.
		// Only the first entry carries the LongRWProp label; all pass chart(0) and a trailing 0.
		h$setElements(new ElementDD[] {
				LongRWProp = new Property_LongRWProp(	_thisElement, new ElmtConstrArg().label("LongRWProp").chart(0))._$acceptCArgs("cCdmaPppCompressNegoFailures", "cCdmaPppCompressNegoFailures", "Compression Negotiation Failure", 0),
				new Property_LongRWProp(	_thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs("cCdmaPppTransmittedEchoReqs", "cCdmaPppTransmittedEchoReqs", "LCP Echo requests Transmitted", 0),
				new Property_LongRWProp(	_thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs("cCdmaPppRetransmittedEchoReqs", "cCdmaPppRetransmittedEchoReqs", "LCP Echo requests ReTransmitted", 0),
				new Property_LongRWProp(	_thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs("cCdmaPppReceivedEchoReplies", "cCdmaPppReceivedEchoReplies", "LCP Echo reply Received", 0),
				new Property_LongRWProp(	_thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs("cCdmaPppEchoRequestTimeouts", "cCdmaPppEchoRequestTimeouts", "LCP Echo requests timed out", 0),
				new Property_LongRWProp(	_thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs("cCdmaPppUnknownProtocolPktDiscards", "cCdmaPppUnknownProtocolPktDiscards", "Unidentified Protocol Packets Discarded", 0),
				new Property_LongRWProp(	_thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs("cCdmaPppBadLengthPktDiscards", "cCdmaPppBadLengthPktDiscards", "Bad Length Packets Discarded", 0),

			});
	}
	
}

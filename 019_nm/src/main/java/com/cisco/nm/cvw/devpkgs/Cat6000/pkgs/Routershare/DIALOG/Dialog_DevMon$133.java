/*
 * Builds a dialog group of six read-write long properties counting data packets, transmitted and
 * received, for simple IP, mobile IP and proxy mobile IP. It is laid out exactly like the
 * kilo-octet group and differs only in its identifiers and captions. m$construct creates each
 * property, keeps the first in LongRWProp and registers all six with h$setElements.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_LongRWProp;

class Dialog_DevMon$133 extends GroupDD
{
	/**
	 * The DialogDevMonClosure132 category that builds this group and passes itself in.
	 */
	private final DialogDevMonClosure132 owner;

	Dialog_DevMon$133 ( DialogDevMonClosure132 owner, ElementDD element ) throws Exception
	{
		super( element );
		this.owner = owner;
	}
	/**
	 * Null until m$construct runs, then the same object as simpleIpSent, the first array entry.
	 */
	public Property_LongRWProp LongRWProp;
	protected void m$construct ( ) throws Exception
	{
		// The first property alone carries the LongRWProp label; each later one has chart(0) only.
		final Property_LongRWProp simpleIpSent = new Property_LongRWProp( _thisElement,
																		  new ElmtConstrArg().label( "LongRWProp" )
																		  .chart( 0 ) )
		._$acceptCArgs( "cCdmaTransmittedSipPkts", "cCdmaTransmittedSipPkts", "Simple IP Data Pkts Transmitted", 0 );
		LongRWProp = simpleIpSent;
		final Property_LongRWProp simpleIpReceived = new Property_LongRWProp( _thisElement,
																		   new ElmtConstrArg().chart( 0 ) )
		._$acceptCArgs( "cCdmaReceivedSipPkts", "cCdmaReceivedSipPkts", "Simple IP Data Pkts Received", 0 );
		final Property_LongRWProp mobileIpSent = new Property_LongRWProp( _thisElement,
																		   new ElmtConstrArg().chart( 0 ) )
		._$acceptCArgs( "cCdmaTransmittedMipPkts", "cCdmaTransmittedMipPkts", "Mobile IP Data Pkts Transmitted", 0 );
		final Property_LongRWProp mobileIpReceived = new Property_LongRWProp( _thisElement,
																		   new ElmtConstrArg().chart( 0 ) )
		._$acceptCArgs( "cCdmaReceivedMipPkts", "cCdmaReceivedMipPkts", "Mobile IP Data Pkts Received", 0 );
		final Property_LongRWProp proxyIpSent = new Property_LongRWProp( _thisElement,
																		   new ElmtConstrArg().chart( 0 ) )
		._$acceptCArgs( "cCdmaTransmittedPmipPkts", "cCdmaTransmittedPmipPkts",
						"Proxy Mobile IP Data Pkts Transmitted", 0 );
		final Property_LongRWProp proxyIpReceived = new Property_LongRWProp( _thisElement,
																		   new ElmtConstrArg().chart( 0 ) )
		._$acceptCArgs( "cCdmaReceivedPmipPkts", "cCdmaReceivedPmipPkts", "Proxy Mobile IP Data Pkts Received", 0 );
		// Transmitted-then-received pairs per IP kind, six entries, passed to h$setElements in
		// this order.
		final ElementDD[] elements = {
			simpleIpSent, simpleIpReceived, mobileIpSent, mobileIpReceived, proxyIpSent, proxyIpReceived
		};
		h$setElements( elements );
	}
}

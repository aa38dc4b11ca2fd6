/*
 * Builds a dialog group of six read-write long properties for kilo-octet traffic counters. Each of
 * simple IP, mobile IP and proxy mobile IP has one transmitted counter and one received counter.
 * m$construct creates each property on _thisElement with chart(0), passing one identifier twice
 * and a caption. It keeps the first in LongRWProp and registers all six via h$setElements.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_LongRWProp;

class Dialog_DevMon$131 extends GroupDD
{
	/**
	 * The DialogDevMonClosure130 category that builds this group and passes itself in.
	 */
	private final DialogDevMonClosure130 owner;

	Dialog_DevMon$131 ( DialogDevMonClosure130 owner, ElementDD element ) throws Exception
	{
		super( element );
		this.owner = owner;
	}
	/**
	 * Null until m$construct runs, then the same object as simpleIpSent, the first registered
	 * element.
	 */
	public Property_LongRWProp LongRWProp;
	protected void m$construct ( ) throws Exception
	{
		// Only this first property is given the LongRWProp label; the remaining five get chart(0)
		// only.
		final Property_LongRWProp simpleIpSent = new Property_LongRWProp( _thisElement,
																		  new ElmtConstrArg().label( "LongRWProp" )
																		  .chart( 0 ) )
		._$acceptCArgs( "cCdmaTransmittedSipKiloOctets", "cCdmaTransmittedSipKiloOctets",
						"Simple IP Kilo Octets Transmitted", 0 );
		LongRWProp = simpleIpSent;
		final Property_LongRWProp simpleIpReceived = new Property_LongRWProp( _thisElement,
																		   new ElmtConstrArg().chart( 0 ) )
		._$acceptCArgs( "cCdmaReceivedSipKiloOctets", "cCdmaReceivedSipKiloOctets",
						"Simple IP Kilo Octets Received", 0 );
		final Property_LongRWProp mobileIpSent = new Property_LongRWProp( _thisElement,
																		   new ElmtConstrArg().chart( 0 ) )
		._$acceptCArgs( "cCdmaTransmittedMipKiloOctets", "cCdmaTransmittedMipKiloOctets",
						"Mobile IP Kilo Octets Transmitted", 0 );
		final Property_LongRWProp mobileIpReceived = new Property_LongRWProp( _thisElement,
																		   new ElmtConstrArg().chart( 0 ) )
		._$acceptCArgs( "cCdmaReceivedMipKiloOctets", "cCdmaReceivedMipKiloOctets",
						"Mobile IP Kilo Octets Received", 0 );
		final Property_LongRWProp proxyIpSent = new Property_LongRWProp( _thisElement,
																		   new ElmtConstrArg().chart( 0 ) )
		._$acceptCArgs( "cCdmaTransmittedPmipKiloOctets", "cCdmaTransmittedPmipKiloOctets",
						"Proxy Mobile IP Kilo Octets Transmitted", 0 );
		final Property_LongRWProp proxyIpReceived = new Property_LongRWProp( _thisElement,
																		   new ElmtConstrArg().chart( 0 ) )
		._$acceptCArgs( "cCdmaReceivedPmipKiloOctets", "cCdmaReceivedPmipKiloOctets",
						"Proxy Mobile IP Kilo Octets Received", 0 );
		// Entries are kept in transmitted-then-received pairs for each IP kind, six in all, and
		// h$setElements receives them in this order.
		final ElementDD[] elements = {
			simpleIpSent, simpleIpReceived, mobileIpSent, mobileIpReceived, proxyIpSent, proxyIpReceived
		};
		h$setElements( elements );
	}
}

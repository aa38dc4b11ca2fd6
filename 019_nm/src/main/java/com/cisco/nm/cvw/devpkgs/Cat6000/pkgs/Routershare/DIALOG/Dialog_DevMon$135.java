/*
 * Builds a dialog group of four read-write long properties counting established flows: simple IP,
 * mobile IP, proxy mobile IP and VPDN. m$construct creates each property on _thisElement with
 * chart(0), keeps the first in LongRWProp and registers the four with h$setElements.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_LongRWProp;

class Dialog_DevMon$135 extends GroupDD
{
	/**
	 * The DialogDevMonClosure134 category that builds this group and passes itself in.
	 */
	private final DialogDevMonClosure134 owner;

	Dialog_DevMon$135 ( DialogDevMonClosure134 owner, ElementDD element ) throws Exception
	{
		super( element );
		this.owner = owner;
	}
	/**
	 * Null before m$construct runs, then the same object as simpleIpSuccesses.
	 */
	public Property_LongRWProp LongRWProp;
	protected void m$construct ( ) throws Exception
	{
		// Only this first property is labelled LongRWProp; the other three use chart(0) alone.
		final Property_LongRWProp simpleIpSuccesses = new Property_LongRWProp( _thisElement,
																		  new ElmtConstrArg().label( "LongRWProp" )
																		  .chart( 0 ) )
		._$acceptCArgs( "cCdmaFlowSimpleIpSuccesses", "cCdmaFlowSimpleIpSuccesses",
						"Simple IP Flows Established", 0 );
		LongRWProp = simpleIpSuccesses;
		final Property_LongRWProp mobileIpSuccesses = new Property_LongRWProp( _thisElement,
																		   new ElmtConstrArg().chart( 0 ) )
		._$acceptCArgs( "cCdmaFlowMobilIpSuccesses", "cCdmaFlowMobilIpSuccesses", "Mobile IP Flows Established", 0 );
		final Property_LongRWProp proxyIpSuccesses = new Property_LongRWProp( _thisElement,
																		   new ElmtConstrArg().chart( 0 ) )
		._$acceptCArgs( "cCdmaFlowProxyIpSuccesses", "cCdmaFlowProxyIpSuccesses",
						"Proxy Mobile IP Flows Established", 0 );
		final Property_LongRWProp vpdnSuccesses = new Property_LongRWProp( _thisElement,
																		   new ElmtConstrArg().chart( 0 ) )
		._$acceptCArgs( "cCdmaFlowVpdnSuccesses", "cCdmaFlowVpdnSuccesses", "VPDN Flows Established", 0 );
		// Four success counters, given to h$setElements in this order.
		final ElementDD[] elements = {
			simpleIpSuccesses, mobileIpSuccesses, proxyIpSuccesses, vpdnSuccesses
		};
		h$setElements( elements );
	}
}

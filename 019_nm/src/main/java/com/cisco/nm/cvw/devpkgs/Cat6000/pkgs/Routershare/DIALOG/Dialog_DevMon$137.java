/*
 * Builds a dialog group of nine read-write long properties for flow counters. It begins with the
 * same four established-flow identifiers and captions that Dialog_DevMon$135 uses. Five failure
 * counters follow: one per flow kind, plus one for flows of unknown type. m$construct creates
 * every property on _thisElement with chart(0), passing one identifier twice and a caption. It
 * keeps the first in LongRWProp and registers all nine via h$setElements.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_LongRWProp;

class Dialog_DevMon$137 extends GroupDD
{
	/**
	 * The DialogDevMonClosure136 category that builds this group and passes itself in.
	 */
	private final DialogDevMonClosure136 owner;

	Dialog_DevMon$137 ( DialogDevMonClosure136 owner, ElementDD element ) throws Exception
	{
		super( element );
		this.owner = owner;
	}
	/**
	 * Null until m$construct runs, then the same object as simpleIpSuccesses, the first of the
	 * nine elements.
	 */
	public Property_LongRWProp LongRWProp;
	protected void m$construct ( ) throws Exception
	{
		// Only this first property gets the LongRWProp label; the remaining eight are built with
		// chart(0) only.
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
		// The failure counters start here, in the same flow order as the successes, so each
		// success entry sits four positions before its matching failure.
		final Property_LongRWProp simpleIpFailures = new Property_LongRWProp( _thisElement,
																		   new ElmtConstrArg().chart( 0 ) )
		._$acceptCArgs( "cCdmaFlowSimpleIpFailures", "cCdmaFlowSimpleIpFailures", "Simple IP Failures", 0 );
		final Property_LongRWProp mobileIpFailures = new Property_LongRWProp( _thisElement,
																		   new ElmtConstrArg().chart( 0 ) )
		._$acceptCArgs( "cCdmaFlowMobileIpFailures", "cCdmaFlowMobileIpFailures", "Mobile IP Failures", 0 );
		final Property_LongRWProp proxyIpFailures = new Property_LongRWProp( _thisElement,
																		   new ElmtConstrArg().chart( 0 ) )
		._$acceptCArgs( "cCdmaFlowProxyIpFailures", "cCdmaFlowProxyIpFailures", "Proxy Mobile IP Failures", 0 );
		final Property_LongRWProp vpdnFailures = new Property_LongRWProp( _thisElement,
																		   new ElmtConstrArg().chart( 0 ) )
		._$acceptCArgs( "cCdmaFlowVpdnFailures", "cCdmaFlowVpdnFailures", "VPDN Failures", 0 );
		// This counter has no matching success entry, which is why there are nine elements rather
		// than eight.
		final Property_LongRWProp unknownFailures = new Property_LongRWProp( _thisElement,
																		   new ElmtConstrArg().chart( 0 ) )
		._$acceptCArgs( "cCdmaFlowUnknownTypeFailures", "cCdmaFlowUnknownTypeFailures", "Unknown Failures", 0 );
		// Four successes then five failures, handed to h$setElements in this order; adding a
		// property means creating it above and listing it here.
		final ElementDD[] elements = {
			simpleIpSuccesses, mobileIpSuccesses, proxyIpSuccesses, vpdnSuccesses, simpleIpFailures, mobileIpFailures,
			proxyIpFailures, vpdnFailures, unknownFailures
		};
		h$setElements( elements );
	}
}

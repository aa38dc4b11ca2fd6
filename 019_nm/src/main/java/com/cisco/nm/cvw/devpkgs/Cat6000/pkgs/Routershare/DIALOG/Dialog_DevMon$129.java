/*
 * Builds a dialog group of six read-write long properties: five counts of PPP connections with
 * negotiated options, plus a count of PPP bundles formed. m$construct creates each property on
 * _thisElement with chart(0), passing one counter identifier twice and a caption. It keeps the
 * first property in LongRWProp and registers all six through h$setElements.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_LongRWProp;

class Dialog_DevMon$129 extends GroupDD
{
	/**
	 * The DialogDevMonClosure128 category that creates this group and passes itself in.
	 */
	private final DialogDevMonClosure128 owner;

	Dialog_DevMon$129 ( DialogDevMonClosure128 owner, ElementDD element ) throws Exception
	{
		super( element );
		this.owner = owner;
	}
	/**
	 * Null before m$construct runs; afterwards it is the same object as negotiatedMrru, the first
	 * array element.
	 */
	public Property_LongRWProp LongRWProp;
	protected void m$construct ( ) throws Exception
	{
		// Only this first property carries the LongRWProp label; each later one is built with
		// chart(0) alone.
		final Property_LongRWProp negotiatedMrru = new Property_LongRWProp( _thisElement,
																		  new ElmtConstrArg().label( "LongRWProp" )
																		  .chart( 0 ) )
		._$acceptCArgs( "cCdmaPppNegoMrruCons", "cCdmaPppNegoMrruCons", "PPP Connections With Negotiated MRRU", 0 );
		LongRWProp = negotiatedMrru;
		final Property_LongRWProp negotiatedIpx = new Property_LongRWProp( _thisElement,
																		   new ElmtConstrArg().chart( 0 ) )
		._$acceptCArgs( "cCdmaPppNegoIpxCons", "cCdmaPppNegoIpxCons",
						"PPP Connections With Negotiated IPX Protocol", 0 );
		final Property_LongRWProp negotiatedIp = new Property_LongRWProp( _thisElement,
																		   new ElmtConstrArg().chart( 0 ) )
		._$acceptCArgs( "cCdmaPppNegoIpCons", "cCdmaPppNegoIpCons",
						"PPP Connections With Negotiated IP Protocol", 0 );
		final Property_LongRWProp negotiatedVjComp = new Property_LongRWProp( _thisElement,
																		   new ElmtConstrArg().chart( 0 ) )
		._$acceptCArgs( "cCdmaPppNegoVjCompCons", "cCdmaPppNegoVjCompCons",
						"PPP Connections With Negotiated VJ-Compression", 0 );
		final Property_LongRWProp negotiatedBap = new Property_LongRWProp( _thisElement,
																		   new ElmtConstrArg().chart( 0 ) )
		._$acceptCArgs( "cCdmaPppNegoBapCons", "cCdmaPppNegoBapCons", "PPP Connections With Negotiated BAP", 0 );
		final Property_LongRWProp formedBundles = new Property_LongRWProp( _thisElement,
																		   new ElmtConstrArg().chart( 0 ) )
		._$acceptCArgs( "cCdmaPppConFormedBundles", "cCdmaPppConFormedBundles", "PPP Bundles Formed", 0 );
		// This order is the order handed to h$setElements, with the bundle count placed after the
		// five negotiation counts.
		final ElementDD[] elements = {
			negotiatedMrru, negotiatedIpx, negotiatedIp, negotiatedVjComp, negotiatedBap, formedBundles
		};
		h$setElements( elements );
	}
}

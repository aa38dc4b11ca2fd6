/*
 * Builds a dialog group of three read-write long properties counting handoffs: inter-PCF,
 * inter-PDSN and identifier-change handoffs. m$construct creates each one on _thisElement with
 * chart(0), passing one identifier twice and a caption, keeps the first in LongRWProp and
 * registers all three with h$setElements.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_LongRWProp;

class Dialog_DevMon$139 extends GroupDD
{
	/**
	 * The DialogDevMonClosure138 category that builds this group and passes itself in.
	 */
	private final DialogDevMonClosure138 owner;

	Dialog_DevMon$139 ( DialogDevMonClosure138 owner, ElementDD element ) throws Exception
	{
		super( element );
		this.owner = owner;
	}
	/**
	 * Null before m$construct runs, then the same object as interPcf.
	 */
	public Property_LongRWProp LongRWProp;
	protected void m$construct ( ) throws Exception
	{
		// Only this first property carries the LongRWProp label; the other two have chart(0) only.
		final Property_LongRWProp interPcf = new Property_LongRWProp( _thisElement,
																		  new ElmtConstrArg().label( "LongRWProp" )
																		  .chart( 0 ) )
		._$acceptCArgs( "cCdmaInterPcfHandoffs", "cCdmaInterPcfHandoffs", "Inter PCF Handoffs", 0 );
		LongRWProp = interPcf;
		final Property_LongRWProp interPdsn = new Property_LongRWProp( _thisElement,
																		   new ElmtConstrArg().chart( 0 ) )
		._$acceptCArgs( "cCdmaInterPdsnHandoffs", "cCdmaInterPdsnHandoffs", "Inter PDSN Handoffs", 0 );
		final Property_LongRWProp idChange = new Property_LongRWProp( _thisElement,
																		   new ElmtConstrArg().chart( 0 ) )
		._$acceptCArgs( "cCdmaIdChangeHandoffs", "cCdmaIdChangeHandoffs", "CANID/PANID change  Handoffs", 0 );
		// Three handoff counters, passed to h$setElements in this order.
		final ElementDD[] elements = {
			interPcf, interPdsn, idChange
		};
		h$setElements( elements );
	}
}

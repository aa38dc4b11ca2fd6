/*
 * Makes the same orientation-based choice as Component_ttyport, but between
 * Component_ttyporth_rj11 and Component_ttyportv_rj11. _$acceptCArgs stores sOrient and iPortNo.
 * m$discover builds, registers and configures the chosen child and stores its offset, and
 * m$passPArgs forwards to that child by the offset.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.ct.SlotDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_ttyporth_rj11;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_ttyportv_rj11;

public class Component_ttyport_rj11 extends SlotDD implements GeneratedIf
{
	// value for use in descriptor for the component type
	private static final boolean isADP = false;

	public int $scBaseIdx;
	public Component_ttyporth_rj11 $sc0;
	public Component_ttyportv_rj11 $sc1;

	public Component_ttyport_rj11()
	{
		_descriptor = Descriptor._Object;
	}

	//-------------------------------------------------------------------------
	public void _$acceptCArgs( String p$sOrient, int p$iPortNo ) throws Exception
	{
		sOrient = p$sOrient;
		iPortNo = p$iPortNo;
	}
	public void _$acceptPArgs() throws Exception
	{
	}
	protected ComponentDD m$discover() throws Exception
	{
		// Only the exact strings "h" and "v" yield a child; anything else returns null. A null
		// sOrient throws a NullPointerException before any child is made.
		if( sOrient.equals( "h" ) )
		{
			h$initSub( $sc0 = new Component_ttyporth_rj11() );
			$sc0._$acceptCArgs( iPortNo );
			$discoveredIdx = $scBaseIdx + 0;
			return $sc0;
		}
		else if( sOrient.equals( "v" ) )
		{
			h$initSub( $sc1 = new Component_ttyportv_rj11() );
			$sc1._$acceptCArgs( iPortNo );
			$discoveredIdx = $scBaseIdx + 1;
			return $sc1;
		}
		else
		{
			return null;
		}
	}
	protected void m$passPArgs(int $scIdx) throws Exception
	{
		// Offset 0 reaches $sc0 and offset 1 reaches $sc1. This works only after m$discover has
		// created that child; until then the field is null.
		switch($discoveredIdx - $scBaseIdx)
		{
			case 0: $sc0._$acceptPArgs(); break;
			case 1: $sc1._$acceptPArgs(); break;
		}
	}
	//-------------------------------------------------------------------------
	public String sOrient; // Constructor Arg: p$sOrient
	public int iPortNo; // Constructor Arg: p$iPortNo
}

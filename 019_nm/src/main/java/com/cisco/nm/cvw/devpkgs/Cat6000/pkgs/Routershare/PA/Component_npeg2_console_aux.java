/*
 * Builds the same optional console port child as its npeg1 counterpart. m$discover creates a
 * Component_con_porth_rj45 for the port number unless the slot-0 card value is excluded, and
 * m$passPArgs forwards to it by the offset recorded during discovery.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.ct.SlotDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_con_porth_rj45;

public class Component_npeg2_console_aux extends SlotDD implements GeneratedIf
{
	private static final boolean isADP = false;
	public int $scBaseIdx ;
	public int iPortNo, iSlot0Card;
	public Component_con_porth_rj45 $sc0 ;

	public Component_npeg2_console_aux()
	{
		super();
		_descriptor = Descriptor._Object;
	}

	public void _$acceptCArgs(int p , int s) throws Exception
	{
		iPortNo=p; iSlot0Card=s;
	}

	protected ComponentDD m$discover() throws Exception
	{
		// The values 36, 197 and 198 suppress the child, and null is returned for them.
		if((iSlot0Card != 36) && (iSlot0Card != 197) && (iSlot0Card != 198)){
			h$initSub($sc0 = new Component_con_porth_rj45());
			$sc0._$acceptCArgs(iPortNo);
			$discoveredIdx = $scBaseIdx + 0;
			return $sc0;
		}
		return null;
	}

	public void _$acceptPArgs() throws Exception {}

	protected void m$passPArgs(int scIdx) throws Exception
	{
		// The switch uses the offset saved in m$discover, not scIdx, and handles offset 0 only.
		switch($discoveredIdx - $scBaseIdx)
		{
			case 0: $sc0._$acceptPArgs(); break;
		}
	}

}

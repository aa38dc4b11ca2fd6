/*
 * Decides whether a port adapter port exists at this position. m$discover creates and initialises
 * a new Component_feippa only while portNo is below numberoports, forwarding the stored arguments
 * in that component's order, and records its offset in $discoveredIdx. For example, portNo 1 with
 * numberoports 2 yields a port, while portNo 2 yields null and nothing is shown.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.ct.SlotDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;

public class Component_feippa_check extends SlotDD implements GeneratedIf
{
	private static final boolean isADP = false;

	//members
	public int $scBaseIdx;
	//service methods
	public Component_feippa_check() { _descriptor = Descriptor._Object; }

	//members
	public String orientation;
	public String sModuleVendorType;
	public int portNo;
	public int numberoports;
	public int cardType;
	public int parentSlot;
        public int slot;
	public procs common;

	//my resources
	public Component_feippa $sc0;

	public void _$acceptCArgs(
		int newCardType,
		String newOrientation,
		int newPortNo,
		int newNumberoports,
		int newParentSlot,
		int newSlot,
		procs newCommon,
		String newSModuleVendorType
	) throws Exception
	{
		cardType = newCardType;
		orientation = newOrientation;
		portNo = newPortNo;
		numberoports = newNumberoports;
		parentSlot = newParentSlot;
                slot = newSlot;
		common = newCommon;
		sModuleVendorType = newSModuleVendorType;
	}

	public void _$acceptPArgs() throws Exception
	{
	}
	protected ComponentDD m$discover() throws Exception
	{
		if (portNo < numberoports)
		{
			h$initSub($sc0  = new Component_feippa());
			$sc0._$acceptCArgs(orientation,
				portNo,parentSlot,slot,common,cardType,sModuleVendorType);
			$discoveredIdx = $scBaseIdx + 0;
			return $sc0;
		}
		else
		{
			return null;
		}
	}

	protected void m$passPArgs(int scIdx) throws Exception
	{
		// Switches on $discoveredIdx rather than the scIdx argument, so it forwards to whatever
		// m$discover last created.
		switch ($discoveredIdx - $scBaseIdx)
		{
			case 0:
				$sc0._$acceptPArgs();
				break;
			default:
				break;
		}
	}
}

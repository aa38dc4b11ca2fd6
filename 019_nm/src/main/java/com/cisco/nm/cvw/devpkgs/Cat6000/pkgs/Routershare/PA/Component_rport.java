/*
 * Decides whether a port position exists and, if it does, creates one Component_rport_common child
 * carrying the type, card, orientation, port, slot and vendor type arguments. m$passPArgs later
 * forwards to that child through the offset recorded by m$discover.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.ct.SlotDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;

public class Component_rport extends SlotDD implements GeneratedIf
{
	private static final boolean isADP = false;
	
	public Component_rport_common $sc0 ;
	public int $scBaseIdx, type, cardType, portNo, numberoports, parentSlot, slot;
	public String orientation;
        public String sModuleVendorType;
        public procs common;

	public Component_rport()
	{
		super();
		_descriptor = Descriptor._Object;
	}

	public void _$acceptCArgs(int t,int ct, String o, int pno, int no,int psl ,int sl, procs com, String mtp) throws Exception
	{
		type=t; cardType=ct; orientation=o; portNo=pno; numberoports=no; parentSlot=psl; slot=sl; common=com;sModuleVendorType=mtp;
	}

	protected ComponentDD m$discover() throws Exception
	{
		// With numberoports 4, portNo 3 creates a child and portNo 4 returns null. A numberoports
		// of 0 or less never creates one.
		if(portNo<numberoports)
		{
		h$initSub($sc0 = new Component_rport_common());
		$sc0._$acceptCArgs(type,cardType,orientation,portNo,parentSlot,slot,common,sModuleVendorType);
		$discoveredIdx = $scBaseIdx + 0;
		return $sc0;
		}
		else return null;
	}

	public void _$acceptPArgs() throws Exception {}

	protected void m$passPArgs(int scIdx) throws Exception
	{
		// scIdx is not used; offset 0, set only when a child was made, selects $sc0.
		switch($discoveredIdx - $scBaseIdx)
		{
			case 0: $sc0._$acceptPArgs(); break;
		}
	}
}

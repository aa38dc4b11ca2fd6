/*
 * Chooses the port child from the interface type and orientation. m$discover creates one of four
 * child kinds and records its offset from $scBaseIdx, and m$passPArgs uses that offset to reach
 * the same child. Only orientation "h" combined with one of four type values produces a child;
 * every other case returns null.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.ct.SlotDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_rportcommonh_33;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_rportcommonh_42;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_rportcommonh_53;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_rporth_47;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;

public class Component_rport_commonportno extends SlotDD implements GeneratedIf
{
	private static final boolean isADP = false;
	
	public Component_rportcommonh_33 $sc0 ;
	public Component_rportcommonh_42 $sc1 ;
	public Component_rporth_47 $sc2 ;
	public Component_rportcommonh_53 $sc3 ;
	public int $scBaseIdx, type, cardType, portNo, parentSlot, slot;
	public String orientation, sIfDescr;
        public String sModuleVendorType;
        public procs common;

	public Component_rport_commonportno()
	{
		super();
		_descriptor = Descriptor._Object;
	}

	public void _$acceptCArgs(int t,int ct, String o, int pno, int pslot ,int sl, String descr, procs com, String mtp) throws Exception
	{
		type=t; cardType=ct; orientation=o; portNo=pno; parentSlot=pslot; slot=sl; sIfDescr=descr; common=com;sModuleVendorType=mtp;
	}

	protected ComponentDD m$discover() throws Exception
	{
		// orientation is dereferenced only when type matches, so a null orientation throws only
		// for the types 33, 42, 47 or 53.
		if(type==33 && orientation.equals("h"))
		{
			h$initSub($sc0 = new Component_rportcommonh_33());
			// Each child receives cardType before type, the reverse of this class's own parameter
			// order.
			$sc0._$acceptCArgs(cardType,type,portNo,parentSlot,slot,sIfDescr,common,sModuleVendorType);
			$discoveredIdx = $scBaseIdx + 0;
			return $sc0;
		}
		else if(type==42 && orientation.equals("h"))
		{
			h$initSub($sc1 = new Component_rportcommonh_42());
			$sc1._$acceptCArgs(cardType,type,portNo,parentSlot,slot,sIfDescr,common,sModuleVendorType);
			// Offsets must match the cases in m$passPArgs. For example, type 42 stores base+1,
			// which routes to $sc1 there.
			$discoveredIdx = $scBaseIdx + 1;
			return $sc1;
		}
		else if(type==47 && orientation.equals("h"))
		{
			h$initSub($sc2 = new Component_rporth_47());
			$sc2._$acceptCArgs(cardType,type,portNo,parentSlot,slot,sIfDescr,common,sModuleVendorType);
			$discoveredIdx = $scBaseIdx + 2;
			return $sc2;
		}
		else if(type==53 && orientation.equals("h"))
		{
			h$initSub($sc3 = new Component_rportcommonh_53());
			$sc3._$acceptCArgs(cardType,type,portNo,parentSlot,slot,sIfDescr,common,sModuleVendorType);
			$discoveredIdx = $scBaseIdx + 3;
			return $sc3;
		}
		return null;
	}

	public void _$acceptPArgs() throws Exception {}

	protected void m$passPArgs(int scIdx) throws Exception
	{
		// The offset saved by the latest m$discover selects the child; scIdx plays no part.
		switch($discoveredIdx - $scBaseIdx)
		{
			case 0: $sc0._$acceptPArgs(); break;
			case 1: $sc1._$acceptPArgs(); break;
			case 2: $sc2._$acceptPArgs(); break;
			case 3: $sc3._$acceptPArgs(); break;
		}
	}
}

/*
 * Wraps one Component_trpEthernetPort child and feeds it placement data. _$acceptCArgs only stores
 * the six arguments, and m$evalCAttrs fixes orientation at 2. m$passCArgs then initialises the
 * child and forwards those values, while m$passPArgs only triggers the child's own persistent
 * pass.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;

public class Component_rportv_40 extends ComponentDD implements GeneratedIf {
    private static final boolean isADP = false;

    public Component_trpEthernetPort $sc0;
    public int $scBaseIdx;

    public int cardType;
    public int portNo;
    public int parentSlot;
    public int slot;
    public procs common;
    public String sModuleVendorType;
    public int orientation;
    
	public Component_rportv_40() {
	this._descriptor= Descriptor._Object;
    }

	public void _$acceptCArgs(int p$cardType, int p$portNo, int p$parentSlot, int p$slot, procs p$common, String p$sModuleVendorType) throws Exception {
	cardType = p$cardType;
	portNo = p$portNo;
	parentSlot = p$parentSlot;
	slot = p$slot;
	common = p$common;
	sModuleVendorType = p$sModuleVendorType;
    }

	protected void m$evalCAttrs() throws Exception {
	orientation = 2;
	}

	public void _$acceptPArgs() throws Exception {
    }

	protected void m$passCArgs(int $scIdx) throws Exception {
        // Only offset 0 from $scBaseIdx maps to a child; any other index matches no case and does
        // nothing.
        switch ( $scIdx - $scBaseIdx ) {
            case 0:
           	   h$initSub($sc0);
          		   // The order differs from this class's own parameters: orientation comes first
          		   // and portNo moves after slot. Orientation is still 0 if m$evalCAttrs has not
          		   // run.
          		   $sc0._$acceptCArgs(orientation,cardType,parentSlot,slot,portNo,common,sModuleVendorType);
            break;
        }
    }

	protected void m$passPArgs(int $scIdx) throws Exception {
        switch ( $scIdx - $scBaseIdx ) {
            case 0:
                $sc0._$acceptPArgs();
            break;
        }
    }
}

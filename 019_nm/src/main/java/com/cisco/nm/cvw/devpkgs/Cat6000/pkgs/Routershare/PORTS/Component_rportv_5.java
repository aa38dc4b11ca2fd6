/*
 * Models a port with two physical subcomponents and supplies its menu, configuration dialog and
 * monitor dialog. After _$acceptCArgs stores the location and SMT index, m$evalCAttrs sets the
 * image and resolves inst and Iftype through common. The menu and dialog factories read those
 * values. m$passCArgs initialises child 0 as Component_phy5Av and child 1 as Component_phy5Bv with
 * selectors 1 and 2, and m$passPArgs forwards the persistent pass.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.MenuDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG.Dialog_portConfig;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG.Dialog_portMonitor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;

public class Component_rportv_5 extends ComponentDD implements GeneratedIf {
    private static final boolean isADP = false;

    public Component_phy5Av $sc0;
    public Component_phy5Bv $sc1;
    public int $scBaseIdx;

    public int portNo;
    public int slot;
    public int parentSlot;
    public int smtindex;
    public int cardType;

    public int inst;
    public int Iftype;
    public procs common;
    public String sModuleVendorType;

    public Component_rportv_5() {
		this._descriptor= Descriptor._Object;
    }

    protected void m$initConsts() {
		// Sets these flags directly without calling the superclass method; the menu, dialog and
		// monitor factories below match them.
		_kind = "port";
		_isSelectable = true;
		_hasMenu = true; 
		_hasDialog = true;
		_hasMonitor = true;
    }
	/**
	 * The parameter order here (portNo, slot, parentSlot, smtindex, cardType) differs from the
	 * sibling port classes, so callers must match it exactly.
	 */
	public void _$acceptCArgs(int p$portNo, int p$slot, int p$parentSlot,int p$smtindex,int p$cardType,procs p$common,String p$sModuleVendorType) throws Exception {
	portNo = p$portNo;
	slot = p$slot;	
	parentSlot = p$parentSlot;
	smtindex = p$smtindex;
	cardType = p$cardType;
	common = p$common;
	sModuleVendorType = p$sModuleVendorType;
    }

	protected void m$evalCAttrs() throws Exception {
	_image = "fddip-v.gif";
	// inst must be resolved before Iftype, which takes it as its first argument; both stay 0 until
	// this method runs.
	inst = common.InstProc(parentSlot, slot, portNo);
	Iftype = common.findtypeIf(inst,parentSlot,slot,portNo);
    }

	protected MenuDD m$getMenu() throws Exception {
	return new Menu_PortMenu(_dc,this.inst);
    }
    
	protected DialogDD m$getDialog() throws Exception {
	// The config dialog takes parentSlot before portNo, while the monitor below takes portNo
	// before common and parentSlot; keep each order as it is.
	return new Dialog_portConfig(_dc,this.inst,this.Iftype,this.cardType,this.slot,this.parentSlot,this.portNo,common,sModuleVendorType).i$construct();
    }

	protected DialogDD m$getMonitor() throws Exception {
	return new Dialog_portMonitor(_dc,this.inst,this.Iftype,this.cardType,this.slot,this.portNo,common,this.parentSlot,sModuleVendorType).i$construct();
    }

	public void _$acceptPArgs() throws Exception {
    }

    protected void m$passCArgs(int $scIdx) throws Exception {
        switch ( $scIdx - $scBaseIdx ) {
            case 0:
				// Child 0 is initialised with extra arguments 0x00 and 0x63 and child 1 with 0 and
				// 0; both children get the same smtindex and differ only by the 1 or 2 selector.
				h$initSub($sc0, 0x00, 0x63);
				$sc0._$acceptCArgs(1,smtindex);
            break;
            case 1:
				h$initSub($sc1, 0, 0);
				$sc1._$acceptCArgs(2,smtindex);
            break;
        }
    }

	protected void m$passPArgs(int $scIdx) throws Exception {
        switch ( $scIdx - $scBaseIdx  ) {
            case 0:
                $sc0._$acceptPArgs();
            break;
            case 1:
                $sc1._$acceptPArgs();
            break;
        }
    }
}

/*
 * Models one port as a selectable component with a menu, a configuration dialog, a monitor dialog
 * and two child components. The parent first hands in location and card arguments through
 * _$acceptCArgs. m$evalCAttrs then sets the image and derives inst and Iftype through the shared
 * common helper, and the menu and both dialogs are built from those derived values when asked for.
 * m$passCArgs and m$passPArgs route a child index to $sc0 or $sc1. The children get a fixed number
 * and smtindex rather than inst.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS;

import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG.Dialog_portConfig;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG.Dialog_portMonitor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;

public class Component_rporth_5 extends com.cisco.nm.cvw.cddbase.ct.ComponentDD implements com.cisco.nm.cvw.cddbase.GeneratedIf {

    static final private boolean isADP = false;

//  C-ATTRIBUTES

    public int portNo;
    public int slot;
    public int parentSlot;
    public int smtindex;
    public int cardType;
    public com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs common;
    public String sModuleVendorType;

//  DERIVED ATTRIBUTES

    public int inst;
    public int Iftype;
    
//  SUBCOMPONENTS

    public int $scBaseIdx;
    public Component_phy5Ah $sc0;
    public Component_phy5Bh $sc1;

    {
        _descriptor = Descriptor._Object;
    }

    /**
     * The three has-flags pair with m$getMenu, m$getDialog and m$getMonitor below, which build
     * what each flag advertises.
     */
    protected void m$initConsts() {
        _kind = "port" ;
        _isSelectable = true ;
        _hasMenu = true ;
        _hasDialog = true ;
        _hasMonitor = true ;
    }

    /**
     * Only stores the arguments and derives nothing, so inst and Iftype stay at the int default 0
     * until m$evalCAttrs runs.
     */
    public void _$acceptCArgs(
        int newPortNo,
        int newSlot,
        int newParentSlot,
        int newSmtindex,
        int newCardType,
        com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs newCommon,
        String newModuleVendorType) throws Exception {
        portNo = newPortNo;
        slot = newSlot;
        parentSlot = newParentSlot;
        smtindex = newSmtindex;
        cardType = newCardType;
        common = newCommon;
        sModuleVendorType = newModuleVendorType;
    }

    protected void m$evalCAttrs() throws Exception {
        _image = "fddip-h.gif" ;
        // inst must be set before the next line, because findtypeIf takes it as its first
        // argument.
        inst = common.InstProc(parentSlot, slot, portNo);
        Iftype = common.findtypeIf(inst, parentSlot, slot, portNo);
    }

    protected com.cisco.nm.cvw.cddbase.dlg.MenuDD m$getMenu() throws Exception {
        // Reads inst, so a menu built before m$evalCAttrs has run would carry 0.
        return new Menu_PortMenu(_dc, inst);
    }

    protected com.cisco.nm.cvw.cddbase.dlg.DialogDD m$getDialog() throws Exception {
        // The dialog and the monitor take the same values in different orders. Here parentSlot
        // comes before slot, while the monitor passes slot, portNo and common, then parentSlot.
        // Keep each order when editing.
        return new Dialog_portConfig(_dc, inst, Iftype, cardType, parentSlot, slot, portNo, common, sModuleVendorType).i$construct();
    }

    protected com.cisco.nm.cvw.cddbase.dlg.DialogDD m$getMonitor() throws Exception {
        return new Dialog_portMonitor(_dc, inst, Iftype, cardType, slot, portNo, common, parentSlot, sModuleVendorType).i$construct();
    }

    public void _$acceptPArgs() throws Exception {
    }

    protected void m$passCArgs(int subIdx) throws Exception {
        // The child index is made local by subtracting $scBaseIdx. For example, subIdx equal to
        // $scBaseIdx + 1 selects case 1 and $sc1, and any other offset falls to default and does
        // nothing.
        switch (subIdx - $scBaseIdx) {
            case 0: {
                // h$initSub runs on each child before its arguments are handed over. The first
                // child gets 1 and smtindex, and the second gets 2 and smtindex.
                h$initSub($sc0, 99, 0);
                $sc0._$acceptCArgs(1, smtindex);
                break;
            }

            case 1: {
                h$initSub($sc1, 0, 0);
                $sc1._$acceptCArgs(2, smtindex);
                break;
            }

            default:
                break;
        }
    }

    protected void m$passPArgs(int subIdx) throws Exception {
        // Uses the same offset mapping as m$passCArgs but forwards _$acceptPArgs with no
        // arguments.
        switch (subIdx - $scBaseIdx) {
            case 0: {
                $sc0._$acceptPArgs();
                break;
            }

            case 1: {
                $sc1._$acceptPArgs();
                break;
            }

            default:
                break;
        }
    }
}

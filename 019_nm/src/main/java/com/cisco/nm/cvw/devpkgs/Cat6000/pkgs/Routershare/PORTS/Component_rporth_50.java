/*
 * Models a port with a combined image and three children, each of which receives only this port's
 * derived inst. After _$acceptCArgs stores the card, port, slot, helper and vendor arguments,
 * m$evalCAttrs sets the image and derives inst, then Iftype, through common. The menu and both
 * dialogs are built from those values on demand. m$passCArgs and m$passPArgs map a child index,
 * offset by $scBaseIdx, to $sc0, $sc1 or $sc2.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS;

import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG.Dialog_portConfig;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG.Dialog_portMonitor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;

public class Component_rporth_50 extends com.cisco.nm.cvw.cddbase.ct.ComponentDD implements com.cisco.nm.cvw.cddbase.GeneratedIf {

    static final private boolean isADP = false;

//  C-ATTRIBUTES

    public int cardType;        // integer
    public int portNo;
    public int parentSlot;
    public int slot;
    public com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs common;
    public String sModuleVendorType;

//  DERIVED ATTRIBUTES

    public int inst;
    public int Iftype;

//  SUBCOMPONENTS

    public int $scBaseIdx;
    public Component_RJ45inGigabit $sc0;
    public Component_GBICinGigabit $sc1;
    public Component_Rj45Status $sc2;

    {
        _descriptor = Descriptor._Object;
    }

    protected void m$initConsts() {
        _isSelectable = true ;
        _hasMenu = true ;
        _hasDialog = true ;
        _hasMonitor = true ;
    }

    /**
     * The argument order differs from Component_rporth_5: cardType comes first, then portNo,
     * parentSlot and slot, and there is no smtindex.
     */
    public void _$acceptCArgs(
        int newCardType,
        int newPortNo,
        int newParentSlot,
        int newSlot,
        com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs newCommon,
        String newModuleVendorType) throws Exception {
        cardType = newCardType;
        portNo = newPortNo;
        parentSlot = newParentSlot;
        slot = newSlot;
        common = newCommon;
        sModuleVendorType = newModuleVendorType;
    }

    /**
     * m$passCArgs hands inst to every child, so a child set up before this method runs would
     * receive 0, the field default.
     */
    protected void m$evalCAttrs() throws Exception {
        _image = "npeg1-gbics-combo-h.gif" ;
        inst = common.InstProc(parentSlot, slot, portNo);
        // Iftype depends on the inst computed on the line above, so these two lines cannot be
        // swapped.
        Iftype = common.findtypeIf(inst, parentSlot, slot, portNo);
    }

    protected com.cisco.nm.cvw.cddbase.dlg.MenuDD m$getMenu() throws Exception {
        return new Menu_PortMenu(_dc, inst);
    }

    protected com.cisco.nm.cvw.cddbase.dlg.DialogDD m$getDialog() throws Exception {
        // parentSlot precedes slot here, but the monitor below passes parentSlot after common.
        // Both constructors depend on their own positions.
        return new Dialog_portConfig(_dc, inst, Iftype, cardType, parentSlot, slot, portNo, common, sModuleVendorType).i$construct();
    }

    protected com.cisco.nm.cvw.cddbase.dlg.DialogDD m$getMonitor() throws Exception {
        return new Dialog_portMonitor(_dc, inst, Iftype, cardType, slot, portNo, common, parentSlot, sModuleVendorType).i$construct();
    }

    public void _$acceptPArgs() throws Exception {
    }

    protected void m$passCArgs(int subIdx) throws Exception {
        // For example, subIdx = $scBaseIdx + 2 gives case 2, which sets up $sc2. Offsets outside 0
        // to 2 do nothing.
        switch (subIdx - $scBaseIdx) {
            case 0: {
                // Each child is set up with h$initSub and then given inst, so all three refer to
                // the same instance derived in m$evalCAttrs.
                h$initSub($sc0, 2, 4);
                $sc0._$acceptCArgs(inst);
                break;
            }

            case 1: {
                h$initSub($sc1, 51, 3);
                $sc1._$acceptCArgs(inst);
                break;
            }

            case 2: {
                h$initSub($sc2, 33, 15);
                $sc2._$acceptCArgs(inst);
                break;
            }

            default:
                break;
        }
    }

    protected void m$passPArgs(int subIdx) throws Exception {
        // Mirrors the offsets of m$passCArgs but only forwards _$acceptPArgs, which needs no
        // values from this port.
        switch (subIdx - $scBaseIdx) {
            case 0: {
                $sc0._$acceptPArgs();
                break;
            }

            case 1: {
                $sc1._$acceptPArgs();
                break;
            }

            case 2: {
                $sc2._$acceptPArgs();
                break;
            }

            default:
                break;
        }
    }
}

/*
 * Models a port with its own combined image and three children that each get this port's derived
 * inst. The arguments stored by _$acceptCArgs feed m$evalCAttrs, which fixes the image and
 * computes inst and then Iftype through the common helper. The menu, configuration dialog and
 * monitor dialog are created from those fields whenever requested. Child routing subtracts
 * $scBaseIdx from the index and picks $sc0, $sc1 or $sc2, with h$initSub numbers that differ from
 * Component_rporth_50.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS;

import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG.Dialog_portConfig;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG.Dialog_portMonitor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;

public class Component_rporth_52 extends com.cisco.nm.cvw.cddbase.ct.ComponentDD implements com.cisco.nm.cvw.cddbase.GeneratedIf {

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

    /**
     * _kind is not assigned here, unlike Component_rporth_5, so it keeps whatever value
     * ComponentDD gives it.
     */
    protected void m$initConsts() {
        _isSelectable = true ;
        _hasMenu = true ;
        _hasDialog = true ;
        _hasMonitor = true ;
    }

    /**
     * Only copies the arguments. inst and Iftype are not derived until m$evalCAttrs.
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

    protected void m$evalCAttrs() throws Exception {
        _image = "c7301-npeg1-gbics-combo-h.gif" ;
        // InstProc takes parentSlot, slot and portNo in that order, and its result is needed by
        // findtypeIf on the next line.
        inst = common.InstProc(parentSlot, slot, portNo);
        Iftype = common.findtypeIf(inst, parentSlot, slot, portNo);
    }

    protected com.cisco.nm.cvw.cddbase.dlg.MenuDD m$getMenu() throws Exception {
        // Uses inst alone, so the menu depends only on the value computed in m$evalCAttrs.
        return new Menu_PortMenu(_dc, inst);
    }

    protected com.cisco.nm.cvw.cddbase.dlg.DialogDD m$getDialog() throws Exception {
        return new Dialog_portConfig(_dc, inst, Iftype, cardType, parentSlot, slot, portNo, common, sModuleVendorType).i$construct();
    }

    protected com.cisco.nm.cvw.cddbase.dlg.DialogDD m$getMonitor() throws Exception {
        // The monitor receives slot before parentSlot, with parentSlot placed after common, unlike
        // the dialog above.
        return new Dialog_portMonitor(_dc, inst, Iftype, cardType, slot, portNo, common, parentSlot, sModuleVendorType).i$construct();
    }

    public void _$acceptPArgs() throws Exception {
    }

    protected void m$passCArgs(int subIdx) throws Exception {
        // For example, subIdx = $scBaseIdx + 1 selects case 1, which sets up $sc1 and passes it
        // inst. Any offset other than 0, 1 or 2 falls through to default with no effect.
        switch (subIdx - $scBaseIdx) {
            case 0: {
                // h$initSub is called on each child before _$acceptCArgs hands over inst.
                h$initSub($sc0, 3, 3);
                $sc0._$acceptCArgs(inst);
                break;
            }

            case 1: {
                h$initSub($sc1, 44, 3);
                $sc1._$acceptCArgs(inst);
                break;
            }

            case 2: {
                h$initSub($sc2, 35, 14);
                $sc2._$acceptCArgs(inst);
                break;
            }

            default:
                break;
        }
    }

    protected void m$passPArgs(int subIdx) throws Exception {
        // Uses the same offset mapping as m$passCArgs and forwards only the no-argument
        // _$acceptPArgs to each child.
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

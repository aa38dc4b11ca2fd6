package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.MenuDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG.Dialog_portConfig;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG.Dialog_portMonitor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;

/******************************************************************************

   Filename:    Component_rporth_18.java
   Java class for type Component_rporth in package Routershare.

 ******************************************************************************/

public class Component_rporth_18 extends ComponentDD implements GeneratedIf {

  // **************** class constants -- must be static
  final private static boolean isADP = false;

  // **************** sub-component definitions
  public int $scBaseIdx;
  /**
   * Two sub-components, reached only through m$passCArgs and m$passPArgs at relative indices 0 and
   * 1.
   */
  public Component_phy5Ah $sc0;
  public Component_phy5Bh $sc1;

  // **************** public instance variables that are c-args or p-args
  public int portNo;
  public int slot;
  public int parentSlot;
  public int smtindex;
  public int cardType;
  /**
   * inst and Iftype are not c-args. They are derived in m$evalCAttrs and stay 0 until it runs, yet
   * the menu, dialog and monitor all rely on them.
   */
  public int inst;
  public int Iftype;
  public procs common;
  public String sModuleVendorType;

  // **************** componentDD constructor
  public Component_rporth_18() {
    _descriptor = Descriptor._Object;
  }

  // **************** framework support if instances created 
  // need to override and initialize class constants in subclass...
  protected void m$initConsts() {
    _kind = "port";
    _isSelectable = true;
    _hasMenu = true;
    _hasDialog = true;
    _hasMonitor = true;
  }

  // **************** subclass DataDescriptor class instance - C args. 
  public void _$acceptCArgs(int p$portNo, int p$slot, int p$parentSlot,
                            int p$smtindex, int p$cardType, procs p$common,
                            String p$sModuleVendorType) throws Exception {
    // The arguments are only stored here, and nothing is derived. The parameter order is not the
    // field order: portNo comes first, before slot and parentSlot.
    portNo = p$portNo;
    slot = p$slot;
    parentSlot = p$parentSlot;
    smtindex = p$smtindex;
    cardType = p$cardType;
    common = p$common;
    sModuleVendorType = p$sModuleVendorType;
  }

  // **************** Evaluation of attributes from c-args.
  protected void m$evalCAttrs() throws Exception {
    _image = "fddi-mm-h.gif";
    // common must already be set by _$acceptCArgs, or this call throws. inst has to be computed
    // before Iftype, because findtypeIf takes it as input.
    inst = common.InstProc(parentSlot, slot, portNo);
    Iftype = common.findtypeIf(inst, parentSlot, slot, portNo);
  }

  // *********** Creates a menu as needed ************
  protected MenuDD m$getMenu() throws Exception {
    return new Menu_PortMenu(_dc, inst);
  }

  // *********** Creates a dialog ***************************
  protected DialogDD m$getDialog() throws Exception {
    // The dialog takes slot, parentSlot, portNo in that order. The monitor below takes slot,
    // portNo, common, parentSlot, so keep the two argument lists apart when editing.
    return new Dialog_portConfig(_dc, inst, Iftype, cardType, slot, parentSlot,
                                 portNo, common, sModuleVendorType).
        i$construct();
  }

  // *********** Creates a monitor ***********
  protected DialogDD m$getMonitor() throws Exception {
    return new Dialog_portMonitor(_dc, inst, Iftype, cardType, slot, portNo,
                                  common, parentSlot, sModuleVendorType).
        i$construct();
  }
  
  // **************** pargs : this component has no P-args
  public void _$acceptPArgs() throws Exception {
  }

  // **************** subclass method to pass c-args to subinst(s).
  // switches on subinst index ($scBaseIdx based).
  protected void m$passCArgs(int scIdx) throws Exception {
    // The index is relative to $scBaseIdx. Any value other than 0 or 1 is silently ignored.
    switch (scIdx - $scBaseIdx) {
      case 0:
        h$initSub($sc0, 0, 0);
        // Both sub-components receive the same smtindex and differ only in the first argument, 1
        // here and 2 for $sc1.
        $sc0._$acceptCArgs(1, smtindex);
        break;
      case 1:
        h$initSub($sc1, 78, 0);
        $sc1._$acceptCArgs(2, smtindex);
        break;
    }
  }

  // **************** subclass method to pass p-args to subinst(s).
  // switches on subinst index ($scBaseIdx based).
  protected void m$passPArgs(int scIdx) throws Exception {

    // Same relative indexing as m$passCArgs. Indices outside 0 and 1 do nothing.
    switch (scIdx - $scBaseIdx) {
      case 0:
        $sc0._$acceptPArgs();
        break;
      case 1:
        $sc1._$acceptPArgs();
        break;
    }
  }
}

/*
 * Selectable port component with a menu, a configuration dialog and a monitor, drawn from an image
 * plus two subcomponents. The construction arguments are stored first, and then m$evalCAttrs
 * resolves inst and Iftype through the shared procs object. The menu, dialog and monitor are all
 * built from those values, so they rely on m$evalCAttrs having run. Subcomponents are chosen by
 * their index offset from $scBaseIdx.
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

public class Component_rportv_19 extends ComponentDD implements GeneratedIf {

    private static final boolean isADP = false; // NOT ADP COMPONENT

  public int $scBaseIdx;

  public int portNo;
  public int slot;
  public int parentSlot;
  public int cardType;
  public int inst;
  public procs common;
  public String sModuleVendorType;
  public Component_phy6Av $sc0;
  public Component_phy6Bv $sc1;
  public int Iftype;
  public int smtindex;

  public Component_rportv_19() {
    _descriptor = Descriptor._Object;
  }

  protected void m$initConsts() {
    _kind = "port";
    _isSelectable = true;
    _hasMenu = true;
    _hasDialog = true;
    _hasMonitor = true;
  }

  /**
   * Arguments arrive as portNo, slot, parentSlot, smtindex, cardType, which is not the field
   * order. smtindex is kept only to be handed to both subcomponents.
   */
  public void _$acceptCArgs(int portNo, int slot, int parentSlot, int smtindex, int cardType, procs common, String sModuleVendorType) throws Exception {
    this.portNo = portNo;
    this.slot = slot;
    this.parentSlot = parentSlot;
    this.smtindex =smtindex;
    this.cardType = cardType;
    this.common = common;
    this.sModuleVendorType = sModuleVendorType;
  }

  protected void m$evalCAttrs() throws Exception {
    _image = "fddi-sm-v.gif";
    // inst comes from parentSlot, slot and portNo, and the Iftype lookup takes inst as input, so
    // this order must stay.
    inst = common.InstProc(parentSlot, slot, portNo);
    Iftype = common.findtypeIf(inst, parentSlot, slot, portNo);
  }

  protected MenuDD m$getMenu() throws Exception {
    return new Menu_PortMenu(_dc,inst);
  }

  protected DialogDD m$getDialog() throws Exception {
    return new Dialog_portConfig(_dc, inst, Iftype, cardType, slot, parentSlot,portNo,common,sModuleVendorType).i$construct();
  }

  protected DialogDD m$getMonitor() throws Exception {
    // Note the argument order here: parentSlot follows common, unlike in the config dialog call
    // above.
    return new Dialog_portMonitor(_dc, inst, Iftype, cardType , slot, portNo, common,parentSlot,sModuleVendorType).i$construct();
  }

  public void _$acceptPArgs() throws Exception {}

  protected void m$passCArgs(int scIdx) throws Exception {
    // Subtracting $scBaseIdx turns the global index into a local one. With base 2, scIdx 2 gives
    // offset 0, which sets up $sc0 and passes it 1 and smtindex. Offsets other than 0 and 1 are
    // ignored.
    switch (scIdx - $scBaseIdx) {
      case 0:
        h$initSub($sc0, 0, 0);
        $sc0._$acceptCArgs(1,smtindex);
        break;
      case 1:
        h$initSub($sc1, 0, 78);
        $sc1._$acceptCArgs(2,smtindex);
        break;
      default:
    }
  }

  protected void m$passPArgs(int scIdx) throws Exception {
    // Dispatches on the same offset as m$passCArgs and just lets the chosen subcomponent accept
    // its parameters.
    switch (scIdx - $scBaseIdx) {
      case 0:
        $sc0._$acceptPArgs();
        break;
      case 1:
        $sc1._$acceptPArgs();
        break;
      default:
    }
  }

}

/*
 * Describes a selectable port with a menu, a configuration dialog and a monitor dialog. Its
 * interface instance and type come from the _2 lookups of the shared procs helper, which take
 * slot, port and the interface description string. _$acceptCArgs stores every constructor argument
 * and then resolves inst and Iftype, and m$evalCAttrs resolves them again. Subclasses call
 * super._$acceptCArgs first and then rely on inst being set.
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

public class Component_portSpecial extends ComponentDD implements GeneratedIf {
   private static final boolean isADP = false;
   public int $scBaseIdx;
   public int Iftype;
   public int cardType;
   public int inst;
   public int parentSlot;
   public int portNo;
   public int portType;
   public String sIfDescr;
   public String sModuleVendorType;
   public int slot;
   public int xx;
   public procs common;

   public Component_portSpecial() {
      this._descriptor = Descriptor._Object;
   }

   protected void m$initConsts() {
      this._kind = "port";
      this._isSelectable = true;
      this._hasMenu = true;
      this._hasDialog = true;
      this._hasMonitor = true;
   }

   public void _$acceptCArgs(int p$cardType, int p$portType, int p$portNo, int p$parentSlot, int p$slot, String p$sIfDescr, procs p$common, String p$sModuleVendorType) throws Exception {
      this.cardType = p$cardType;
      this.portType = p$portType;
      this.portNo = p$portNo;
      this.parentSlot = p$parentSlot;
      this.slot = p$slot;
      this.sIfDescr = p$sIfDescr;
      this.common = p$common;
      this.sModuleVendorType = p$sModuleVendorType;
      // sIfDescr and common are assigned above because this lookup reads both fields, and the
      // resulting inst feeds findtypeIf_2 on the next line.
      this.inst = this.common.InstProc_2(this.parentSlot, this.slot, this.portNo, this.sIfDescr);
      this.Iftype = this.common.findtypeIf_2(this.inst, this.parentSlot, this.slot, this.portNo, this.sIfDescr);
      // x returns 1 whatever inst and Iftype hold, so xx is always 1.
      this.xx = this.x(this.inst, this.Iftype);
   }

   protected void m$evalCAttrs() throws Exception {
      // Same order as in _$acceptCArgs: the type lookup needs the freshly resolved inst.
      this.inst = this.common.InstProc_2(this.parentSlot, this.slot, this.portNo, this.sIfDescr);
      this.Iftype = this.common.findtypeIf_2(this.inst, this.parentSlot, this.slot, this.portNo, this.sIfDescr);
   }

   protected MenuDD m$getMenu() throws Exception {
      return new Menu_PortMenu(this._dc, this.inst);
   }

   protected DialogDD m$getDialog() throws Exception {
      return new Dialog_portConfig(this._dc, this.inst, this.Iftype, this.cardType, this.parentSlot, this.slot, this.portNo, this.common, this.sModuleVendorType).i$construct();
   }

   protected DialogDD m$getMonitor() throws Exception {
      // The monitor takes slot before portNo and parentSlot after common, unlike the config
      // dialog, which takes parentSlot, slot and portNo in that order.
      return new Dialog_portMonitor(this._dc, this.inst, this.Iftype, this.cardType, this.slot, this.portNo, this.common, this.parentSlot, this.sModuleVendorType).i$construct();
   }

   public void _$acceptPArgs() throws Exception {
   }

   int x(int inst, int Iftype) {
      return 1;
   }
}

/*
 * Models a selectable combo port that hosts three subcomponents and offers a menu, a configuration
 * dialog and a monitor dialog. _$acceptCArgs only stores the constructor arguments. m$evalCAttrs
 * sets the image and resolves inst and Iftype through the _3 lookups of the shared procs helper.
 * m$passCArgs and m$passPArgs dispatch subcomponent arguments by index, and each subcomponent
 * receives inst, so it gets whatever m$evalCAttrs last stored, or 0 before its first run.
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

public class Component_rportcommonh_53 extends ComponentDD implements GeneratedIf {
   private static final boolean isADP = false;
   public int $scBaseIdx;
   public int Iftype;
   public int cardType;
   public int inst;
   public int parentSlot;
   public int portNo;
   public int portType;
   public Component_Rj45Status $sc2;
   public Component_GBICinGigabit $sc1;
   public String sModuleVendorType;
   public String sIfDescr;
   public Component_RJ45inGigabit $sc0;
   public int slot;
   public procs common;

   public Component_rportcommonh_53() {
      this._descriptor = Descriptor._Object;
   }

   protected void m$initConsts() {
      this._isSelectable = true;
      this._hasMenu = true;
      this._hasDialog = true;
      this._hasMonitor = true;
   }

   /**
    * No lookups happen here, so inst and Iftype stay 0 until m$evalCAttrs runs.
    */
   public void _$acceptCArgs(int p$cardType, int p$portType, int p$portNo, int p$parentSlot, int p$slot, String p$sIfDescr, procs p$common, String p$sModuleVendorType) throws Exception {
      this.cardType = p$cardType;
      this.portType = p$portType;
      this.portNo = p$portNo;
      this.parentSlot = p$parentSlot;
      this.slot = p$slot;
      this.sIfDescr = p$sIfDescr;
      this.common = p$common;
      this.sModuleVendorType = p$sModuleVendorType;
   }

   protected void m$evalCAttrs() throws Exception {
      this._image = "npeg1-gbics-combo-h.gif";
      // inst is computed before Iftype because findtypeIf_3 takes it as input.
      this.inst = this.common.InstProc_3(this.parentSlot, this.slot, this.portNo, this.sIfDescr);
      this.Iftype = this.common.findtypeIf_3(this.inst, this.parentSlot, this.slot, this.portNo, this.sIfDescr);
   }

   protected MenuDD m$getMenu() throws Exception {
      return new Menu_PortMenu(this._dc, this.inst);
   }

   protected DialogDD m$getDialog() throws Exception {
      return new Dialog_portConfig(this._dc, this.inst, this.Iftype, this.cardType, this.parentSlot, this.slot, this.portNo, this.common, this.sModuleVendorType).i$construct();
   }

   protected DialogDD m$getMonitor() throws Exception {
      return new Dialog_portMonitor(this._dc, this.inst, this.Iftype, this.cardType, this.slot, this.portNo, this.common, this.parentSlot, this.sModuleVendorType).i$construct();
   }

   public void _$acceptPArgs() throws Exception {
   }

   protected void m$passCArgs(int $scIdx) throws Exception {
      // The switch uses the offset from $scBaseIdx. With $scBaseIdx 5, index 6 gives offset 1 and
      // configures $sc1, and offsets outside 0 to 2 do nothing.
      switch($scIdx - this.$scBaseIdx) {
      case 0:
         // Each case calls h$initSub on its subcomponent with a fixed numeric pair before passing
         // inst.
         this.h$initSub(this.$sc0, 2, 4);
         this.$sc0._$acceptCArgs(this.inst);
         break;
      case 1:
         this.h$initSub(this.$sc1, 51, 3);
         this.$sc1._$acceptCArgs(this.inst);
         break;
      case 2:
         this.h$initSub(this.$sc2, 33, 15);
         this.$sc2._$acceptCArgs(this.inst);
      }

   }

   protected void m$passPArgs(int $scIdx) throws Exception {
      // This uses the same offset mapping as m$passCArgs, but here each subcomponent takes no
      // arguments.
      switch($scIdx - this.$scBaseIdx) {
      case 0:
         this.$sc0._$acceptPArgs();
         break;
      case 1:
         this.$sc1._$acceptPArgs();
         break;
      case 2:
         this.$sc2._$acceptPArgs();
      }

   }
}

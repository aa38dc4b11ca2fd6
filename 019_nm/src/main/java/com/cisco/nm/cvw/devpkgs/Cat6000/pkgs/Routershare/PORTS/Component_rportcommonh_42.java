/*
 * Shows a port's combined operational and admin status through a rotated visual, on top of the
 * special port's menu and dialogs. The parent's _$acceptCArgs resolves inst, and only then are the
 * two shadow objects on that instance created. On each evaluation the parent attributes are
 * computed first, and then iPortStatus is packed and handed to the visual.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.VisualDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Component_rportcommonh_42 extends Component_portSpecial implements GeneratedIf {
   private static final boolean isADP = false;
   public int $scBaseIdx;
   public int iPortStatus;
   public transient ShadowObject $so0;
   public transient ShadowObject $so1;

   public Component_rportcommonh_42() {
      this._descriptor = Descriptor._Object;
   }

   protected void m$initConsts() {
      super.m$initConsts();
   }

   public void _$acceptCArgs(int p$cardType, int p$portType, int p$portNo, int p$parentSlot, int p$slot, String p$sIfDescr, procs p$common, String p$sModuleVendorType) throws Exception {
      super._$acceptCArgs(p$cardType, p$portType, p$portNo, p$parentSlot, p$slot, p$sIfDescr, p$common, p$sModuleVendorType);
      // This is placed after super._$acceptCArgs because inst stays at its default of 0 until the
      // parent sets it.
      this.$so0 = this._dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.8").inst(this.inst));
      this.$so1 = this._dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.7").inst(this.inst));
   }

   // Packs the operational status above the admin status in the lowest two bits.
   private int _$catch0() {
      try {
         // Worked case: operational 1 and admin 2 give 1 << 2 | 2 = 6, and if either read throws,
         // -1 is used instead.
         return this.$so0.scalar().intVal() << 2 | this.$so1.scalar().intVal();
      } catch (Exception exception) {
         return -1;
      }
   }

   public void _$acceptPArgs() throws Exception {
      super._$acceptPArgs();
   }

   protected void m$evalPAttrs() throws Exception {
      super.m$evalPAttrs();
      this.iPortStatus = this._$catch0();
   }

   protected void m$passPArgs() throws Exception {
      this._visual.m$acceptPArgs(this.iPortStatus);
   }

   public void m$constructVisual() {
      this._visual = new VisualDD(this, Visual_rporth_rotated_12_Visual.descr);
   }
}

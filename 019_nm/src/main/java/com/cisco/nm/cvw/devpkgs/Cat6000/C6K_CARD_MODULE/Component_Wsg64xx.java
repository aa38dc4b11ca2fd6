/*
 * Fills one slot by choosing which submodule component to show. _$acceptCArgs keeps the slot
 * number and software info and creates a shadow object for the slot, and m$evalCAttrs reads an
 * integer type from it. m$discover then builds exactly one child for that type. The index of the
 * chosen child is stored in $discoveredIdx, which m$passPArgs later uses to reach that same child.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.ct.SlotDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Component_Wsg64xx extends SlotDD implements GeneratedIf {
   private static final boolean isADP = false;
   public Component_Wsg6488 $sc0;
   public Component_Wsg6483 $sc1;
   public Component_WsgEmpty $sc2;
   public Component_WsgUnknown $sc3;
   public transient ShadowObject $so0;
   public int slotNo;
   public SwInfo sw_info;
   public int submoduleType;
   public int $scBaseIdx;

   public Component_Wsg64xx() {
      this._descriptor = Descriptor._Object;
   }

   public void _$acceptCArgs(int slotNo, SwInfo swInfo) throws Exception {
      this.slotNo = slotNo;
      this.sw_info = swInfo;
      this.$so0 = this._dc.createImmediateSO(Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.24").inst(this.slotNo));
   }

   protected void m$evalCAttrs() throws Exception {
      // m$discover depends on this value, so this method must run before it.
      this.submoduleType = this.$so0.scalar().intVal();
   }

   public void _$acceptPArgs() throws Exception {
   }

   protected ComponentDD m$discover() throws Exception {
      // 102 gives Component_Wsg6488, 104 gives Component_Wsg6483, 2 gives Component_WsgEmpty, and
      // every other value gives Component_WsgUnknown. Only the chosen $sc field is assigned.
      if (this.submoduleType == 102) {
         this.h$initSub(this.$sc0 = new Component_Wsg6488());
         this.$sc0._$acceptCArgs(this.slotNo, this.sw_info);
         this.$discoveredIdx = this.$scBaseIdx + 0;
         return this.$sc0;
      } else if (this.submoduleType == 104) {
         this.h$initSub(this.$sc1 = new Component_Wsg6483());
         this.$sc1._$acceptCArgs(this.slotNo, this.sw_info);
         this.$discoveredIdx = this.$scBaseIdx + 1;
         return this.$sc1;
      } else if (this.submoduleType == 2) {
         this.h$initSub(this.$sc2 = new Component_WsgEmpty());
         this.$sc2._$acceptCArgs();
         this.$discoveredIdx = this.$scBaseIdx + 2;
         return this.$sc2;
      } else {
         this.h$initSub(this.$sc3 = new Component_WsgUnknown());
         this.$sc3._$acceptCArgs();
         this.$discoveredIdx = this.$scBaseIdx + 3;
         return this.$sc3;
      }
   }

   protected void m$passPArgs(int scIdx) throws Exception {
      // Switches on $discoveredIdx, not on scIdx. For example, type 104 with base 0 leaves
      // $discoveredIdx at 1, so only $sc1 is called and the fields that were not assigned are
      // never touched.
      switch(this.$discoveredIdx - this.$scBaseIdx) {
      case 0:
         this.$sc0._$acceptPArgs();
         break;
      case 1:
         this.$sc1._$acceptPArgs();
         break;
      case 2:
         this.$sc2._$acceptPArgs();
         break;
      case 3:
         this.$sc3._$acceptPArgs();
      }

   }
}

/*
 * Models a "ds3" port with its own image that owns three sub-components: an `ExecuteProc` that
 * receives the port status, and two `rportv_28` child ports. Construction arguments reach the
 * superclass and then build immediate shadow objects. `m$evalCAttrs` reads `status` once from
 * those objects. `m$passCArgs` and `m$passPArgs` send each sub-index, offset by `$scBaseIdx`, to
 * the matching child, or back to the superclass.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Component_rportv_35 extends Component_port implements GeneratedIf
{
   private static final boolean  isADP = false;
   public Component_ExecuteProc  $sc0;
   public Component_rportv_28    $sc1;
   public Component_rportv_28    $sc2;
   public int                    $scBaseIdx;

   // $so0: ifOperStatus, $so1: ifAdminStatus
   public transient ShadowObject $so0, $so1;
   public int status;

   public Component_rportv_35()
   {
      _descriptor = Descriptor._Object;
   }

   protected void m$initConsts()
   {
      super.m$initConsts();
      // This is assigned after `super.m$initConsts()`, so it replaces any kind the superclass set.
      _kind = "ds3";
   }

   public void _$acceptCArgs(int cardType, int portNo, int parentSlot, int slot,
         procs common, String sModuleVendorType) throws Exception
   {
      super._$acceptCArgs(cardType, portNo, parentSlot, slot, common, sModuleVendorType);

      // These are made with `createImmediateSO`, and `status` is read from them in `m$evalCAttrs`
      // rather than in a later property pass.
      $so0 = _dc.createImmediateSO(Dsg.get(".1.3.6.1.2.1.2.2.1.8").inst(inst));
      $so1 = _dc.createImmediateSO(Dsg.get(".1.3.6.1.2.1.2.2.1.7").inst(inst));
   }

   protected void m$evalCAttrs() throws Exception
   {
      super.m$evalCAttrs();
      this._image = "bnc-d-ds3-v.gif";
      // The value is computed once here and not recomputed by this class later, so `$sc0` sees the
      // status from the time of construction evaluation.
      this.status = readStatus();
   }

   private int readStatus()
   {
      try
      {
         // Oper status goes above the low two bits and admin status into them. For example, oper 1
         // and admin 2 give 4 | 2 = 6. An exception from either read makes the result -1.
         return (($so0.scalar().intVal() << 2) | $so1.scalar().intVal());
      } catch (Exception e)
      {
      }
      return -1;
   }

   public void _$acceptPArgs() throws Exception
   {
      super._$acceptPArgs();
   }

   protected void m$passCArgs(int subIdx) throws Exception
   {
      // Sub-indices are relative to `$scBaseIdx`. With a base of 4, `subIdx` 6 falls in case 2,
      // and any difference outside 0..2 goes to the superclass.
      switch (subIdx - $scBaseIdx)
      {
         case 0:
            h$initSub(this.$sc0);
            // This receives the `status` last stored by `m$evalCAttrs`, which is -1 if either read
            // failed.
            $sc0._$acceptCArgs(this.status);
            break;

         case 1:
            h$initSub(this.$sc1, 1, 1);
            // Each child port gets this port's own construction arguments unchanged, so both
            // children are set up with the same card, port and slot values.
            $sc1._$acceptCArgs(cardType, portNo, parentSlot, slot, common,
                  sModuleVendorType);
            break;

         case 2:
            h$initSub(this.$sc2, 1, 35);
            $sc2._$acceptCArgs(cardType, portNo, parentSlot, slot, common,
                  sModuleVendorType);
            break;
         default:
            super.m$passCArgs(subIdx);
      }
   }

   protected void m$passPArgs(int subIdx) throws Exception
   {
      // This uses the same offset rule as `m$passCArgs`, so a sub-index must map to the same child
      // in both methods.
      switch (subIdx - $scBaseIdx)
      {
         case 0:
            $sc0._$acceptPArgs();
            break;
         case 1:
            $sc1._$acceptPArgs();
            break;
         case 2:
            $sc2._$acceptPArgs();
            break;
         default:
            super.m$passPArgs(subIdx);
      }
   }
}

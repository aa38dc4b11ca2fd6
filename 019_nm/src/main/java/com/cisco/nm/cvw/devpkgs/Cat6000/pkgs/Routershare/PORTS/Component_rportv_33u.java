/*
 * Models one port whose status comes from two columns of the interface table row `inst` and is
 * drawn with the same visual descriptor as `Component_rportv_33`. Unlike that class, it marks
 * itself as not selectable. Construction arguments reach the superclass and then build the shadow
 * objects. Each `m$evalPAttrs` pass folds their values into `status`, which `m$passPArgs` hands to
 * the visual.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.VisualDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

//
//  This is a copy of 33 which is not selectable.
//
public class Component_rportv_33u extends Component_port implements GeneratedIf
{
   private static final boolean  isADP = false;
   public int                    $scBaseIdx;

   // $so0: ifOperStatus, $so1: ifAdminStatus
   public transient ShadowObject $so0, $so1;
   public int status;

   public Component_rportv_33u()
   {
      _descriptor = Descriptor._Object;
   }

   protected void m$initConsts()
   {
      super.m$initConsts();
      // This is assigned after `super.m$initConsts()`, so it overrides whatever value the
      // superclass set.
      _isSelectable = false;
   }

   public void _$acceptCArgs(int cardType, int portNo, int parentSlot, int slot,
         procs common, String sModuleVendorType) throws Exception
   {
      super._$acceptCArgs(cardType, portNo, parentSlot, slot, common, sModuleVendorType);

      // Both objects are keyed by `inst` and are created only after the superclass has taken the
      // construction arguments, so they use the `_dc` and `inst` in place at that point.
      $so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.8").inst(inst));
      $so1 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.7").inst(inst));
   }

   private int readStatus()
   {
      try
      {
         // Oper status goes above the low two bits and admin status into them. For example, oper 2
         // and admin 1 give 8 | 1 = 9. An exception from either read makes the result -1.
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

   protected void m$evalPAttrs() throws Exception
   {
      super.m$evalPAttrs();
      this.status = readStatus();
   }

   protected void m$passPArgs() throws Exception
   {
      _visual.m$acceptPArgs(this.status);
   }

   public void m$constructVisual()
   {
      // This reuses the visual descriptor of `Component_rportv_33`, so both classes render alike.
      _visual = new VisualDD(this, Visual_rportv_33_Visual.descr);
   }
}

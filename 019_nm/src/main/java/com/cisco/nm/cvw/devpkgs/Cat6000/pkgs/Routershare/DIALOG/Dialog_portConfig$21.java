/*
 * Builds the inline group for DialogPortConfigClosure20 as one filtered table,
 * Dialog_portConfig$22, holding two custom properties that each receive dialog.inst via
 * _$acceptCArgs. The table's filter reads only cipPrecedenceIpPrecedenceprop;
 * cipPrecedenceDirectiondisp is held in a field but is not part of that test.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;

class Dialog_portConfig$21 extends GroupDD {
   public Property_cipPrecedenceDirectiondisp cipPrecedenceDirectiondisp;
   public Property_cipPrecedenceIpPrecedenceprop cipPrecedenceIpPrecedenceprop;
   private final DialogPortConfigClosure20 owner;

   Dialog_portConfig$21(DialogPortConfigClosure20 owner, ElementDD parent) throws Exception {
      super(parent);
      this.owner = owner;
   }

   protected void m$construct() throws Exception {
      // Both fields are set while the h$set argument array is built, before the table receives
      // them.
      ElementDD[] elements = new ElementDD[]{(new Dialog_portConfig$22(this, this._thisElement, new ElmtConstrArg())).h$set(new PropertyDD[]{this.cipPrecedenceDirectiondisp = (new Property_cipPrecedenceDirectiondisp(this._thisElement, (new ElmtConstrArg()).label("cipPrecedenceDirectiondisp")))._$acceptCArgs(this.owner.dialog.inst), this.cipPrecedenceIpPrecedenceprop = (new Property_cipPrecedenceIpPrecedenceprop(this._thisElement, (new ElmtConstrArg()).label("cipPrecedenceIpPrecedenceprop")))._$acceptCArgs(this.owner.dialog.inst)})};
      this.h$setElements(elements);
   }
}

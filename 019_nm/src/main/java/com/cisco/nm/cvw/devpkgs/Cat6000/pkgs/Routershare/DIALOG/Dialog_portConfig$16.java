/*
 * Builds the inline group for DialogPortConfigClosure15 from three custom Property_ descriptors,
 * each given dialog.inst through _$acceptCArgs. They are placed directly as elements, with no
 * table around them, and the fields keep references to all three.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;

class Dialog_portConfig$16 extends GroupDD {
   public Property_cQIfQTypeprop cQIfQTypeprop;
   public Property_cQIfTxLimitprop cQIfTxLimitprop;
   public Property_cQIfSubqueuesprop cQIfSubqueuesprop;
   private final DialogPortConfigClosure15 owner;

   Dialog_portConfig$16(DialogPortConfigClosure15 owner, ElementDD parent) throws Exception {
      super(parent);
      this.owner = owner;
   }

   protected void m$construct() throws Exception {
      // This reads owner.dialog.inst three times, so the owner's dialog must already be set when
      // m$construct runs. The array order is the order passed to h$setElements.
      ElementDD[] elements = new ElementDD[]{this.cQIfQTypeprop = (new Property_cQIfQTypeprop(this._thisElement, (new ElmtConstrArg()).label("cQIfQTypeprop")))._$acceptCArgs(this.owner.dialog.inst), this.cQIfTxLimitprop = (new Property_cQIfTxLimitprop(this._thisElement, (new ElmtConstrArg()).label("cQIfTxLimitprop")))._$acceptCArgs(this.owner.dialog.inst), this.cQIfSubqueuesprop = (new Property_cQIfSubqueuesprop(this._thisElement, (new ElmtConstrArg()).label("cQIfSubqueuesprop")))._$acceptCArgs(this.owner.dialog.inst)};
      this.h$setElements(elements);
   }
}

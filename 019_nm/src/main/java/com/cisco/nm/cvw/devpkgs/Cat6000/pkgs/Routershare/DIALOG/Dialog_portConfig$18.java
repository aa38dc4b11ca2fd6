/*
 * Builds the inline group for DialogPortConfigClosure17 as a single filtered table,
 * Dialog_portConfig$19, holding one custom property, cQRotationOctetsprop. That table reads the
 * property back through this group's public field to decide its rows.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;

class Dialog_portConfig$18 extends GroupDD {
   public Property_cQRotationOctetsprop cQRotationOctetsprop;
   private final DialogPortConfigClosure17 owner;

   Dialog_portConfig$18(DialogPortConfigClosure17 owner, ElementDD parent) throws Exception {
      super(parent);
      this.owner = owner;
   }

   protected void m$construct() throws Exception {
      // The field is assigned while the h$set argument is evaluated, so it is set before h$set
      // runs and before the table can filter.
      ElementDD[] elements = new ElementDD[]{(new Dialog_portConfig$19(this, this._thisElement, new ElmtConstrArg())).h$set(new PropertyDD[]{this.cQRotationOctetsprop = (new Property_cQRotationOctetsprop(this._thisElement, (new ElmtConstrArg()).label("cQRotationOctetsprop")))._$acceptCArgs(this.owner.dialog.inst)})};
      this.h$setElements(elements);
   }
}

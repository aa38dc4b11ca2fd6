/*
 * Builds the inline group for DialogPortConfigClosure23 as one filtered table,
 * Dialog_portConfig$25, holding two custom properties given dialog.inst by _$acceptCArgs. Here the
 * filter reads the direction property, cipMacDirectiondisp, rather than the address property.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;

class Dialog_portConfig$24 extends GroupDD {
   public Property_cipMacDirectiondisp cipMacDirectiondisp;
   public Property_cipMacAddressprop cipMacAddressprop;
   private final DialogPortConfigClosure23 owner;

   Dialog_portConfig$24(DialogPortConfigClosure23 owner, ElementDD parent) throws Exception {
      super(parent);
      this.owner = owner;
   }

   protected void m$construct() throws Exception {
      // The fields are assigned inside the h$set argument, so cipMacDirectiondisp is reachable by
      // the table before h$set is called.
      ElementDD[] elements = new ElementDD[]{(new Dialog_portConfig$25(this, this._thisElement, new ElmtConstrArg())).h$set(new PropertyDD[]{this.cipMacDirectiondisp = (new Property_cipMacDirectiondisp(this._thisElement, (new ElmtConstrArg()).label("cipMacDirectiondisp")))._$acceptCArgs(this.owner.dialog.inst), this.cipMacAddressprop = (new Property_cipMacAddressprop(this._thisElement, (new ElmtConstrArg()).label("cipMacAddressprop")))._$acceptCArgs(this.owner.dialog.inst)})};
      this.h$setElements(elements);
   }
}

/*
 * A dialog category whose whole content is a Group_IPPoolGroupGrp from the DIALOG_HA package,
 * attached as a named group; it keeps the Dialog_DevCon that created it.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA.Group_IPPoolGroupGrp;

class DialogDevConClosure278 extends CategoryDD {
   private final Dialog_DevCon outer;

   DialogDevConClosure278(Dialog_DevCon outer, DialogDD dialog, String name, String label, String key) throws Exception {
      super(dialog, name, label, key);
      this.outer = outer;
   }

   /**
    * Builds the group with a new ElmtConstrArg on which nothing is set, lets _$acceptCArgs finish
    * it, and registers what that call returns.
    */
   protected void m$construct() throws Exception {
      this.h$setNamedGroup(new Group_IPPoolGroupGrp(this._thisElement, new ElmtConstrArg())._$acceptCArgs());
   }
}

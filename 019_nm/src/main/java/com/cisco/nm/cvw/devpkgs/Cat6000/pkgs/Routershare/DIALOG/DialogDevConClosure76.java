/*
 * Dialog category that sets a named group, Group_ChargeExtGrp_50, rather than an inline one. That
 * group is built on _thisElement and finished with _$acceptCArgs before it is handed to
 * h$setNamedGroup.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;

class DialogDevConClosure76 extends CategoryDD {
   private final Dialog_DevCon owner;

   DialogDevConClosure76(Dialog_DevCon owner, DialogDD owningDialog, String name, String label, String key) throws Exception {
      super(owningDialog, name, label, key);
      this.owner = owner;
   }

   protected void m$construct() throws Exception {
      super.h$setNamedGroup(new Group_ChargeExtGrp_50(super._thisElement, new ElmtConstrArg())._$acceptCArgs());
   }
}

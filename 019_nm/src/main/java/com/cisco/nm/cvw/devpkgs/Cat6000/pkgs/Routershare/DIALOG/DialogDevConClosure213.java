/*
 * Defines a dialog category whose content is a named group, Group_MobileIpGrp, built in
 * m$construct, unlike the sibling categories here that build an inline group in place.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;

class DialogDevConClosure213 extends CategoryDD {
   private final Dialog_DevCon outer;

   DialogDevConClosure213(Dialog_DevCon outer, DialogDD dialog, String name, String label, String help) throws Exception {
      super(dialog, name, label, help);
      this.outer = outer;
   }

   protected void m$construct() throws Exception {
      this.h$setNamedGroup((new Group_MobileIpGrp(this._thisElement, new ElmtConstrArg()))._$acceptCArgs());
   }
}

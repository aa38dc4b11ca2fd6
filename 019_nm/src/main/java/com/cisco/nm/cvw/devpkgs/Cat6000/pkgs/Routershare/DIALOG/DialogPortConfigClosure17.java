/*
 * Defines a category whose m$construct installs the inline group Dialog_portConfig$18. It hands
 * over itself as owner, so the group can read dialog.inst from the dialog field stored after super
 * returns.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class DialogPortConfigClosure17 extends CategoryDD {
   final Dialog_portConfig dialog;

   DialogPortConfigClosure17(Dialog_portConfig dialog, DialogDD parent, String name, String label, String help) throws Exception {
      super(parent, name, label, help);
      this.dialog = dialog;
   }

   protected void m$construct() throws Exception {
      this.h$setInlineGroup(new Dialog_portConfig$18(this, this._category));
   }
}

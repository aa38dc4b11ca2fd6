/*
 * Defines a category whose m$construct installs the inline group Dialog_portConfig$24. It gives
 * itself as owner, so the group reads dialog.inst via the dialog field this constructor stores.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class DialogPortConfigClosure23 extends CategoryDD {
   final Dialog_portConfig dialog;

   DialogPortConfigClosure23(Dialog_portConfig dialog, DialogDD parent, String name, String label, String help) throws Exception {
      super(parent, name, label, help);
      this.dialog = dialog;
   }

   protected void m$construct() throws Exception {
      this.h$setInlineGroup(new Dialog_portConfig$24(this, this._category));
   }
}

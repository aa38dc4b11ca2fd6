/*
 * Defines a category whose m$construct installs one inline group, Dialog_portConfig$16. It passes
 * itself as owner, so that group reaches dialog.inst through the final dialog field set in this
 * constructor.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class DialogPortConfigClosure15 extends CategoryDD {
   final Dialog_portConfig dialog;

   DialogPortConfigClosure15(Dialog_portConfig dialog, DialogDD parent, String name, String label, String help) throws Exception {
      super(parent, name, label, help);
      this.dialog = dialog;
   }

   protected void m$construct() throws Exception {
      this.h$setInlineGroup(new Dialog_portConfig$16(this, this._category));
   }
}

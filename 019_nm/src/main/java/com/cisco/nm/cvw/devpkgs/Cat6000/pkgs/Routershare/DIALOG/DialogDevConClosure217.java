/*
 * Defines a dialog category whose body is the inline group Dialog_DevCon$218, built with this
 * category as the group's outer reference and _category as its parent element.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class DialogDevConClosure217 extends CategoryDD {
   private final Dialog_DevCon outer;

   DialogDevConClosure217(Dialog_DevCon outer, DialogDD dialog, String name, String label, String help) throws Exception {
      super(dialog, name, label, help);
      this.outer = outer;
   }

   protected void m$construct() throws Exception {
      this.h$setInlineGroup(new Dialog_DevCon$218(this, this._category));
   }
}

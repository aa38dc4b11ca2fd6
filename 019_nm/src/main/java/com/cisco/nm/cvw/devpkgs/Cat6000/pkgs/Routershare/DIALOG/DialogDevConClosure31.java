/*
 * A dialog category whose content is an inline group, a Dialog_DevCon$32 that receives this
 * category as its outer object.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class DialogDevConClosure31 extends CategoryDD {
   private final Dialog_DevCon outer;

   DialogDevConClosure31(Dialog_DevCon outer, DialogDD dialog, String name, String label, String key) throws Exception {
      super(dialog, name, label, key);
      this.outer = outer;
   }

   /**
    * The group's parent element is this._category, a field inherited from CategoryDD.
    */
   protected void m$construct() throws Exception {
      this.h$setInlineGroup(new Dialog_DevCon$32(this, this._category));
   }
}

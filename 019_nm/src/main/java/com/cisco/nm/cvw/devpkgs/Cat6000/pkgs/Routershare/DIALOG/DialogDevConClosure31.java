package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

/**
 * Category whose content is an inline group defined only for this dialog.
 */
class DialogDevConClosure31 extends CategoryDD {
   private final Dialog_DevCon outer;

   DialogDevConClosure31(Dialog_DevCon outer, DialogDD dialog, String arg1, String arg2, String arg3) throws Exception {
      super(dialog, arg1, arg2, arg3);
      this.outer = outer;
   }

   /**
    * The inline group is parented to this category's own _category element.
    */
   protected void m$construct() throws Exception {
      this.h$setInlineGroup(new Dialog_DevCon$32(this, this._category));
   }
}

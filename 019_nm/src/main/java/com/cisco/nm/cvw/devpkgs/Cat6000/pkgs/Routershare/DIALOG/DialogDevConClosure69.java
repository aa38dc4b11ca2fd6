/*
 * Dialog category whose content is one inline group, Dialog_DevCon$70, created in m$construct on
 * this category's _category element.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class DialogDevConClosure69 extends CategoryDD {
   private final Dialog_DevCon owner;

   DialogDevConClosure69(Dialog_DevCon owner, DialogDD owningDialog, String name, String label, String key) throws Exception {
      super(owningDialog, name, label, key);
      this.owner = owner;
   }

   protected void m$construct() throws Exception {
      super.h$setInlineGroup(new Dialog_DevCon$70(this, super._category));
   }
}

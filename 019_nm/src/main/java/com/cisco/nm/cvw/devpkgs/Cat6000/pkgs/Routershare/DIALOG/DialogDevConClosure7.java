/*
 * Dialog category whose content is one inline group, DialogDevConClosure8, built in m$construct
 * and attached to this category's _category element.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class DialogDevConClosure7 extends CategoryDD {
   private final Dialog_DevCon owner;

   DialogDevConClosure7(Dialog_DevCon owner, DialogDD owningDialog, String name, String label, String key) throws Exception {
      super(owningDialog, name, label, key);
      this.owner = owner;
   }

   protected void m$construct() throws Exception {
      super.h$setInlineGroup(new DialogDevConClosure8(this, super._category));
   }
}

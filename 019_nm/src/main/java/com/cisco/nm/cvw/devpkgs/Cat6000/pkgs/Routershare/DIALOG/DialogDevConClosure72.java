/*
 * Dialog category whose only content is the inline group Dialog_DevCon$73, created in m$construct
 * on the _category element.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class DialogDevConClosure72 extends CategoryDD {
   private final Dialog_DevCon owner;

   DialogDevConClosure72(Dialog_DevCon owner, DialogDD owningDialog, String name, String label, String key) throws Exception {
      super(owningDialog, name, label, key);
      this.owner = owner;
   }

   protected void m$construct() throws Exception {
      super.h$setInlineGroup(new Dialog_DevCon$73(this, super._category));
   }
}

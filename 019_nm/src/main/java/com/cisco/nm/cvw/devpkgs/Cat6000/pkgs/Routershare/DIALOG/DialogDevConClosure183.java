/*
 * A dialog category whose m$construct installs a single inline group, Dialog_DevCon$184, built
 * with this category as its owner and the inherited _category element.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class DialogDevConClosure183
  extends CategoryDD {
  DialogDevConClosure183(Dialog_DevCon owner, DialogDD dialog, String name, String label, String key)
    throws Exception {
    super(dialog, name, label, key);
    this.owner = owner;
  }

  protected void m$construct()
    throws Exception {
    h$setInlineGroup(new Dialog_DevCon$184(this, this._category));
  }

  private final Dialog_DevCon owner;
}

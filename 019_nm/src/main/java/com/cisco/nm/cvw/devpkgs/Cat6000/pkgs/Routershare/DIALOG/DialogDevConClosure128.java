/*
 * Category that, when m$construct runs, installs Dialog_DevCon$129 as its inline group, passing
 * itself as parent and its own _category as the element.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class DialogDevConClosure128 extends CategoryDD
{
  private final Dialog_DevCon parent;

  DialogDevConClosure128(Dialog_DevCon parent, DialogDD dialog, String name, String label, String key)
    throws Exception
  {
    super(dialog, name, label, key);
    this.parent = parent;
  }

  protected void m$construct()
    throws Exception
  {
    h$setInlineGroup(new Dialog_DevCon$129(this, this._category));
  }
}

/*
 * Dialog category whose m$construct attaches Dialog_DevCon$84 as its inline group, passing this
 * category as owner and _category as the group's parent element.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class DialogDevConClosure83
  extends CategoryDD
{
  DialogDevConClosure83(Dialog_DevCon owner, DialogDD dialog, String name, String title, String description)
    throws Exception
  {
    super(dialog, name, title, description);
  }

  protected void m$construct()
    throws Exception
  {
    h$setInlineGroup(new Dialog_DevCon$84(this, this._category));
  }
}

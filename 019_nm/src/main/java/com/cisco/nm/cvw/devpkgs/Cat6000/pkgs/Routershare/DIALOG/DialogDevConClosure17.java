package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

/**
 * Configuration History category; its content is the inline group Dialog_DevCon$18.
 */
class DialogDevConClosure17
  extends CategoryDD
{
  DialogDevConClosure17(Dialog_DevCon owner, DialogDD dialog, String name, String label, String key)
    throws Exception
  {
    super(dialog, name, label, key);
  }

  protected void m$construct()
    throws Exception
  {
    h$setInlineGroup(new Dialog_DevCon$18(this, _category));
  }
}

/*
 * Dialog category that forwards dialog, name, label and key to CategoryDD and in m$construct sets
 * a new DialogDevConClosure159, built from this and _category, as its inline group.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class DialogDevConClosure158
  extends CategoryDD
{
  DialogDevConClosure158(Dialog_DevCon owner, DialogDD dialog, String name, String label, String key)
    throws Exception
  {
    super(dialog, name, label, key);
  }
  
  protected void m$construct()
    throws Exception
  {
    h$setInlineGroup(new DialogDevConClosure159(this, _category));
  }
}

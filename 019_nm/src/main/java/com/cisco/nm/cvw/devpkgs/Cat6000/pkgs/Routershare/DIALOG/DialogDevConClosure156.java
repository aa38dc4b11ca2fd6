/*
 * Dialog category that forwards dialog, name, label and key to CategoryDD and in m$construct sets
 * as its inline group a new Dialog_DevCon$157, with itself as owner and _category as parent
 * element.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class DialogDevConClosure156
  extends CategoryDD
{
  DialogDevConClosure156(Dialog_DevCon owner, DialogDD dialog, String name, String label, String key)
    throws Exception
  {
    super(dialog, name, label, key);
  }
  
  protected void m$construct()
    throws Exception
  {
    h$setInlineGroup(new Dialog_DevCon$157(this, _category));
  }
}

/*
 * Defines a dialog category whose m$construct builds its content as one inline group,
 * DialogDevMonClosure79, hung from this category's _category element.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class DialogDevMonClosure78
  extends CategoryDD
{
  private final Dialog_DevMon dialog;
  
  DialogDevMonClosure78(Dialog_DevMon dialog, DialogDD dialogDD, String name, String label, String key)
    throws Exception
  {
    super(dialogDD, name, label, key);
    this.dialog = dialog;
  }
  
  protected void m$construct()
    throws Exception
  {
    // The group receives this category as its owner and _category as its parent element.
    h$setInlineGroup(new DialogDevMonClosure79(this, this._category));
  }
}

/*
 * Defines a dialog category that keeps a reference to the Dialog_DevMon dialog. When m$construct
 * runs, it installs a Dialog_DevMon$81 counter group as its inline group, passing itself and its
 * _category element.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class DialogDevMonClosure80
  extends CategoryDD
{
  private final Dialog_DevMon dialog;
  
  DialogDevMonClosure80(Dialog_DevMon dialog, DialogDD dialogDD, String name, String label, String description)
    throws Exception
  {
    super(dialogDD, name, label, description);
    this.dialog = dialog;
  }
  
  protected void m$construct()
    throws Exception
  {
    h$setInlineGroup(new Dialog_DevMon$81(this, this._category));
  }
}

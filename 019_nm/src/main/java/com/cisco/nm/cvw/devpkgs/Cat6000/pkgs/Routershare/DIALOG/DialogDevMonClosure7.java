/*
 * Defines a dialog category whose m$construct builds its content as one inline group,
 * DialogDevMonClosure8, hung from this category's _category element.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class DialogDevMonClosure7
  extends CategoryDD
{
  /**
   * Package-visible, unlike the private dialog fields in the sibling categories, so other classes
   * in this package can read it.
   */
  final Dialog_DevMon dialog;
  
  DialogDevMonClosure7(Dialog_DevMon dialog, DialogDD dialogDD, String name, String label, String key)
    throws Exception
  {
    super(dialogDD, name, label, key);
    this.dialog = dialog;
  }
  
  protected void m$construct()
    throws Exception
  {
    h$setInlineGroup(new DialogDevMonClosure8(this, this._category));
  }
}

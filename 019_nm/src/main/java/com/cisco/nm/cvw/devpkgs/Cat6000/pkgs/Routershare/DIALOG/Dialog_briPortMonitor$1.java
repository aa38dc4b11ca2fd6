/*
 * Builds the Interface category of the BRI port monitor dialog by attaching one inline group of
 * monitoring values, which gets this category as its link back to the dialog.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class Dialog_briPortMonitor$1 extends CategoryDD
{
  /**
   * Package-visible rather than private because the inline group reads category.owner.inst.
   */
  final Dialog_briPortMonitor owner;

  Dialog_briPortMonitor$1(Dialog_briPortMonitor owner, DialogDD dialog, String name, String label, String key)
    throws Exception
  {
    super(dialog, name, label, key);

    this.owner = owner;
  }

  protected void m$construct() throws Exception {
    h$setInlineGroup(new Dialog_briPortMonitor$2(this, this._category));
  }
}

/*
 * Category of the HTTP interface dialog: it keeps the owning dialog and, when constructed,
 * installs a single inline group, Dialog_httpLocalIfCfg$2, built over this category.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class Dialog_httpLocalIfCfg$1 extends CategoryDD
{
  /**
   * The group and the OK action reach the dialog's interface list, login data and wizard flag
   * through this reference.
   */
  final Dialog_httpLocalIfCfg outer;

  Dialog_httpLocalIfCfg$1(Dialog_httpLocalIfCfg outer,
                          DialogDD dialog,
                          String name,
                          String label,
                          String key)
    throws Exception
  {
    super(dialog, name, label, key);

    this.outer = outer;
  }

  protected void m$construct()
    throws Exception
  {
    h$setInlineGroup(new Dialog_httpLocalIfCfg$2(this, _category));
  }
}

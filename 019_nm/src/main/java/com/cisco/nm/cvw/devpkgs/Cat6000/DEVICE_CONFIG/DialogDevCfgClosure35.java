/*
 * Defines a dialog category whose content is a named group. m$construct builds Group_Configuration
 * under this category's element with an empty constructor argument, calls _$acceptCArgs() and
 * hands the result to h$setNamedGroup.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devpkgs.SwitchAddlets.NewEtherChannel.Group_Configuration;

class DialogDevCfgClosure35
  extends CategoryDD
{
  DialogDevCfgClosure35(Dialog_DevCfg outer, DialogDD _dlg, String _catId, String _catName, String _helpId) throws Exception {
    super(_dlg, _catId, _catName, _helpId);
    this.outer = outer;
  }
  private final Dialog_DevCfg outer;
  protected void m$construct() throws Exception {
    // Group_Configuration resolves through the import to the NewEtherChannel package's class.
    h$setNamedGroup((new Group_Configuration(this._thisElement, (new ElmtConstrArg())))._$acceptCArgs());
  }
}

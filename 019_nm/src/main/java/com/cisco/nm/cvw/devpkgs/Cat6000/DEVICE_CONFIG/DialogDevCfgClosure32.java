/*
 * Defines a dialog category whose content is a named group rather than an inline one. m$construct
 * builds Group_Configuration with this category's element as its parent and an empty constructor
 * argument, then calls _$acceptCArgs() before passing it to h$setNamedGroup.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devpkgs.SwitchAddlets.DefaultGateway.Group_Configuration;

class DialogDevCfgClosure32
  extends CategoryDD
{
  DialogDevCfgClosure32(Dialog_DevCfg outer, DialogDD _dlg, String _catId, String _catName, String _helpId) throws Exception {
    super(_dlg, _catId, _catName, _helpId);
    this.outer = outer;
  }
  private final Dialog_DevCfg outer;
  protected void m$construct() throws Exception {
    // Several packages declare a class named Group_Configuration, so the import decides which
    // group appears here; this one comes from DefaultGateway.
    h$setNamedGroup((new Group_Configuration(this._thisElement, (new ElmtConstrArg())))._$acceptCArgs());
  }
}

/*
 * Category whose content is the named Group_Configuration group from the BootConfig package,
 * created under this element with a default ElmtConstrArg and no further construction arguments.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devpkgs.SwitchAddlets.BootConfig.Group_Configuration;

class DialogDevCfgClosure13 extends CategoryDD {
  private final Dialog_DevCfg owner;

  DialogDevCfgClosure13(Dialog_DevCfg owner, DialogDD _parent, String _name, String _label, String _description) throws Exception {
    super(_parent, _name, _label, _description);
    this.owner = owner;
  }

  protected void m$construct() throws Exception {
    h$setNamedGroup(new Group_Configuration(_thisElement, new ElmtConstrArg())._$acceptCArgs());
  }
}

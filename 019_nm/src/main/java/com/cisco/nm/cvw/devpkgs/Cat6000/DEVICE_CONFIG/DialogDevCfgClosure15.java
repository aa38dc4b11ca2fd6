/*
 * Category whose content is the named Group_Configuration group from the ChannelProtocol package,
 * constructed under this element with the fixed argument 2 passed through _$acceptCArgs when
 * m$construct runs.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devpkgs.SwitchAddlets.ChannelProtocol.Group_Configuration;

class DialogDevCfgClosure15 extends CategoryDD {
  private final Dialog_DevCfg owner;

  DialogDevCfgClosure15(Dialog_DevCfg owner, DialogDD _parent, String _name, String _label, String _description) throws Exception {
    super(_parent, _name, _label, _description);
    this.owner = owner;
  }

  protected void m$construct() throws Exception {
    h$setNamedGroup(new Group_Configuration(_thisElement, new ElmtConstrArg())._$acceptCArgs(2));
  }
}

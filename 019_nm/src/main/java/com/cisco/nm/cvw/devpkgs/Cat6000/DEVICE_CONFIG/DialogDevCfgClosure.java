/*
 * Category whose content is the inline Dialog_DevCfg$2 group, built from this category and its
 * _category in m$construct.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class DialogDevCfgClosure extends CategoryDD {
  /**
   * Package-private so that group can read the dialog's community values and model checks through
   * owner.owner.
   */
  final Dialog_DevCfg owner;

  DialogDevCfgClosure(Dialog_DevCfg owner, DialogDD _parent, String _name, String _label, String _description) throws Exception {
    super(_parent, _name, _label, _description);
    this.owner = owner;
  }

  protected void m$construct() throws Exception {
    h$setInlineGroup(new Dialog_DevCfg$2(this,_category));
  }
}

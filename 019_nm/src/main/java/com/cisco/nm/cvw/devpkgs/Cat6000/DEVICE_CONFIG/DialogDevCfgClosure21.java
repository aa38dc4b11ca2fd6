/*
 * Category whose content is the inline DialogDevCfgClosure22 group, created from this category and
 * its _category when m$construct runs; that group's elements are defined in that class.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class DialogDevCfgClosure21 extends CategoryDD {
  private final Dialog_DevCfg owner;

  DialogDevCfgClosure21(Dialog_DevCfg owner, DialogDD _parent, String _name, String _label, String _description) throws Exception {
    super(_parent, _name, _label, _description);
    this.owner = owner;
  }

  protected void m$construct() throws Exception {
    h$setInlineGroup(new DialogDevCfgClosure22(this,_category));
  }
}

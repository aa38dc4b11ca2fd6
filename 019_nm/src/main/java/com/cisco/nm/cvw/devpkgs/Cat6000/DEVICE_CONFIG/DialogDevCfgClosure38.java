/*
 * Defines a dialog category whose m$construct installs one inline group, DialogDevCfgClosure39,
 * created with this category as its owner and this._category as the group's parent element.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class DialogDevCfgClosure38
  extends CategoryDD
{
  DialogDevCfgClosure38(Dialog_DevCfg outer, DialogDD _dlg, String _catId, String _catName, String _helpId) throws Exception {
    super(_dlg, _catId, _catName, _helpId);
    this.outer = outer;
  }
  private final Dialog_DevCfg outer;
  protected void m$construct() throws Exception {
    h$setInlineGroup(new DialogDevCfgClosure39(this, this._category));
  }
}

package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

/**
 * Category that holds the interface selection group, with its OK and Cancel buttons.
 */
class DialogPortConfigClosure47 extends CategoryDD {
  

  final Dialog_portConfig dialog;
  
  DialogPortConfigClosure47(Dialog_portConfig header, DialogDD dlg, String str1, String str2, String str3) throws Exception {
    super(dlg, str1, str2, str3);
    this.dialog = header;
  }
  /**
   * Passes this category down so the group can reach the dialog's slot, port and card fields.
   */
  protected void m$construct() throws Exception {
    h$setInlineGroup(new Dialog_portConfig$48(this,_category));
  }
  
}

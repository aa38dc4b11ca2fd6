package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

/**
 * Category that holds the inline fractional DS3 table group.
 */
class DialogPortConfigClosure52 extends CategoryDD {
  

  final Dialog_portConfig outer;
  
  DialogPortConfigClosure52(Dialog_portConfig header, DialogDD dlg, String str1, String str2, String str3) throws Exception {
    super(dlg, str1, str2, str3);
    this.outer = header;
  }
  /**
   * This category is handed to the group so that its table can reach the dialog.
   */
  protected void m$construct() throws Exception {
    h$setInlineGroup(new Dialog_portConfig$53(this,_category));
  }
  
}

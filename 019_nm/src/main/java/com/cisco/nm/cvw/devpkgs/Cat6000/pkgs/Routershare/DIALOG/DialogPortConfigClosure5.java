package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

/**
 * Category that supplies the inline group DialogPortConfigClosure6.
 */
class DialogPortConfigClosure5 extends CategoryDD {
  

  final Dialog_portConfig outer;
  
  DialogPortConfigClosure5(Dialog_portConfig outer, DialogDD dlg, String name, String label, String key) throws Exception {
    super(dlg, name, label, key);
    this.outer = outer;
  }
  /**
   * The category is handed to the inline group so that nested elements can reach the outer.
   */
  protected void m$construct() throws Exception {
    h$setInlineGroup(new DialogPortConfigClosure6(this,_category));
  }
  
}

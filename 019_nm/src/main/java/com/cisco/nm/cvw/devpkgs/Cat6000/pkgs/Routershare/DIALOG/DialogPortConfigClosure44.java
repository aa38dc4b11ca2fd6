/*
 * Category that keeps the owning portConfig dialog and installs a Dialog_portConfig$45 group as
 * its inline content.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class DialogPortConfigClosure44 extends CategoryDD {
  

  /**
   * The fractional table filter reads dialog.inst from here to match rows.
   */
  final Dialog_portConfig dialog;
  
  DialogPortConfigClosure44(Dialog_portConfig dialog, DialogDD dlg, String name, String label, String key) throws Exception {
    super(dlg, name, label, key);
    this.dialog = dialog;
  }
  protected void m$construct() throws Exception 
  {
    h$setInlineGroup(new Dialog_portConfig$45(this,_category));
  }
  
}

/*
 * Category that keeps the owning portConfig dialog as outer and installs a Dialog_portConfig$53
 * group, which holds the fractional DS3 table, as its inline content.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class DialogPortConfigClosure52 extends CategoryDD {
  

  final Dialog_portConfig outer;
  
  DialogPortConfigClosure52(Dialog_portConfig outer, DialogDD dlg, String name, String label, String key) throws Exception {
    super(dlg, name, label, key);
    this.outer = outer;
  }
  protected void m$construct() throws Exception {
    h$setInlineGroup(new Dialog_portConfig$53(this,_category));
  }
  
}

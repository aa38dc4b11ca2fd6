/*
 * Category that keeps the owning portConfig dialog and installs the interface selection group,
 * Dialog_portConfig$48, as its inline content.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class DialogPortConfigClosure47 extends CategoryDD {
  

  /**
   * The selection group reads parentSlot, portNo, slot, cardType and sEntPhyVendorType from here
   * for ifDescrprop.
   */
  final Dialog_portConfig dialog;
  
  DialogPortConfigClosure47(Dialog_portConfig dialog, DialogDD dlg, String name, String label, String key) throws Exception {
    super(dlg, name, label, key);
    this.dialog = dialog;
  }
  protected void m$construct() throws Exception {
    h$setInlineGroup(new Dialog_portConfig$48(this,_category));
  }
  
}

/*
 * Cancel button for the launch progress group.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;

class Group_csmCfgLaunch$2 extends ButtonDD {
  private final Group_csmCfgLaunch outer;

  Group_csmCfgLaunch$2(final Group_csmCfgLaunch outer,
      final ElementDD parent, final ElmtConstrArg elmtConstrArg) {
    super(parent, elmtConstrArg);
    this.outer = outer;
  }

  /**
   * Sets the cancel flag under the outer group's ipaddress and randNum key. The outer m$onDisplay
   * reads that flag and switches to its cancelled view.
   */
  protected void m$action() throws Exception {
    this.outer.sInfo.setCancelFlag(this.outer.ipaddress, this.outer.randNum);
  }
}

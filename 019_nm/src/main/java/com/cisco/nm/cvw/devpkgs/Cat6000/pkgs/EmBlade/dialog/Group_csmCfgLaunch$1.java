/*
 * Custom dialog element that supplies the outer group's progress panel as its component.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

import com.cisco.nm.cvw.cddbase.dlg.CustomElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;

import java.awt.Component;

class Group_csmCfgLaunch$1 extends CustomElementDD {
  private final Group_csmCfgLaunch outer;

  Group_csmCfgLaunch$1(final Group_csmCfgLaunch outer,
      final ElementDD parent, final ElmtConstrArg elmtConstrArg) {
    super(parent, elmtConstrArg);
    this.outer = outer;
  }

  /**
   * Returns what getProg gives, which builds the panel and bar on the first call and reuses them
   * afterwards.
   */
  protected Component m$getElement() throws Exception {
    return this.outer.getProg();
  }
}

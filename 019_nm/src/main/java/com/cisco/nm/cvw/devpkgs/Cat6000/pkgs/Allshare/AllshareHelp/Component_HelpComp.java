/*
 * Component bound to the Allshare package descriptor. It has one public integer script cell, and
 * its two argument hooks have empty bodies.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Allshare.AllshareHelp;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Allshare.Descriptor;

/** user defined class */
public class Component_HelpComp extends ComponentDD implements GeneratedIf {
  private static final boolean isADP = false;

  // --------------------------
  // public script cells
  // ---------------------------
  public int $scBaseIdx;

  public Component_HelpComp() {
    super();
    // Reads the Allshare Descriptor's static _Object at construction time, so that descriptor must
    // be constructed first; otherwise _descriptor is set to null.
    _descriptor = Descriptor._Object;
  }

  public void _$acceptCArgs() throws Exception {
  }

  public void _$acceptPArgs() throws Exception {
  }

}                                                                                                                    // end component

/*
 * Shows an inactive console as a fixed image that cannot be selected; it reads no device data, so
 * both of its argument methods are empty.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.V_C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Component_V_WsxConsoleNotActive extends ComponentDD implements GeneratedIf {
  private static final boolean isADP = false;
  public int $scBaseIdx;

  public Component_V_WsxConsoleNotActive() {
    this._descriptor = Descriptor._Object;
  }

  protected void m$initConsts() {
    this._kind = "console";
    this._isSelectable = false;
  }

  public void _$acceptCArgs() throws Exception {
  }

  protected void m$evalCAttrs() throws Exception {
    this._image = "console/V_console-brown.gif";
  }

  public void _$acceptPArgs() throws Exception {
  }
}

/*
 * Chooses which of two console children to show from the isActive flag given to _$acceptCArgs,
 * then forwards later value calls to whichever child m$discover built. m$discover must run before
 * m$passPArgs, because only the discovered child exists.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.V_C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.ct.SlotDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Component_V_WsxConsole extends SlotDD implements GeneratedIf {
  private static final boolean isADP = false;
  public Component_V_WsxConsoleNotActive $sc0;
  public Component_V_WsxConsoleActive $sc1;
  public int $scBaseIdx;
  public boolean isActive;

  public Component_V_WsxConsole() {
    this._descriptor = Descriptor._Object;
  }

  protected void m$initConsts() {
    this._kind = "consolePort";
  }

  public void _$acceptCArgs(boolean p_isActive) throws Exception {
    this.isActive = p_isActive;
  }

  public void _$acceptPArgs() throws Exception {
  }

  /**
   * Only one branch runs: it builds the inactive child at local index 0 or the active one at local
   * index 1, and records that index in $discoveredIdx.
   */
  protected ComponentDD m$discover() throws Exception {
    if (!this.isActive) {
      h$initSub(this.$sc0 = new Component_V_WsxConsoleNotActive());
      this.$sc0._$acceptCArgs();
      this.$discoveredIdx = 0 + this.$scBaseIdx;
      return this.$sc0;
    } else if (this.isActive) {
      h$initSub(this.$sc1 = new Component_V_WsxConsoleActive());
      this.$sc1._$acceptCArgs();
      this.$discoveredIdx = 1 + this.$scBaseIdx;
      return this.$sc1;
    }
    return null;
  }

  /**
   * Switches on $discoveredIdx rather than scIdx, so the call reaches the child that m$discover
   * built.
   */
  protected void m$passPArgs(int scIdx) throws Exception {
    switch (this.$discoveredIdx - this.$scBaseIdx) {
    case 0:  this.$sc0._$acceptPArgs(); break;
    case 1:  this.$sc1._$acceptPArgs(); break;
    }
  }
}

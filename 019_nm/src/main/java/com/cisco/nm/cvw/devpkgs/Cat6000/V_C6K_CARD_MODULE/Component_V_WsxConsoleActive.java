/*
 * Shows an active console whose state comes from one shadow object. _$acceptCArgs creates that
 * object, m$evalPAttrs copies its integer into state, and m$passPArgs hands state to the visual
 * made by m$constructVisual. The visual must exist before m$passPArgs runs, or the call throws
 * NullPointerException. If m$evalPAttrs has not run yet, m$passPArgs passes the default 0.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.V_C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.ct.VisualDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_CONFIG.Dialog_ConsoleCfg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Component_V_WsxConsoleActive extends ComponentDD implements GeneratedIf {
  private static final boolean isADP = false;
  public int $scBaseIdx;
  public transient ShadowObject $so0;
  public int state;

  public Component_V_WsxConsoleActive() {
    this._descriptor = Descriptor._Object;
  }

  protected void m$initConsts() {
    this._kind = "console";
    this._isSelectable = true;
    this._hasDialog = true;
  }

  public void _$acceptCArgs() throws Exception {
    this.$so0 = this._dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.8.2"));
  }

  protected void m$evalCAttrs() throws Exception {
    this._image = "console/V_console-white.gif";
  }

  protected DialogDD m$getDialog() throws Exception {
    // The index 2 given to the dialog matches the last part of the identifier that $so0 reads.
    return new Dialog_ConsoleCfg(this._dc, 2).i$construct();
  }

  public void _$acceptPArgs() throws Exception {
  }

  protected void m$evalPAttrs() throws Exception {
    this.state = this.$so0.scalar().intVal();
  }

  protected void m$passPArgs() throws Exception {
    this._visual.m$acceptPArgs(this.state);
  }

  public void m$constructVisual() {
    this._visual = new VisualDD(this, Visual_WsxConsoleVisual.descr);
  }
}

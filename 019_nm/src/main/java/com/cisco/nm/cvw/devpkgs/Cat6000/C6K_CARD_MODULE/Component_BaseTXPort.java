/*
 * Selectable, draggable port component drawn from a fixed image, which opens a port menu, a
 * configuration dialog and a monitor dialog. _$acceptCArgs stores the interface mapper, slot, port
 * and switch info that the three builders pass on. _$acceptPArgs records a state integer, and
 * m$passPArgs passes it unchanged to the VisualDD created in m$constructVisual.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.ct.VisualDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.MenuDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_CONFIG.Dialog_PortCfg;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_MODULE.Menu_PortMenu;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_MONITOR.Dialog_PortMon;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.cvw.devpkgs.SwitchAddlets.IfMapper.AbstractIfMapper;

public class Component_BaseTXPort extends ComponentDD implements GeneratedIf {

  private static final boolean isADP = false; 

/**
 * Constructor
 */
  public Component_BaseTXPort() {
    this._descriptor = Descriptor._Object;
  }

/**
 * Component constants initialization
 */
  protected void m$initConsts() {
    this._kind = "port";
    this._isSelectable = true;
    this._isDragable = true;
    this._hasMenu = true;
    this._hasDialog = true;
    this._hasMonitor = true;
  }

/**
 * Constructor completion method
 */
  public void _$acceptCArgs(AbstractIfMapper p$ifMapper, int p$slotNo, int p$portNo, SwInfo p$sw_info)
throws Exception {
    this.ifMapper = p$ifMapper;
    this.slotNo = p$slotNo;
    this.portNo = p$portNo;
    this.sw_info = p$sw_info;
  }

/**
 * Component attributes initialization
 */
  protected void m$evalCAttrs() throws Exception {
    this._image = "port/e1000BaseTX/e10a100BaseTXb-white.gif";
  }

/**
 * Menu object builder method
 */
  protected MenuDD m$getMenu() throws Exception {
    // The menu needs only slot and port. The dialog below also takes the interface mapper, and the
    // monitor takes sw_info, so all four values from _$acceptCArgs should be set before these
    // builders run.
    return new Menu_PortMenu(this._dc, this.slotNo, this.portNo);
  }

/**
 * Dialog object builder method
 */
  protected DialogDD m$getDialog() throws Exception {
    return new Dialog_PortCfg(this._dc, this.ifMapper, this.slotNo, this.portNo).i$construct();
  }

/**
 * Monitor object builder method
 */
  protected DialogDD m$getMonitor() throws Exception {
    return new Dialog_PortMon(this._dc, this.slotNo, this.portNo, this.sw_info).i$construct();
  }

/**
 * Component attributes refresh
 */
  public void _$acceptPArgs(int p$state) throws Exception {
    this.state = p$state;
  }

/**
 * Component attributes refresh pass
 */
  protected void m$passPArgs() throws Exception {
    // Forwards the state last stored by _$acceptPArgs, so each refresh sends the visual exactly
    // that integer with no transformation.
    this._visual.m$acceptPArgs(this.state);
  }

  public void m$constructVisual() {
    this._visual = new VisualDD(this, Visual_BaseTXPortVisual.descr);
  }
  public int $scBaseIdx;
  public AbstractIfMapper ifMapper;
  public int slotNo;
  public int portNo;
  public int state;
  public SwInfo sw_info;
}

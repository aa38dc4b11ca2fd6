/*
 * Port component that addresses its interface by a single index rather than by slot and port.
 * _$acceptCArgs creates two shadow objects for two OIDs at that index. On refresh, m$evalPAttrs
 * packs both values into one status integer, and m$passPArgs passes it to the visual. Menu,
 * configuration dialog and monitor are built from the device context and the index alone.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.ct.VisualDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.MenuDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_CONFIG.Dialog_IOSPortCfg;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_MODULE.Menu_IOSPortMenu;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_MONITOR.Dialog_IOSPortMon;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Component_GBICPOSPort extends ComponentDD implements GeneratedIf {

  private static final boolean isADP = false; 

/**
 * Constructor
 */
  public Component_GBICPOSPort() {
    this._descriptor = Descriptor._Object;
  }

/**
 * Component constants initialization
 */
  protected void m$initConsts() {
    this._kind = "posport";
    this._isSelectable = true;
    this._hasMenu = true;
    this._hasDialog = true;
    this._hasMonitor = true;
  }

/**
 * Constructor completion method
 */
  public void _$acceptCArgs(int p$slotNo, SwInfo p$sw_info, int p$inst) throws Exception {
    this.slotNo = p$slotNo;
    this.sw_info = p$sw_info;
    this.inst = p$inst;
    // Both shadow objects take the same instance index, so the two values combined in _$catch0 are
    // read at one index.
    this.$so0 = this._dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.8").inst(this.inst));
    this.$so1 = this._dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.7").inst(this.inst));
  }

/**
 * Component attributes initialization
 */
  protected void m$evalCAttrs() throws Exception {
    this._image = "port/GBIC/POSGBIC-empty.gif";
  }

/**
 * Menu object builder method
 */
  protected MenuDD m$getMenu() throws Exception {
    return new Menu_IOSPortMenu(this._dc, this.inst);
  }

/**
 * Dialog object builder method
 */
  protected DialogDD m$getDialog() throws Exception {
    return new Dialog_IOSPortCfg(this._dc, this.inst).i$construct();
  }

/**
 * Monitor object builder method
 */
  protected DialogDD m$getMonitor() throws Exception {
    return new Dialog_IOSPortMon(this._dc, this.inst).i$construct();
  }

/**
 * Component attributes refresh
 */
  public void _$acceptPArgs() throws Exception {
  }

/**
 * Component attributes refresh evaluation
 */
  protected void m$evalPAttrs() throws Exception {
    this.status = _$catch0();
  }

/**
 * Component attributes refresh pass
 */
  protected void m$passPArgs() throws Exception {
    // Sends the packed status computed in m$evalPAttrs, which is -1 when either read failed.
    this._visual.m$acceptPArgs(this.status);
  }

  public void m$constructVisual() {
    this._visual = new VisualDD(this, Visual_GBICPOSPortVisual.descr);
  }
  public int $scBaseIdx;
  public int slotNo;
  public int inst;
  public int status;
  public SwInfo sw_info;
  public transient ShadowObject $so0;
  public transient ShadowObject $so1;

private int _$catch0() {
    try {
      // The $so0 value is shifted left two bits before the $so1 value is ORed in, since << binds
      // tighter than |. For values 1 and 2, the result is 4 | 2 = 6. Any exception while reading
      // either value gives -1 instead.
      return this.$so0.scalar().intVal() << 2 | this.$so1.scalar().intVal();
    }
    catch (Exception ex) {
      return -1;
    }
  }
}

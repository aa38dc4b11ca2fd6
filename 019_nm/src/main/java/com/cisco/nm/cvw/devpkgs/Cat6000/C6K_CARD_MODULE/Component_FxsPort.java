/*
 * Voice port component drawn as an LED image. Its line status combines the state from
 * _$acceptPArgs with a status byte array read from a shadow object. _$acceptCArgs stores mapper,
 * slot, port and switch info, and creates $so0 for an OID indexed by slot then port. On refresh,
 * m$evalPAttrs computes lineStatus through getVoicePortStatus, and m$passPArgs hands that value,
 * not the raw state, to the visual.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.ct.VisualDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.MenuDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_CONFIG.Dialog_PortCfg;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_MODULE.Menu_PortMenu;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_MONITOR.Dialog_PortMon;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.cvw.devpkgs.SwitchAddlets.IfMapper.AbstractIfMapper;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Component_FxsPort extends ComponentDD implements GeneratedIf {

  private static final boolean isADP = false; 

/**
 * Constructor
 */
  public Component_FxsPort() {
    this._descriptor = Descriptor._Object;
  }

/**
 * Component constants initialization
 */
  protected void m$initConsts() {
    this._kind = "port";
    this._isSelectable = true;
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
    // Dereferences this._dc, so the device context must already be set when this runs. Instance
    // indices are appended in slot, then port, order.
    this.$so0 = this._dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.23").inst(this.slotNo).inst(this.portNo));
  }

/**
 * Component attributes initialization
 */
  protected void m$evalCAttrs() throws Exception {
    this._image = "led/D9.xbm";
  }

/**
 * Menu object builder method
 */
  protected MenuDD m$getMenu() throws Exception {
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
 * Component attributes refresh evaluation
 */
  protected void m$evalPAttrs() throws Exception {
    this.lineStatus = getVoicePortStatus(this.state, this.$so0.scalar().octetVal());
  }

/**
 * Component attributes refresh pass
 */
  protected void m$passPArgs() throws Exception {
    this._visual.m$acceptPArgs(this.lineStatus);
  }

  public void m$constructVisual() {
    this._visual = new VisualDD(this, Visual_FxsPortVisual.descr);
  }
  public int $scBaseIdx;
  public AbstractIfMapper ifMapper;
  public int slotNo;
  public int portNo;
  public int state;
  public int lineStatus;
  public SwInfo sw_info;
  /**
   * Transient, so Java serialization skips it and a deserialized instance holds null here until
   * _$acceptCArgs runs again.
   */
  public transient ShadowObject $so0;

  // Maps the port state and additional status bits to the line status shown by the visual
  int getVoicePortStatus(int st, byte[] addSt)
  {
   // State 4 takes priority over the status bits and is returned as is. Otherwise bit 0x04 of
   // addSt[1] is tested before bit 0x80. With state 2, addSt[1] = 0x84 yields 2, 0x80 alone yields
   // 3, and neither bit yields 1. addSt needs at least two bytes.
   if (st == 4)
   {
    return st;
   }
   if ((addSt[1] & 0x04) != 0)
   {
    return 2;
   }
   if ((addSt[1] & 0x80) != 0)
   {
    return 3;
   }
   return 1;
  }
}

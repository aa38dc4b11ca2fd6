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

public class Component_Wsx6224Port extends ComponentDD implements GeneratedIf
{

// ComponentDD - begin
// @generated:begin _$acceptCArgs

  public void _$acceptCArgs(com.cisco.nm.cvw.devpkgs.SwitchAddlets.IfMapper.AbstractIfMapper p$ifMapper, int p$slotNo, int p$portNo, com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo p$sw_info) throws Exception {
    // delegate statements
    this.ifMapper = p$ifMapper;
    this.slotNo = p$slotNo;
    this.portNo = p$portNo;
    this.sw_info = p$sw_info;

    // complex statements
    // no complex local statements
  } // _$acceptCArgs

// @generated:end
// ComponentDD - end

// VisualDD - begin
// @generated:begin m$evalCAttrs

  protected void m$evalCAttrs() throws Exception {
    this._image = "port/e100BaseF/e100BaseF-white.gif";
  } // m$evalCAttrs

// @generated:end m$evalCAttrs
// VisualDD - end

// ComponentDD - begin
// @generated:begin m$getMenu

  protected MenuDD m$getMenu() throws Exception {
    return new Menu_PortMenu(_dc, slotNo, portNo);
  } // m$getMenu

// @generated:end m$getMenu
// ComponentDD - end

// ComponentDD - begin
// @generated:begin m$getDialog

  protected DialogDD m$getDialog() throws Exception {
    return new Dialog_PortCfg(_dc, ifMapper, slotNo, portNo).i$construct();
  } // m$getDialog

// @generated:end m$getDialog
// ComponentDD - end

// ComponentDD - begin
// @generated:begin m$getMonitor
  protected DialogDD m$getMonitor() throws Exception {
    return new Dialog_PortMon(_dc, slotNo, portNo, sw_info).i$construct();
  } // m$getMonitor
// @generated:end m$getMonitor
// ComponentDD - end

// ComponentDD - begin
// @generated:begin _$acceptPArgs

  public void _$acceptPArgs(int p$status) throws Exception {
    // delegate statements
    this.status = p$status;

    // complex statements
    // no complex local statements
  } // _$acceptPArgs

// @generated:end
// ComponentDD - end

// VisualDD - begin
// @generated:begin m$evalPAttrs

  // no m$evalPAttrs

// @generated:end m$evalPAttrs
// VisualDD - end

// @generated:begin m$passCArgs

  // no m$passCArgs
// @generated:end
// @generated:begin m$passPArgs

  protected void m$passPArgs() throws Exception {
    this._visual.m$acceptPArgs(status);
  } // m$passPArgs

// @generated:end
// @generated - begin
  public int status;
  public int $scBaseIdx;
// @generated - end

  private final static boolean isADP = false;

  public int slotNo;
  public int portNo;
  public AbstractIfMapper ifMapper;
  public SwInfo sw_info;

  // Default constructor
  public Component_Wsx6224Port() {
    this._descriptor = Descriptor._Object;
  }

  protected void m$initConsts() {
    // no super call
    // no p statements
      this._kind = "port";
      this._isSelectable = true;
      this._isDragable = true;
      this._hasMenu = true;
      this._hasDialog = true;
      this._hasMonitor = true;
  }

  public void m$constructVisual() {
    this._visual  = new VisualDD(this, Visual_Wsx6224PortVisual.descr);
  }

} // class Component_Wsx6224Port

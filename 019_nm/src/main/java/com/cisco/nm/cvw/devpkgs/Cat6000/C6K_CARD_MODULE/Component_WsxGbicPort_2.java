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

//
//   DO NOT EDIT!!!!
//
//   This file has been automatically generated.
//
public class Component_WsxGbicPort_2 extends ComponentDD implements GeneratedIf {

  private static final boolean isADP = false;

  public int $scBaseIdx;
  public AbstractIfMapper ifMapper;
  public int slotNo;
  public int portNo;
  public int state;
  public SwInfo sw_info;

  public Component_WsxGbicPort_2() {
    _descriptor = Descriptor._Object;
  }

  protected void m$initConsts() {
    _kind = "port";
    _isSelectable = true;
    _isDragable = true;
    _hasMenu = true;
    _hasDialog = true;
    _hasMonitor = true;
  }

  public void _$acceptCArgs(AbstractIfMapper p$ifMapper, int p$slotNo, int p$portNo, SwInfo p$sw_info) throws Exception {
    ifMapper = p$ifMapper;
    slotNo = p$slotNo;
    portNo = p$portNo;
    sw_info = p$sw_info;
  }

  protected void m$evalCAttrs() throws Exception {

    _image = "port/GBIC/Port2-Empty.gif";
  }

  protected MenuDD m$getMenu() throws Exception {
    return new Menu_PortMenu(_dc, slotNo, portNo);
  }

  protected DialogDD m$getDialog() throws Exception {
    return new Dialog_PortCfg(_dc, ifMapper, slotNo, portNo).i$construct();
  }

  protected DialogDD m$getMonitor() throws Exception {
    return new Dialog_PortMon(_dc, slotNo, portNo, sw_info).i$construct();
  }

  public void _$acceptPArgs(int p$state) throws Exception {
    state = p$state;
  }

  protected void m$passPArgs() throws Exception {

    _visual.m$acceptPArgs(state);
  }


  public void m$constructVisual() {
    _visual = new VisualDD(this, Visual_WsxGbicPortVisual_2.descr);
  }

}

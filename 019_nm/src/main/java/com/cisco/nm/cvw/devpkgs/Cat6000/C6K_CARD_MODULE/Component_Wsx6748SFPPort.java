/*
 * A selectable, draggable SFP port whose mapper, slot, port number and software info come from
 * _$acceptCArgs. Those values feed its port menu, its configuration dialog and its monitor dialog.
 * A state value arrives through _$acceptPArgs, and m$passPArgs then forwards it to the visual
 * built by m$constructVisual.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_CONFIG.Dialog_PortCfg;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_MODULE.Menu_PortMenu;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_MONITOR.Dialog_PortMon;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Component_Wsx6748SFPPort extends ComponentDD implements GeneratedIf{
  private static final boolean isADP = false;
  public int $scBaseIdx;
  public com.cisco.nm.cvw.devpkgs.SwitchAddlets.IfMapper.AbstractIfMapper ifMapper;
  public int slotNo;
  public int portNo;
  public int state;
  public com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo sw_info;
  {_descriptor = Descriptor._Object;}

  protected void m$initConsts(){
    // Unlike the card classes, this does not call super.m$initConsts, so every flag here is set
    // directly.
    _kind = "port";
    _isSelectable = true;
    _isDragable = true;
    _hasMenu = true;
    _hasDialog = true;
    _hasMonitor = true;
  }

  public void _$acceptCArgs(com.cisco.nm.cvw.devpkgs.SwitchAddlets.IfMapper.AbstractIfMapper mapper, int slot, int port, com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo info) throws Exception{
    ifMapper = mapper;
    slotNo = slot;
    portNo = port;
    sw_info = info;
  }

  protected void m$evalCAttrs() throws Exception{
    _image = "port/SFP/GBSFP_brown.gif";
  }

  protected com.cisco.nm.cvw.cddbase.dlg.MenuDD m$getMenu() throws Exception{
    return new Menu_PortMenu( _dc, slotNo,  portNo);
  }

  protected com.cisco.nm.cvw.cddbase.dlg.DialogDD m$getDialog() throws Exception{
    // ifMapper, slotNo and portNo are the values stored by _$acceptCArgs, so that method must run
    // before the dialog is built.
    return new Dialog_PortCfg( _dc, ifMapper, slotNo,  portNo ).i$construct();}
  
  protected com.cisco.nm.cvw.cddbase.dlg.DialogDD m$getMonitor() throws Exception{
    // The monitor also needs sw_info, which only _$acceptCArgs sets.
    return new Dialog_PortMon( _dc, slotNo,  portNo, sw_info ).i$construct();
  }

  public void _$acceptPArgs(int portState) throws Exception{
    // The value is only stored here; it reaches the visual when m$passPArgs runs.
    state = portState;
  }

  protected void m$passPArgs() throws Exception{
    // Uses the _visual assigned in m$constructVisual, with the state last stored by _$acceptPArgs.
    _visual.m$acceptPArgs(state );
  }

  public void m$constructVisual(){
    _visual = new com.cisco.nm.cvw.cddbase.ct.VisualDD(this, Visual_Wsx6748SFPPortVisual.descr); 
  }
}

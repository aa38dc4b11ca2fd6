/*
 * Represents one port: _$acceptCArgs stores the mapper, slot, port number and software info, and
 * _$acceptPArgs stores an integer state that m$passPArgs forwards to the visual. The stored slot
 * and port numbers scope the menu, configuration dialog and monitor dialog it builds, and
 * m$passPArgs needs _visual, which m$constructVisual assigns.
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

public class Component_Wsx6248Rj45Port extends ComponentDD implements GeneratedIf {

	public int $scBaseIdx;

  	public AbstractIfMapper ifMapper;
 	public int slotNo;
	public int portNo;
	/**
	 * Set only by _$acceptPArgs; until then it holds Java's int default of zero.
	 */
	public int state;
	public SwInfo sw_info;

	public Component_Wsx6248Rj45Port() {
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
    
    private static final boolean isADP = false;
    public void _$acceptCArgs (
      AbstractIfMapper newIfMapper,
      int newSlotNo,
	  int newPortNo,
	  SwInfo newSwInfo)
      throws Exception
    {
		ifMapper = newIfMapper;
        slotNo = newSlotNo;
		portNo = newPortNo;
		sw_info = newSwInfo;
    }

	protected void m$evalCAttrs() throws Exception {
		_image = "port/e10a100BaseTX/e10a100BaseTX-brown.gif";
	}

    protected MenuDD m$getMenu() throws Exception {
		return new Menu_PortMenu(_dc, slotNo, portNo);
    }

    protected DialogDD m$getDialog() throws Exception {
		// Uses ifMapper, which stays null until _$acceptCArgs has been called.
		return new Dialog_PortCfg(_dc, ifMapper, slotNo, portNo).i$construct();
    }
    
    protected DialogDD m$getMonitor()  throws Exception {
		// Passes sw_info as stored; it stays null until _$acceptCArgs is called.
		return new Dialog_PortMon(_dc, slotNo, portNo, sw_info).i$construct();
    }

  public void _$acceptPArgs (
    int newState)
    throws Exception
  {
    state = newState;
  }

    protected void m$passPArgs() throws Exception {
		// Forwards the last stored state and throws NullPointerException if _visual has not yet
		// been built.
		_visual.m$acceptPArgs(state);
    }

	public void m$constructVisual() {
		_visual = new VisualDD(
			this,
			Visual_Wsx6248rj45PortVisual.descr);}

}

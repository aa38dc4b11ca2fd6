/*
 * Represents a selectable port LED that, besides showing a state, offers a port menu, a
 * configuration dialog and a monitor dialog. _$acceptCArgs stores the interface mapper, slot, port
 * and software info that the three factory methods pass on, so it must run before any of them.
 * _$acceptPArgs stores the state that m$passPArgs forwards to the visual created in
 * m$constructVisual.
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

public class Component_WsxTelLinkLed extends ComponentDD implements GeneratedIf {


	private static final boolean isADP = false;
	public int $scBaseIdx;
	public int slotNo;
	public int portNo;
	public int state;
	/**
	 * Only the configuration dialog uses the mapper; the monitor takes sw_info instead, and the
	 * menu needs just slot and port.
	 */
	public AbstractIfMapper ifMapper;

	public SwInfo sw_info; 

	public Component_WsxTelLinkLed() {
		super();
		_descriptor = Descriptor._Object;
	}

		public void _$acceptCArgs(
				AbstractIfMapper newIfMapper,int newSlotNo,int newPortNo,SwInfo newSwInfo) 
					throws Exception {
		
		ifMapper =  newIfMapper;
		slotNo = newSlotNo;
        portNo = newPortNo;
		sw_info = newSwInfo;
	}


	protected void m$initConsts() {
		_kind = "port";
		_isSelectable=true;
		_hasMenu = true;
		_hasDialog = true;

		// Enables m$getMonitor alongside the menu and dialog.
		_hasMonitor=true;
	}


	protected void m$evalCAttrs() throws Exception {
		_image = "led/D9.xbm";
	}

	protected MenuDD m$getMenu() throws Exception {

		return new Menu_PortMenu(_dc,slotNo,portNo); 
	}

	protected DialogDD m$getDialog() throws Exception{
		return new Dialog_PortCfg(_dc,ifMapper,slotNo,portNo).i$construct(); 
	}

	protected DialogDD m$getMonitor() throws Exception { 

	
		 return new Dialog_PortMon(_dc,slotNo,portNo,sw_info).i$construct(); 
        
	}

	public void _$acceptPArgs (
		int newState)  
		throws Exception
	{
		state = newState;
	
	}

	
	protected void m$passPArgs() throws Exception {
		_visual.m$acceptPArgs(state);
	}

	public void m$constructVisual() {
		_visual = new VisualDD(this, Visual_WsxLinkLedVisual.
			descr);
	}
}

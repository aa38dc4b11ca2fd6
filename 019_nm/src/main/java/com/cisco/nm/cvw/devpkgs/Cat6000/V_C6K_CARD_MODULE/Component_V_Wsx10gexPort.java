/*
 * Describes a single selectable, draggable port on a card. The parent passes an interface mapper,
 * slot, port number and software info through _$acceptCArgs. Those values are later handed to the
 * port menu, the port configuration dialog and the port monitor dialog. A state value arrives
 * through _$acceptPArgs and is forwarded to the VisualDD that m$constructVisual builds, so that
 * visual and the accepted state are both read when m$passPArgs runs.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.V_C6K_CARD_MODULE;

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

public class Component_V_Wsx10gexPort extends ComponentDD implements GeneratedIf {

	/**
	 * This constant is false, so the instance initializer below always assigns the shared
	 * Descriptor._Object.
	 */
	private static final boolean isADP = false;

	{
		if (isADP == false) {
			_descriptor = Descriptor._Object;
		}
	}

	public int $scBaseIdx;

	// constructor arguments

	public AbstractIfMapper ifMapper;
	public int slotNo;
	public int portNo;
	public SwInfo sw_info;

	// processor arguments

	public int state;

	// c'tor
	
	public Component_V_Wsx10gexPort() {}

	// MetaComponent API

	protected void m$initConsts() {
		_kind = "port";
		_isSelectable = true;
		_isDragable = true;
		_hasMenu = true;
		_hasDialog = true;
		_hasMonitor = true;
	}

	/**
	 * Only stores the arguments; slotNo and portNo identify the port in every menu and dialog
	 * built later.
	 */
	public void _$acceptCArgs(AbstractIfMapper p$ifMapper, int p$slotNo, int p$portNo, SwInfo p$sw_info) throws Exception {
		ifMapper = p$ifMapper;
		slotNo = p$slotNo;
		portNo = p$portNo;
		sw_info = p$sw_info;
	}

	protected void m$evalCAttrs() throws Exception {
		_image = "port/10gig/V_metro10gex4-brown.gif";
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
			
		// Forwards whatever state the last _$acceptPArgs call stored; before any such call it is
		// the int default 0.
		_visual.m$acceptPArgs(state);
		
	}

	public void m$constructVisual() {
			
		  _visual = new VisualDD(this, Visual_V_Wsx10gexPortVisual.descr);
	}

}

/*
 * Describes a selectable, draggable port element whose menu, configuration dialog and monitor
 * dialog are all keyed by the slot and port numbers stored once by _$acceptCArgs. The interface
 * mapper goes only to the configuration dialog and the SwInfo only to the monitor. It differs from
 * the down-state port only in its image path, which has no "-down" suffix, and in its visual
 * descriptor; the integer state is still forwarded unchanged to that visual.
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

public
class Component_LWsx6248Rj45PortUp extends ComponentDD
	implements GeneratedIf
{
	private static final boolean isADP = false;
	public int $scBaseIdx;
	public AbstractIfMapper ifMapper;
    public int slotNo;
    public int portNo;
    public SwInfo sw_info;

	public Component_LWsx6248Rj45PortUp() {
		_descriptor = Descriptor._Object;
	}

	/**
	 * Must run before m$getMenu, m$getDialog or m$getMonitor, which read these fields; until then
	 * slotNo and portNo are 0 and the references are null.
	 */
	public void _$acceptCArgs( AbstractIfMapper ifMapper, int slotNo, int portNo, SwInfo sw_info ) 
			throws Exception {
	  this.ifMapper = ifMapper;
	  this.slotNo = slotNo;
	  this.portNo = portNo;
	  this.sw_info = sw_info;
	}
	protected void m$evalCAttrs() throws Exception {
	  	this._image = "port/e10a100BaseTX/L_e10a100BaseTXb-brown.gif";
	  	}
	protected void m$initConsts() {
		_kind = "port";
		_isSelectable = true;
		_isDragable = true;
		_hasMenu = true;
		_hasDialog = true;
		_hasMonitor = true;
		}
	protected MenuDD m$getMenu() throws Exception {
		return new Menu_PortMenu( _dc, slotNo, portNo);
		}
	protected DialogDD m$getDialog() throws Exception  {
        return ( new Dialog_PortCfg(  _dc, ifMapper,slotNo, portNo)
				.i$construct());
	}
	protected DialogDD m$getMonitor() throws Exception {
        return ( new Dialog_PortMon(  _dc, slotNo, portNo , sw_info)
				.i$construct());
	}
	public int state;
    public void _$acceptPArgs( int state ) throws Exception {
		this.state = state;
	}

	protected void m$passPArgs() throws Exception {
		// Relies on _visual having been assigned by m$constructVisual; the state goes across as
		// is, with no mapping.
		_visual.m$acceptPArgs( state );
	}
	
    public void m$constructVisual() {
      this._visual = new VisualDD( this, Visual_LWsx6248rj45PortVisualUp.descr);
    }
	}

/*
 * Selectable, draggable port component offering a port menu, a configuration dialog and a monitor
 * dialog. Each is built from the slot and port numbers plus either the interface mapper or the
 * switch info. The integer state stored by _$acceptPArgs is forwarded unchanged to the visual by
 * m$passPArgs, which needs m$constructVisual to have run first. Its image and visual descriptor
 * are the Port1 variants.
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

public class Component_V_WsxGbicPort_1 extends ComponentDD implements GeneratedIf {
    private static final boolean isADP = false;
	
    public Component_V_WsxGbicPort_1() {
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

	public int $scBaseIdx;
	public AbstractIfMapper ifMapper;
	public int slotNo;
	public int portNo;
	public SwInfo sw_info;
	public void _$acceptCArgs(AbstractIfMapper ifMapper,int slotNo,int portNo,SwInfo sw_info) 
		throws Exception {
			this.ifMapper = ifMapper;
			this.slotNo = slotNo;
			this.portNo = portNo;
			this.sw_info = sw_info;
	}
		
	public int state;
	public void _$acceptPArgs(int state) throws Exception {
								this.state = state;
	}

  protected void m$evalCAttrs() throws Exception {
				// The image is set from a constant path, so it does not depend on the state value.
				_image = "port/GBIC/V_Port1-Empty.gif";
	}
  
  protected MenuDD m$getMenu() throws Exception {
      return new Menu_PortMenu(_dc, slotNo, portNo );
  }

	protected DialogDD m$getDialog() throws Exception {
			return new Dialog_PortCfg(_dc, ifMapper, slotNo, portNo ).i$construct();
	}

	protected DialogDD m$getMonitor() throws Exception {
		return new Dialog_PortMon(_dc, slotNo, portNo, sw_info ).i$construct();
	}

    protected void m$passPArgs() throws Exception {
        // No mapping happens here; whatever value was passed to _$acceptPArgs reaches the visual
        // as it is.
        _visual.m$acceptPArgs( state );
    }

	public void m$constructVisual() {
        		_visual = new VisualDD(this, Visual_V_WsxGbicPortVisual_1.descr );
	}
}

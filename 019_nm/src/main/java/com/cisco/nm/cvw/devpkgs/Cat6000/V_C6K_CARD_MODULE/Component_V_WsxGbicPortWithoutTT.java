/*
 * Leaf port component that the user can select and drag, and for which a menu, a configuration
 * dialog and a monitor dialog can be opened. It keeps the slot, port, interface mapper and switch
 * info from _$acceptCArgs to build those three. It stores an integer state from _$acceptPArgs and
 * forwards it to the visual that m$constructVisual creates, so m$passPArgs relies on that visual
 * already existing. The image is fixed to the empty GBIC picture.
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

public class Component_V_WsxGbicPortWithoutTT extends ComponentDD implements GeneratedIf {
    private static final boolean isADP = false;
	public int $scBaseIdx;
	
	public Component_V_WsxGbicPortWithoutTT() {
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
								// When this is built by Component_V_WsxGbicPort, the value is the
								// index from gbicPortStatus, for example 18 for type 80 with
								// status 2.
								this.state = state;
	}

  protected void m$evalCAttrs() throws Exception {
					_image = "port/GBIC/V_GBIC-empty.gif";
	}
  
  protected MenuDD m$getMenu() throws Exception {
      return new Menu_PortMenu(_dc, slotNo, portNo );
  }

  protected DialogDD m$getDialog() throws Exception {
      return new Dialog_PortCfg(_dc, ifMapper, slotNo, portNo ).i$construct();
  }

    protected DialogDD m$getMonitor() throws Exception {
        // The monitor takes sw_info, where the configuration dialog takes the interface mapper.
        return new Dialog_PortMon(_dc, slotNo, portNo, sw_info ).i$construct();
    }

    protected void m$passPArgs() throws Exception {
        _visual.m$acceptPArgs( state );
    }

    public void m$constructVisual() {
        _visual = new VisualDD(this, Visual_V_WsxGbicPortVisual.descr );
    }
}

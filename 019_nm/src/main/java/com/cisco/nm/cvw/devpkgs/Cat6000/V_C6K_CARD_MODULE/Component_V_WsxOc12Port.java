/*
 * Selectable, draggable port component offering a port menu and a configuration dialog. Unlike the
 * GBIC port components, it sets no monitor flag and defines no m$getMonitor. The menu and dialog
 * are built from the slot, port and interface mapper stored by _$acceptCArgs. The integer state
 * from _$acceptPArgs is handed unchanged to the visual that m$constructVisual creates.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.V_C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.ct.VisualDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.MenuDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_CONFIG.Dialog_PortCfg;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_MODULE.Menu_PortMenu;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.cvw.devpkgs.SwitchAddlets.IfMapper.AbstractIfMapper;

public class Component_V_WsxOc12Port extends ComponentDD implements GeneratedIf {
    private static final boolean isADP = false;
	public int $scBaseIdx;
	
    public Component_V_WsxOc12Port() {
					_descriptor = Descriptor._Object;
	}

	protected void m$initConsts() {
		_kind = "port";
		_isSelectable = true;
		_isDragable = true;
		_hasMenu = true;
		_hasDialog = true;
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
								this.state = state;
	}

  protected void m$evalCAttrs() throws Exception {
				// The image path is fixed and does not depend on the state value.
				_image = "port/V_sc.gif";
	}
  
  protected MenuDD m$getMenu() throws Exception {
      return new Menu_PortMenu(_dc, slotNo, portNo );
  }

		protected DialogDD m$getDialog() throws Exception {
			// The dialog is built and then passed through i$construct before it is returned.
			return new Dialog_PortCfg(_dc, ifMapper, slotNo, portNo ).i$construct();
		}

    protected void m$passPArgs() throws Exception {
            // This depends on m$constructVisual having assigned _visual before it runs.
            _visual.m$acceptPArgs( state );
    }

	public void m$constructVisual() {
        		_visual = new VisualDD(this, Visual_WsxOc12PortVisual.descr );
	}
}

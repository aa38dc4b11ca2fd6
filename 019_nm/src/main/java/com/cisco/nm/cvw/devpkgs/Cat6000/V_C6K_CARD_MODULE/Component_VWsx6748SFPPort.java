/*
 * Models a selectable, draggable SFP port with the same structure as the other port components
 * here, but with its own image and Visual_VWsx6748SFPPortVisual. The slot, port, interface mapper
 * and switch info come in once through _$acceptCArgs and feed the menu and both dialogs. The int
 * state from _$acceptPArgs is relayed to the visual by m$passPArgs.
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

public class Component_VWsx6748SFPPort extends ComponentDD implements GeneratedIf {

    private static final boolean isADP = false;
    public int $scBaseIdx;
    // Dynamic parameter definitions
    public int state;
    // Construction parameter definitions
    public AbstractIfMapper ifMapper;
    public int slotNo;
    public int portNo;
    public SwInfo sw_info;
    
    // Default constructor
    public Component_VWsx6748SFPPort() {
        super();
        // This shares the Descriptor._Object descriptor that all the component classes beside it
        // use.
        _descriptor = Descriptor._Object;
    }

    // Construction-time methods
    protected void m$initConsts() {
        _kind = "port";
        _isSelectable = true;
        _isDragable = true;
        _hasMenu = true;
        _hasDialog = true;
        _hasMonitor = true;
    }

    protected void m$evalCAttrs() throws Exception {
	// Only this image path and the visual descriptor distinguish this port class from the RJ45,
	// BaseTX and MT-RJ ones.
	_image = "port/SFP/V_GBSFP_brown.gif";
    }

    public void _$acceptCArgs(AbstractIfMapper arg_ifMapper, int arg_slotNo, int arg_portNo, SwInfo arg_sw_info) throws Exception {
        ifMapper = arg_ifMapper;
        slotNo = arg_slotNo;
        portNo = arg_portNo;
        sw_info = arg_sw_info;
    }

    public void m$constructVisual() {
        _visual = new VisualDD(this, Visual_VWsx6748SFPPortVisual.descr);
    }

    // Runtime methods
    
    public void _$acceptPArgs(int arg_state) throws Exception {
        state = arg_state;
    }

    protected MenuDD m$getMenu() throws Exception {
        return new Menu_PortMenu(_dc, slotNo, portNo);
    }

    protected DialogDD m$getDialog() throws Exception {
        // The configuration dialog is keyed by slot and port and also gets ifMapper, which is null
        // if _$acceptCArgs has not run.
        return new Dialog_PortCfg(_dc, ifMapper, slotNo, portNo).i$construct();
    }

    protected DialogDD m$getMonitor() throws Exception {
        return new Dialog_PortMon(_dc, slotNo, portNo, sw_info).i$construct();
    }

    protected void m$passPArgs() throws Exception {
        // The state is forwarded as is, with no range check here.
        _visual.m$acceptPArgs(state);
    }

}

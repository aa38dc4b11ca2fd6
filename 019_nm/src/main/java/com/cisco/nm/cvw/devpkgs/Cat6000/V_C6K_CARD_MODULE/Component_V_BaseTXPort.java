/*
 * Models a selectable, draggable port with a white image and Visual_V_BaseTXPortVisual, built like
 * the other port components in this package. _$acceptCArgs records the slot, port, interface
 * mapper and switch info that the menu, configuration and monitor factories read later.
 * _$acceptPArgs records the state that m$passPArgs hands to the visual.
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

public class Component_V_BaseTXPort extends ComponentDD implements GeneratedIf  {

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
    public Component_V_BaseTXPort() {
        super();
        _descriptor = Descriptor._Object;
    }

    // Construction-time methods
    protected void m$initConsts() {
        // All six values match the other port classes here; only the image and the visual differ
        // between them.
        _kind = "port";
        _isSelectable = true;
        _isDragable = true;
        _hasMenu = true;
        _hasDialog = true;
        _hasMonitor = true;
    }

    protected void m$evalCAttrs() throws Exception {
	_image = "port/e1000BaseTX/V_e10a100BaseTXb-white.gif";
    }

    public void _$acceptCArgs(AbstractIfMapper arg_ifMapper, int arg_slotNo, int arg_portNo, SwInfo arg_sw_info) throws Exception {
        ifMapper = arg_ifMapper;
        slotNo = arg_slotNo;
        portNo = arg_portNo;
        sw_info = arg_sw_info;
    }

    public void m$constructVisual() {
        // m$passPArgs uses _visual without a null check, so this must have run before any state is
        // forwarded.
        _visual = new VisualDD(this, Visual_V_BaseTXPortVisual.descr);
    }

    // Runtime methods
    
    public void _$acceptPArgs(int arg_state) throws Exception {
        state = arg_state;
    }

    protected MenuDD m$getMenu() throws Exception {
        // A fresh menu object is built on each call, and only the slot and port are passed to it,
        // not the mapper.
        return new Menu_PortMenu(_dc, slotNo, portNo);
    }

    protected DialogDD m$getDialog() throws Exception {
        return new Dialog_PortCfg(_dc, ifMapper, slotNo, portNo).i$construct();
    }

    protected DialogDD m$getMonitor() throws Exception {
        // A fresh monitor is built on each call and given sw_info, so a null sw_info is passed
        // straight through.
        return new Dialog_PortMon(_dc, slotNo, portNo, sw_info).i$construct();
    }

    protected void m$passPArgs() throws Exception {
        _visual.m$acceptPArgs(state);
    }

}

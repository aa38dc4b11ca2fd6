/*
 * This is the same port model as Component_VLWsx6248Rj45Port, differing only in its image path and
 * in binding Visual_VLWsx6248rj45PortVisualUp as its visual. The construction arguments set the
 * slot, port, interface mapper and switch info that the menu, configuration and monitor factories
 * read. Each state from _$acceptPArgs is passed on to the visual.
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

public class Component_VLWsx6248Rj45PortUp extends ComponentDD implements GeneratedIf {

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
    public Component_VLWsx6248Rj45PortUp() {
        super();
        _descriptor = Descriptor._Object;
    }

    // Construction-time methods
    protected void m$initConsts() {
        // The three _has flags line up with the three factory overrides below: m$getMenu,
        // m$getDialog and m$getMonitor.
        _kind = "port";
        _isSelectable = true;
        _isDragable = true;
        _hasMenu = true;
        _hasDialog = true;
        _hasMonitor = true;
    }

    protected void m$evalCAttrs() throws Exception {
	_image = "port/e10a100BaseTX/VL_e10a100BaseTXb-brown.gif";
    }

    public void _$acceptCArgs(AbstractIfMapper arg_ifMapper, int arg_slotNo, int arg_portNo, SwInfo arg_sw_info) throws Exception {
        ifMapper = arg_ifMapper;
        slotNo = arg_slotNo;
        portNo = arg_portNo;
        sw_info = arg_sw_info;
    }

    public void m$constructVisual() {
        // m$passPArgs dereferences _visual, so this must run before any state is passed on.
        _visual = new VisualDD(this, Visual_VLWsx6248rj45PortVisualUp.descr);
    }

    // Runtime methods
    
    public void _$acceptPArgs(int arg_state) throws Exception {
        state = arg_state;
    }

    protected MenuDD m$getMenu() throws Exception {
        // The menu needs only the slot and port numbers, not the mapper or the switch info.
        return new Menu_PortMenu(_dc, slotNo, portNo);
    }

    protected DialogDD m$getDialog() throws Exception {
        return new Dialog_PortCfg(_dc, ifMapper, slotNo, portNo).i$construct();
    }

    protected DialogDD m$getMonitor() throws Exception {
        // Only the monitor receives sw_info, so a null sw_info left by a skipped _$acceptCArgs
        // would reach it unchanged.
        return new Dialog_PortMon(_dc, slotNo, portNo, sw_info).i$construct();
    }

    protected void m$passPArgs() throws Exception {
        _visual.m$acceptPArgs(state);
    }

}

/*
 * Models one selectable, draggable port on a card view. It holds the slot, port, interface mapper
 * and switch info passed to _$acceptCArgs, and uses them to build its menu, configuration dialog
 * and monitor dialog. The dynamic state from _$acceptPArgs is forwarded unchanged to the visual
 * built in m$constructVisual.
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

public class Component_VLWsx6248Rj45Port extends ComponentDD implements GeneratedIf {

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
    public Component_VLWsx6248Rj45Port() {
        super();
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
	// This variant uses the "-down" artwork. Component_VLWsx6248Rj45PortUp is the same class with
	// a path that lacks that suffix.
	_image = "port/e10a100BaseTX/VL_e10a100BaseTXb-brown-down.gif";
    }

    /**
     * The arguments are stored as given, with no checks. Before this call, slotNo and portNo are 0
     * and ifMapper and sw_info are null, and the factories below would pass those values on.
     */
    public void _$acceptCArgs(AbstractIfMapper arg_ifMapper, int arg_slotNo, int arg_portNo, SwInfo arg_sw_info) throws Exception {
        ifMapper = arg_ifMapper;
        slotNo = arg_slotNo;
        portNo = arg_portNo;
        sw_info = arg_sw_info;
    }

    public void m$constructVisual() {
        _visual = new VisualDD(this, Visual_VLWsx6248rj45PortVisual.descr);
    }

    // Runtime methods
    
    public void _$acceptPArgs(int arg_state) throws Exception {
        state = arg_state;
    }

    protected MenuDD m$getMenu() throws Exception {
        return new Menu_PortMenu(_dc, slotNo, portNo);
    }

    protected DialogDD m$getDialog() throws Exception {
        // Only this dialog receives ifMapper, and i$construct is called on it before it is
        // returned.
        return new Dialog_PortCfg(_dc, ifMapper, slotNo, portNo).i$construct();
    }

    protected DialogDD m$getMonitor() throws Exception {
        return new Dialog_PortMon(_dc, slotNo, portNo, sw_info).i$construct();
    }

    protected void m$passPArgs() throws Exception {
        // This relies on _visual, which this class assigns only in m$constructVisual.
        _visual.m$acceptPArgs(state);
    }

}

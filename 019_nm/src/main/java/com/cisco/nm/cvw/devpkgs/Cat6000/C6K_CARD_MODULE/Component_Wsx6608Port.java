/*
 * Represents one card port as a selectable, draggable component. The owning card hands it an
 * interface mapper, slot, port number and switch info through _$acceptCArgs, and later a status
 * value through _$acceptPArgs. Slot and port decide what the context menu, configuration dialog
 * and monitor dialog act on. The status value is forwarded unchanged to the visual created in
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

public class Component_Wsx6608Port
        extends ComponentDD
        implements GeneratedIf {
    private final static boolean isADP = false;

    public Component_Wsx6608Port() {
        super();
        _descriptor = Descriptor._Object;
    }

    /**
     * Each of the three enabled features is matched by an override below: m$getMenu, m$getDialog
     * and m$getMonitor.
     */
    protected void m$initConsts() {
        _kind = "port";
        _isSelectable = true;
        _isDragable = true;
        _hasMenu = true;

        _hasDialog = true;
        _hasMonitor = true;
    }

    // fields ...
    public int $scBaseIdx;
    // component configuration ...
    public AbstractIfMapper ifMapper;
    public int slotNo;
    public int portNo;
    public SwInfo sw_info;
    // parent arguments
    public int state;

    /**
     * Stores the values exactly as given, with no checks. ifMapper reaches only the configuration
     * dialog, and sw_info reaches only the monitor dialog.
     */
    public void _$acceptCArgs(AbstractIfMapper ifMapper, int slotNo, int portNo, SwInfo sw_info) throws Exception {
        this.ifMapper = ifMapper;
        this.slotNo = slotNo;
        this.portNo = portNo;
        this.sw_info = sw_info;
    }

    protected void m$evalCAttrs() throws Exception {
        _image = "port/e10a100BaseTX/e10a100BaseTX-brown.gif";
    }

    protected MenuDD m$getMenu() throws Exception {
        return new Menu_PortMenu(_dc, slotNo, portNo);
    }

    protected DialogDD m$getDialog() throws Exception {
        return (new Dialog_PortCfg(_dc, ifMapper, slotNo, portNo)).i$construct();
    }


    protected DialogDD m$getMonitor() throws Exception {
        return (new Dialog_PortMon(_dc, slotNo, portNo, sw_info)).i$construct();
    }

    /**
     * The card passes a character of its status string here, and it widens to its int code, so '1'
     * is stored as 49.
     */
    public void _$acceptPArgs(int state) throws Exception {
        this.state = state;
    }

    protected void m$passPArgs() throws Exception {
        // Relies on _visual, which is assigned in m$constructVisual.
        _visual.m$acceptPArgs(state);
    }

    public void m$constructVisual() {
        _visual = new VisualDD(this, Visual_Wsx6248rj45PortVisual.descr);
    }

}

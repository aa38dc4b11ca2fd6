/*
 * Describes one selectable, draggable port with a context menu, a configuration dialog and a
 * monitor dialog. _$acceptCArgs stores the interface mapper, slot, port and software info that
 * those three builders use. _$acceptPArgs stores a state value that m$passPArgs later pushes into
 * the visual made by m$constructVisual. The visual must therefore be constructed before
 * m$passPArgs runs.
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

public class Component_V_Wsx6608Port extends ComponentDD implements GeneratedIf {
    private static final boolean isADP = false;

    public Component_V_Wsx6608Port() {
        _descriptor = Descriptor._Object;
    }

    /**
     * Sets this port's fixed UI flags; no argument changes them.
     */
    protected void m$initConsts() {
        _kind = "port";
        _isSelectable = true;
        _isDragable = true;
        _hasMenu = true;
        _hasDialog = true;
        _hasMonitor = true;
    }

    public void _$acceptCArgs(AbstractIfMapper ifMapper, int slotNo, int portNo, SwInfo sw_info) throws Exception {
        this.ifMapper = ifMapper;

        this.slotNo = slotNo;

        this.portNo = portNo;

        this.sw_info = sw_info;
    }

    /**
     * The image is fixed and does not depend on state or port number; state reaches the display
     * only through the visual.
     */
    protected void m$evalCAttrs() throws Exception {
        _image = "port/e10a100BaseTX/V_e10a100BaseTX-brown.gif";
    }

    protected MenuDD m$getMenu() throws Exception {
        return new Menu_PortMenu(_dc, slotNo, portNo);
    }

    /**
     * Only the config dialog takes ifMapper, so a null mapper matters here and not for the menu or
     * monitor.
     */
    protected DialogDD m$getDialog() throws Exception {
        return new Dialog_PortCfg(_dc, ifMapper, slotNo, portNo).i$construct();
    }

    protected DialogDD m$getMonitor() throws Exception {
        return new Dialog_PortMon(_dc, slotNo, portNo, sw_info).i$construct();
    }

    /**
     * Stores the state only; nothing is displayed until m$passPArgs forwards it.
     */
    public void _$acceptPArgs(int state) throws Exception {
        this.state = state;
    }

    /**
     * Throws a NullPointerException if m$constructVisual has not yet set _visual.
     */
    protected void m$passPArgs() throws Exception {
        _visual.m$acceptPArgs(state);
    }

    /**
     * Builds the visual from the Visual_V_Wsx6248rj45PortVisual descriptor, which gives this port
     * the same visual description as that class.
     */
    public void m$constructVisual() {
        _visual= new VisualDD(this, Visual_V_Wsx6248rj45PortVisual.descr);
    }

    public AbstractIfMapper ifMapper;
    public int slotNo;
    public int portNo;
    public int state; //port state

    public SwInfo sw_info;

    public int $scBaseIdx;
}

/*
 * Represents the single port of a Cat6000 card as a selectable, draggable component with a menu, a
 * configuration dialog and a monitor dialog. The parent card supplies interface mapper, slot, port
 * number and software info through _$acceptCArgs, and these fields feed the three dialog
 * factories. A state value arrives through _$acceptPArgs, and m$passPArgs forwards it to the
 * visual that m$constructVisual builds, so m$constructVisual has to run first.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.V_C6K_CARD_MODULE;

public class Component_V_Wsx650110gex4Port extends com.cisco.nm.cvw.cddbase.ct.ComponentDD implements com.cisco.nm.cvw.cddbase.GeneratedIf {

    public Component_V_Wsx650110gex4Port() {
        _descriptor = com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor._Object;
    }

    /*************************************************************************
     * Constants
     *************************************************************************/
    private static final boolean isADP = false;

    /*************************************************************************
     * Sub Components
     *************************************************************************/
    public int $scBaseIdx;

    /*************************************************************************
     * Initialization Methods
     *************************************************************************/
    protected void m$initConsts() {
        // Every flag this component uses is set here, without a superclass m$initConsts call.
        _kind = "port";
        _isSelectable = true;
        _isDragable = true;
        _hasMenu= true;
        _hasDialog= true;
        _hasMonitor= true;
    }

    /*************************************************************************
     * Expansion Methods
     *************************************************************************/
    public void _$acceptCArgs(com.cisco.nm.cvw.devpkgs.SwitchAddlets.IfMapper.AbstractIfMapper ifMapper, int slotNo, int portNo, com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo sw_info) throws Exception {
        // The values are stored as given, with no checks; the menu and dialogs read them later.
        this.ifMapper = ifMapper;
        this.slotNo = slotNo;
        this.portNo = portNo;
        this.sw_info = sw_info;
    }

    protected void m$evalCAttrs() throws Exception {
        _image = "port/10gig/V_metro10gex4-brown.gif";
    }

    protected com.cisco.nm.cvw.cddbase.dlg.MenuDD m$getMenu() throws Exception {
        return new com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_MODULE.Menu_PortMenu(_dc, slotNo, portNo);
    }

    protected com.cisco.nm.cvw.cddbase.dlg.DialogDD m$getDialog() throws Exception {
        // Only the configuration dialog needs ifMapper; the menu uses slot and port, and the
        // monitor also uses sw_info.
        return new com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_CONFIG.Dialog_PortCfg(_dc, ifMapper, slotNo, portNo).i$construct();
    }

    protected com.cisco.nm.cvw.cddbase.dlg.DialogDD m$getMonitor() throws Exception {
        return new com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_MONITOR.Dialog_PortMon(_dc, slotNo, portNo, sw_info).i$construct();
    }

    public void _$acceptPArgs(int state) throws Exception {
        // Only stores the value; it reaches the visual when m$passPArgs runs.
        this.state = state;
    }

    protected void m$passPArgs() throws Exception {
        // Relies on m$constructVisual having assigned _visual; otherwise this call throws
        // NullPointerException.
        _visual.m$acceptPArgs( state);
    }

    public void m$constructVisual() {
        // Every call replaces _visual with a new VisualDD built from the shared descriptor
        // Visual_V_Wsx650110gex4PortVisual.descr.
        _visual= new com.cisco.nm.cvw.cddbase.ct.VisualDD(this, Visual_V_Wsx650110gex4PortVisual.descr);
    }
    /*************************************************************************
     * Variables
     *************************************************************************/
    public int state;
    public com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo sw_info;
    public com.cisco.nm.cvw.devpkgs.SwitchAddlets.IfMapper.AbstractIfMapper ifMapper;
    public int slotNo;
    /**
     * The parent card always passes 1 here.
     */
    public int portNo;
}

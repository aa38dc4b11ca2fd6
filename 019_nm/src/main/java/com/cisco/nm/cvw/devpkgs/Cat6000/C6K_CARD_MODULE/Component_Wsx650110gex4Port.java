/*
 * Describes one selectable, draggable port with a menu, a configuration dialog and a monitor.
 * _$acceptCArgs stores the mapper, slot, port number and software info that the three factory
 * methods pass on. _$acceptPArgs stores a status value, and m$passPArgs forwards it to the visual
 * built by m$constructVisual, so that visual must exist before m$passPArgs runs.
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

public class Component_Wsx650110gex4Port extends ComponentDD
        implements GeneratedIf
{
    private static final boolean isADP = false;
    public int $scBaseIdx;

    public Component_Wsx650110gex4Port() {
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
    public void _$acceptCArgs(AbstractIfMapper p$ifMapper, int p$slotNo, int p$portNo, SwInfo p$sw_info)
            throws Exception
    {
        ifMapper = p$ifMapper;
        slotNo = p$slotNo;
        portNo = p$portNo;
        sw_info = p$sw_info;
    }

    protected void m$evalCAttrs()
            throws Exception
    {
        _image = "port/10gig/metro10gex4-brown.gif";
    }

    public AbstractIfMapper ifMapper;
    public int slotNo;
    public int portNo;
    public SwInfo sw_info;
    /**
     * This holds the status character from the parent card, widened to int when the card passes
     * charAt(1) into _$acceptPArgs.
     */
    public int state;

    protected MenuDD m$getMenu()
            throws Exception
    {
        return new Menu_PortMenu(_dc, slotNo, portNo);
    }

    protected DialogDD m$getDialog()
            throws Exception
    {
        // The configuration dialog needs the interface mapper, while the monitor needs sw_info
        // instead.
        return new Dialog_PortCfg(_dc, ifMapper, slotNo, portNo).i$construct();
    }

    protected DialogDD m$getMonitor()
            throws Exception
    {
        return new Dialog_PortMon(_dc, slotNo, portNo, sw_info).i$construct();
    }

    public void _$acceptPArgs(int p$state)
            throws Exception
    {
        state = p$state;
    }

    protected void m$passPArgs()
            throws Exception
    {
        // Pushes the last stored state to the visual; if _$acceptPArgs has not run, the field
        // still holds its default of 0.
        _visual.m$acceptPArgs(state);
    }

    public void m$constructVisual() {
        // The visual is bound to this component and takes its layout from
        // Visual_Wsx650110gex4PortVisual.descr.
        _visual = new VisualDD(this, Visual_Wsx650110gex4PortVisual.descr);
    }

}

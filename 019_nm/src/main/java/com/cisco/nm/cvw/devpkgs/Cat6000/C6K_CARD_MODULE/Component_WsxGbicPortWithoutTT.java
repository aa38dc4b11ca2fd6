/*
 * Models a selectable, draggable port with a menu, a configuration dialog and a monitor, each
 * built for the slot and port given at construction. It reads no device data itself: the parent
 * passes a precomputed state through _$acceptPArgs, and m$passPArgs forwards that value unchanged
 * to the visual created in m$constructVisual. Its constant image is the empty GBIC icon.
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

public class  Component_WsxGbicPortWithoutTT extends ComponentDD implements GeneratedIf
{
    public Component_WsxGbicPortWithoutTT ()
    {
        _descriptor = Descriptor._Object;
    }

    protected void m$initConsts() 
    {
        _kind = "port";
        _isSelectable = true;
        _isDragable = true;
        _hasMenu = true;
        _hasDialog = true;
        _hasMonitor = true;
    }

    public void _$acceptCArgs (AbstractIfMapper p$ifMapper, int p$slotNo, int p$portNo, SwInfo p$sw_info)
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
        _image = "port/GBIC/GBIC-empty.gif"; 
    }

    protected MenuDD m$getMenu ()
        throws Exception
    {
        return new Menu_PortMenu (_dc, slotNo, portNo);
    }

    protected DialogDD m$getDialog()
        throws Exception
    {
        // Only the dialog uses ifMapper; the menu and monitor are keyed by slot and port alone,
        // and only the monitor needs sw_info.
        return new Dialog_PortCfg (_dc, ifMapper, slotNo, portNo).i$construct();
    }

    protected DialogDD m$getMonitor ()
        throws Exception
    {
        return new Dialog_PortMon (_dc, slotNo, portNo, sw_info).i$construct();
    }

    public void _$acceptPArgs (int p$state)
        throws Exception
    {
        // state holds whatever code the parent computed; this class does not check its range.
        state = p$state;
    }

    protected void m$passPArgs ()
        throws Exception
    {
        // The state must be set by _$acceptPArgs first, otherwise the visual receives the field's
        // default of 0.
        _visual.m$acceptPArgs (state);
    }


    //
    // integral sub-components & their index-mapping:
    //
    public int $scBaseIdx;

    //
    // constant attributes
    //
    private static final boolean isADP = false;

    //
    // constructor-arguments
    //
    public AbstractIfMapper ifMapper;
    public int slotNo;
    public int portNo;
    public SwInfo sw_info;

    public int state;

    public void m$constructVisual ()
    {
        _visual = new VisualDD (this, Visual_WsxGbicPortVisual.descr);
    }
}

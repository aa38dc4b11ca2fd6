/*
 * Models a selectable, draggable port with a menu, a configuration dialog and a monitor for the
 * slot and port supplied at construction. It is drawn with a port-1 empty image and its own visual
 * descriptor. No device data is read here: whatever integer the caller passes to _$acceptPArgs is
 * stored and later forwarded untouched to the visual.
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

public class Component_WsxGbicPort_1 extends ComponentDD implements GeneratedIf
{
    public Component_WsxGbicPort_1 ()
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
        _image = "port/GBIC/Port1-Empty.gif";
    }

    protected MenuDD m$getMenu ()
        throws Exception
    {
        return new Menu_PortMenu (_dc, slotNo, portNo);
    }

    protected DialogDD m$getDialog()
        throws Exception
    {
        // The dialog needs ifMapper as well as slot and port, while the monitor needs sw_info
        // instead.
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
        // The value is stored as given, with no range check.
        state = p$state;
    }

    protected void m$passPArgs ()
        throws Exception
    {
        // _visual is built by m$constructVisual, and state stays 0 until _$acceptPArgs has run.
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
        // Apart from the image path, this descriptor is what distinguishes this class from
        // Component_WsxGbicPortWithoutTT, whose members are otherwise the same.
        _visual = new VisualDD (this, Visual_WsxGbicPortVisual_1.descr);
    }
}

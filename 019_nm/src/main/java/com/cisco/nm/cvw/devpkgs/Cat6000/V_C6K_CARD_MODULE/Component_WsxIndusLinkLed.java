/*
 * Models a selectable port LED tied to one slot and port. It opens a port menu, a configuration
 * dialog and a monitor dialog, and it shows a state-driven visual built from
 * Visual_WsxIndusLinkLedVisual. _$acceptCArgs must store the mapper, slot, port and switch info
 * before the factory methods read them. m$passPArgs forwards the state saved by _$acceptPArgs.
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

public class Component_WsxIndusLinkLed extends ComponentDD implements GeneratedIf
{

    
    private static final boolean isADP = false;
    
    public int $scBaseIdx;

    
    protected void m$initConsts()
    {
        {
            // These flags mark the part as a selectable port with a menu, a dialog and a monitor,
            // matching the three factory overrides below.
            _kind = "port"; _isSelectable = true; _hasMenu = true; _hasDialog = true; _hasMonitor = true;
        }
    }

    
    public int slotNo;
    
    public int portNo;

    
    public Component_WsxIndusLinkLed()
    {
        
        _descriptor = Descriptor._Object;
    }

    
    public AbstractIfMapper ifMapper;
    
    public SwInfo sw_info;

    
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
        {
            _image = "led/led1_black.gif";
        }
    }

    
    protected MenuDD m$getMenu()
        throws Exception
    {
        return new Menu_PortMenu(_dc, slotNo, portNo );
    }

    protected DialogDD m$getDialog()
        throws Exception
    {
        // The configuration dialog needs the interface mapper, so ifMapper must be set through
        // _$acceptCArgs first; the monitor dialog takes sw_info instead.
        return new Dialog_PortCfg(_dc, ifMapper, slotNo, portNo ).i$construct();
    }

    
    protected DialogDD m$getMonitor()
        throws Exception
    {
        return new Dialog_PortMon(_dc, slotNo, portNo, sw_info ).i$construct();
    }

    
    public int state;

    protected void m$passPArgs()
        throws Exception
    {
        // Forwards the most recently stored state; _visual is assigned in this class only by
        // m$constructVisual, so that call must come first.
        _visual.m$acceptPArgs(state);
    }
    
    public void _$acceptPArgs(int p$state)
        throws Exception
    {
        state = p$state;
    }

    public void m$constructVisual()
    {
        _visual = new VisualDD(this, Visual_WsxIndusLinkLedVisual.descr);
    }
    
}

/*
 * Models a selectable port LED for one slot and port. It has the same menu, dialog, monitor and
 * state flow as Component_WsxIndusLinkLed, but it is drawn from Visual_WsxLinkLedVisual and the D9
 * bitmap. _$acceptCArgs must run before the factory methods, because they read the mapper, slot,
 * port and switch info it stores. The state saved by _$acceptPArgs reaches the visual through
 * m$passPArgs.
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

public class Component_WsxTelLinkLed extends ComponentDD implements GeneratedIf
{

    
    private static final boolean isADP = false;
    
    public int $scBaseIdx;

    
    protected void m$initConsts()
    {
        {
            // Marks the part as a selectable port; each true flag pairs with an override below
            // that builds the menu, dialog or monitor.
            _kind = "port"; _isSelectable = true; _hasMenu = true; _hasDialog = true; _hasMonitor = true;
        }
    }

    
    public int slotNo;
    
    public int portNo;

    
    public Component_WsxTelLinkLed()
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
            _image = "led/D9.xbm";
        }
    }

    
    protected MenuDD m$getMenu()
        throws Exception
    {
        // The menu needs only the slot and port, not the mapper or the switch info.
        return new Menu_PortMenu(_dc, slotNo, portNo );
    }

    protected DialogDD m$getDialog()
        throws Exception
    {
        return new Dialog_PortCfg(_dc, ifMapper, slotNo, portNo ).i$construct();
    }

    
    protected DialogDD m$getMonitor()
        throws Exception
    {
        // The monitor takes sw_info instead of the mapper; both dialogs are created and then
        // finished with i$construct before being returned.
        return new Dialog_PortMon(_dc, slotNo, portNo, sw_info ).i$construct();
    }

    
    public int state;

    protected void m$passPArgs()
        throws Exception
    {
        _visual.m$acceptPArgs(state);
    }
    
    public void _$acceptPArgs(int p$state)
        throws Exception
    {
        state = p$state;
    }

    public void m$constructVisual()
    {
        _visual = new VisualDD(this, Visual_WsxLinkLedVisual.descr);
    }
    
}

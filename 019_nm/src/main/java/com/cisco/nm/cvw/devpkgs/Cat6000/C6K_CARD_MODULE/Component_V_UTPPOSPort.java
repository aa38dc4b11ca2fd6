/*
 * Represents one port on the card: it watches the port's admin and oper status, packs them into
 * one status value and hands that value to its visual. _$acceptCArgs binds the slot, the software
 * info and the interface instance, and creates the two shadow objects. m$evalPAttrs computes
 * status from those objects and m$passPArgs forwards it, so evaluation must come before passing.
 * The same instance is also used to open the port's menu, its configuration dialog and its monitor
 * dialog.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.ct.VisualDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.MenuDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_CONFIG.Dialog_IOSPortCfg;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_MODULE.Menu_IOSPortMenu;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_MONITOR.Dialog_IOSPortMon;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Component_V_UTPPOSPort extends ComponentDD
    implements GeneratedIf
{
    private static final boolean isADP = false;

    public int slotNo;

    public SwInfo sw_info;

    /**
     * Interface instance that indexes both shadow objects and is given to the menu and both
     * dialogs.
     */
    public int inst;

    /**
     * Packed value from computeStatus, or -1 when either read failed.
     */
    public int status;

    public transient ShadowObject $so0;

    public transient ShadowObject $so1;

    public int $scBaseIdx;

    public Component_V_UTPPOSPort()
    {
        this._descriptor = Descriptor._Object;
    }

    protected void m$initConsts()
    {
        this._kind = "posport";
        this._isSelectable = true;
        this._hasMenu = true;
        this._hasDialog = true;
        this._hasMonitor = true;
    }

    public void _$acceptCArgs( int in_slotNo, SwInfo in_sw_info, int in_inst )
        throws Exception
    {
        slotNo = in_slotNo;
        sw_info = in_sw_info;
        inst = in_inst;
        // $so0 reads column .8 and $so1 reads column .7 of the interfaces table, which is the bit
        // layout computeStatus expects.
        $so0 = this._dc.createSO( Dsg.get( ".1.3.6.1.2.1.2.2.1.8" ).inst( inst ) );
        $so1 = this._dc.createSO( Dsg.get( ".1.3.6.1.2.1.2.2.1.7" ).inst( inst ) );
    }

    protected void m$evalCAttrs()
        throws Exception
    {
        this._image = "port/e100BaseF/V_e100BaseF-white.gif";
    }

    public void _$acceptPArgs()
        throws Exception
    {
    }

    // Oper status in the upper bits, admin status in the low two bits; -1 if unavailable
    private int computeStatus()
    {
        try
        {
            // For example, oper 2 and admin 1 give (2 << 2) | 1 = 9. Any exception, including one
            // from a shadow object that has not been created yet, falls back to -1.
            return ( $so0.scalar().intVal() << 2 ) | $so1.scalar().intVal();
        }
        catch( Exception e )
        {
            return -1;
        }
    }

    protected MenuDD m$getMenu()
        throws Exception
    {
        return new Menu_IOSPortMenu( this._dc, inst );
    }

    protected DialogDD m$getDialog()
        throws Exception
    {
        return ( new Dialog_IOSPortCfg( this._dc, inst ) ).i$construct();
    }

    protected DialogDD m$getMonitor()
        throws Exception
    {
        return ( new Dialog_IOSPortMon( this._dc, inst ) ).i$construct();
    }

    protected void m$evalPAttrs()
        throws Exception
    {
        status = computeStatus();
    }

    protected void m$passPArgs()
        throws Exception
    {
        // Forwards whatever m$evalPAttrs last stored. Before the first evaluation, status holds
        // the int default of 0.
        this._visual.m$acceptPArgs( status );
    }

    public void m$constructVisual()
    {
        this._visual = new VisualDD( this, Visual_V_UTPPOSPortVisual.descr );
    }
}

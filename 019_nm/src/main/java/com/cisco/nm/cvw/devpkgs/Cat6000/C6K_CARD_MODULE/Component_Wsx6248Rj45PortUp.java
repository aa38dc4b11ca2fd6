/*
 * Draws one up-state port on the card as a component that can be selected and dragged, and that
 * offers a menu, a configuration dialog and a monitor. _$acceptCArgs stores the interface mapper,
 * slot, port and switch info. The menu, dialog and monitor factories later read those stored
 * values. _$acceptPArgs stores a state value, and m$passPArgs forwards it to the visual that
 * m$constructVisual creates.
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

public class Component_Wsx6248Rj45PortUp
    extends ComponentDD
    implements GeneratedIf
{
    private final static boolean isADP = false;

    public int $scBaseIdx; // index of first subcomponent
    /**
     * Set only by _$acceptPArgs. This class's own code never reads it except to forward it to the
     * visual in m$passPArgs.
     */
    public int state;

    public int slotNo;
    public int portNo;
    public AbstractIfMapper ifMapper;
    public SwInfo sw_info;

    public Component_Wsx6248Rj45PortUp()
    {
        this._descriptor = Descriptor._Object;
    }

    protected void m$initConsts()
    {
        this._kind = "port";
        this._isSelectable = true;
        this._isDragable = true;
        this._hasMenu = true;
        this._hasDialog = true;
        this._hasMonitor = true;
    }

    public void _$acceptCArgs(AbstractIfMapper ifMapper, int slotNo,
        int portNo, SwInfo sw_info) throws Exception
    {
        this.ifMapper = ifMapper;
        this.slotNo = slotNo;
        this.portNo = portNo;
        this.sw_info = sw_info;
    }

    protected void m$evalCAttrs() throws Exception
    {
          // The image is fixed, so no construction argument changes how this port looks.
          this._image = "port/e10a100BaseTX/e10a100BaseTX-brown-up.gif";
    }

    /**
     * The menu gets only the slot and port. The mapper goes only to the dialog, and the switch
     * info only to the monitor.
     */
    protected MenuDD m$getMenu() throws Exception
    {
        return new Menu_PortMenu(this._dc, slotNo, this.portNo);
    }

    protected DialogDD m$getDialog() throws Exception
    {
        return new Dialog_PortCfg(this._dc, this.ifMapper,
            this.slotNo, this.portNo).i$construct();
    }

    protected DialogDD m$getMonitor() throws Exception
    {
        return new Dialog_PortMon(this._dc, this.slotNo, this.portNo,
            this.sw_info).i$construct();
    }

    public void _$acceptPArgs(int state) throws Exception
    {
        this.state = state;
    }

    protected void m$passPArgs() throws Exception
    {
        // Reads _visual, which only m$constructVisual assigns in this class. That visual has to
        // exist before the state can be forwarded.
        this._visual.m$acceptPArgs(this.state);
    }

    public void m$constructVisual()
    {
        this._visual =
            new VisualDD(this, Visual_Wsx6248rj45PortVisualUp.descr);
    }
}

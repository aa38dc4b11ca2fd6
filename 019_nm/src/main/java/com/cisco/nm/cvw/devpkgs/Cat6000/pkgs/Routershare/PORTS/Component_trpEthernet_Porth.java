/*
 * Models one horizontally drawn Ethernet port as a selectable component with config and monitor
 * dialogs. _$acceptCArgs stores the slot arguments and creates two shadow objects on the same
 * interface row, inst. m$evalCAttrs asks common for the interface type that both dialogs receive.
 * m$evalPAttrs packs the two shadow values into status through readStatus, and m$passPArgs hands
 * that number to the visual built in m$constructVisual.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.ct.VisualDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG.Dialog_portConfig;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG.Dialog_portMonitor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Component_trpEthernet_Porth extends ComponentDD implements GeneratedIf
{
    public int $scBaseIdx;

    /**
     * Interface index handed down as index by Component_trpEthernetPort; it is -1 when that parent
     * found no Ethernet0.
     */
    public int inst;
    
            
    public int cardType;
    public int parentSlot;

    public int slot;
    public int portNo;
    public procs common;
    public String sModuleVendorType;

    public Component_trpEthernet_Porth()
    {
        _descriptor = Descriptor._Object;
    }

    protected void m$initConsts()
    {
        _kind = "port";
        _isSelectable = true;
        _hasDialog = true;
        _hasMonitor = true;
    }

    private static final boolean isADP = false;
    public void _$acceptCArgs(final int inst, 
                              final int cardType,
                              final int parentSlot,
                              final int slot, 
                              final int portNo,
                              final procs common, 
                              final String sModuleVendorType) throws Exception
    {
        this.inst        = inst;
        this.cardType    = cardType;
        this.parentSlot = parentSlot; 
        this.slot        = slot;
        // Both shadow objects read different columns of the row keyed by inst; readStatus combines
        // them.
        $so0     = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.8").inst(inst));
        $so1      = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.7").inst(inst));
        this.portNo      = portNo;
        this.common      = common;
        this.sModuleVendorType = sModuleVendorType;
    }

    
    public int Iftype;

    protected void m$evalCAttrs() throws Exception
    {
        // Uses inst, parentSlot, slot, portNo and common, so it depends on _$acceptCArgs having
        // run.
        Iftype=common.findtypeIf(inst,parentSlot,slot,portNo);
    }
    
    
    
    public transient ShadowObject $so1;
    public transient ShadowObject $so0;

    // ifOperStatus in the upper bits, ifAdminStatus in the lower two; -1 if unreadable
    private int readStatus()
    {
        try
        {
            // Example: values 2 and 1 give (2 << 2) | 1 = 9; $so1 stays recoverable from the low
            // bits while it is at most 3.
            return ($so0.scalar().intVal() << 2) | $so1.scalar().intVal();
        }
        catch(Exception exception)
        {
            // Any failed read yields -1, which the visual receives like any other status.
            return -1;
        }
    }

    protected DialogDD m$getDialog() throws Exception
    {
        DialogDD dlg;

        // Dialog_portConfig takes parentSlot before slot, while Dialog_portMonitor takes it after
        // common, so the two argument orders differ.
        dlg = new Dialog_portConfig(_dc,inst,Iftype,cardType,parentSlot,slot,portNo,common,sModuleVendorType).i$construct();
   
        return dlg;
    }

    protected DialogDD m$getMonitor() throws Exception
    {
        DialogDD dlg;

        dlg = new Dialog_portMonitor(_dc,inst,Iftype,cardType,slot,portNo,common,parentSlot,sModuleVendorType).i$construct();
   
        return dlg;
    }

    public void _$acceptPArgs() throws Exception
    {
        
    }

    protected void m$evalPAttrs() throws Exception
    {
        // status is what m$passPArgs forwards to the visual.
        this.status = readStatus();
    }

    protected void m$passPArgs() throws Exception
    {
        _visual.m$acceptPArgs(status);
    }

    public int status;

    public void m$constructVisual()
    {
        // The rotated visual is the one point where this class differs from the vertical port
        // class.
        _visual = new VisualDD(this, Visual_rporth_rotated_12_Visual.descr);
    }
}

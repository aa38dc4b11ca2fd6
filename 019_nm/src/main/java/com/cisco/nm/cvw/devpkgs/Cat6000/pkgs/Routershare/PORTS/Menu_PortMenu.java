/*
 * Builds the context menu for one port. The constructor reads the port's ifType over SNMP into
 * Iftype, and it offers a Reset item only when the device is not read-only. Reset asks the user to
 * confirm, then sends two ifAdminStatus sets on the same ifIndex, down (2) then up (1), and
 * reports each result through Device status or error messages.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.MenuDD;
import com.cisco.nm.cvw.cddbase.dlg.MenuItemDD;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devapi.Prompt;
import com.cisco.nm.cvw.devapi.Snmp;
import com.cisco.nm.cvw.devapi.SnmpResult;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.ucl.DeviceContext;
import com.cisco.nm.lib.snmp.lib.SnmpException;

public class Menu_PortMenu extends MenuDD implements GeneratedIf
{
    
    
    private static final boolean isADP = false;
    /**
     * Port number used as the ifIndex suffix for both the ifType read and the reset sets.
     */
    public int inst;
    
    public Menu_PortMenu(DeviceContext dc, int port_no) throws Exception 
    {
        super(dc);
        
        inst = port_no;
        
        _descriptor = Descriptor._Object;
        // Runs an SNMP get during construction; it comes after inst is assigned because the OID is
        // built from inst.
        Iftype = readIfType();
        // When the device is read-only, the single array slot is null instead of a Reset item.
        h$setItems(new MenuItemDD[]
        {
            
            
            
            
            
            !isReadWrite() ? null :
            new MenuItemDD(this, "", "Reset")
            {
                
                
                protected void m$action() throws Exception
                {
                    addResetPort(inst);
                }
            },
            
        });
    }
    
    /**
     * ifType of the port, or -1 when the read fails or throws.
     */
    public int Iftype; 
    
    /**
     * Wraps GetIfType so that any exception other than SnmpException, which GetIfType already
     * absorbs, also yields -1 instead of aborting the constructor.
     */
    private int readIfType()
    {
        try{
            return GetIfType(inst); 
        }
        catch(Exception ex)
        {
            return (-1);
        }
    }
    
    boolean isReadWrite()
    {
        if(!Device.isReadOnly())
        {
            return true;
        }
        
        return false;
    }       
    
    void addResetPort(int port)
    {
        int  status;
        
        // A confirm result of 1 returns before any set is sent; any other value goes on to the
        // reset.
        status = Prompt.showConfirmBox("CiscoView", "Are you sure?", 0, 3);
        
        if(status == 1)
            return;
        
        try
        {
            
            // take the port administratively down
            SnmpResult result = Snmp.snmpSet(dc(), "ifAdminStatus." + port, new Integer(2));
            if(result.errStatus() == 0)
            {
                Device.showStatus("Port Reset ...");
            }
            else 
            {
                Device.showError("Port Reset Action Failed!");
            }           
        }
        catch(SnmpException e)
        {
            System.out.println(e.getMessage());
            Device.showError("Port Reset Action Failed!");
        }
        
        // The up set runs after the down step whatever the outcome of that step, including an
        // exception, and each step reports its result separately.
        try
        {
            
            // bring the port back up
            SnmpResult result = Snmp.snmpSet(dc(), "ifAdminStatus." + port, new Integer(1));
            if(result.errStatus() == 0)
            {
                Device.showStatus("Port Reset ...");
            }
            else 
            {
                Device.showError("Port Reset Action Failed!");
            }
        }
        catch(SnmpException e)
        {
            System.out.println(e.getMessage());
            Device.showError("Port Reset Action Failed!");
        }
    }
    
    /**
     * Reads ifType.<ifIndex>. A non-zero errStatus shows an error and leaves -1; an SnmpException
     * is only printed and also leaves -1.
     */
    int GetIfType(int iIfIndex)
    {
        int iIfType = -1;
        
        try
        {
            SnmpResult result = Snmp.snmpGet(dc(), "ifType." + iIfIndex);
            
            if(result.errStatus() == 0)
            {
                iIfType = result.scalar(0).intVal();                
            }
            else 
            {
                Device.showError( "Failed to resolve status of the PORT");
            }
            
        }
        catch(SnmpException e)
        {
            System.out.println(e.getMessage());
        }
        
        return iIfType;
    }
    
}

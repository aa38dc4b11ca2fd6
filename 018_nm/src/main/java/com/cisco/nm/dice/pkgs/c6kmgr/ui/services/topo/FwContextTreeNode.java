/*
 * Shows one named firewall context as a tree node and picks its icon from the context found on the
 * FWSM blade in the given slot.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KFWSM;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.FwContext;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.ServiceType;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Services;
import com.cisco.nm.util.Log;

/**
    represents a firewall context as a tree node.
 */
public class FwContextTreeNode extends FwTreeNode
{
    public int _slotNumber;
    
    public  String _name;
    
    public FwContextTreeNode(Device device, int slotNumber, String name) 
    {
        _slotNumber = slotNumber;
        _name = name;
        Services services = (Services)device.lookupModel(Services.class);
        C6KFWSM fwModule = (C6KFWSM)
                services.getSvcBlade(slotNumber, ServiceType.FWSM);
        FwContext fwContext = fwModule.getFwContext(name);
        // A missing context is logged, and only when topology debugging is on; construction still
        // completes.
        if(fwContext == null) {
            if(Descr.debugTopo) {
                Log.println("Error: Firewall context is null. This " +
                    "points to error in logic");
            }
        }
        // The null check guards the isAdmin call, so a missing context or a non-admin one gets the
        // plain context icon.
        if(fwContext != null && fwContext.isAdmin()) {
            setImage(Descr.getInstance().getResource(
                "images/context_admin.gif"));
        } else {
            setImage(Descr.getInstance().getResource(
                "images/context.gif"));
        }
    }
}

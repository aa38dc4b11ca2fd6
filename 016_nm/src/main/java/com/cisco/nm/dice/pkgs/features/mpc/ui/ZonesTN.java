package com.cisco.nm.dice.pkgs.features.mpc.ui;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.AbstractInterfaceModel;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.AbstractZoneModel;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.Zone;
import com.cisco.nm.uid.base.SplitPaneBD;
import com.cisco.nm.uid.base.TreeNodeBD;

//
//
// Tree Node for Zones   
// a container node for all zones
//
//

public class ZonesTN extends TreeNodeBD {
    
    private Device _device;
    private SplitPaneBD _splitPane;
    /**
     * Create a Tree node subclass which is associated with a 
     * Device and the SplitPaneBD instance to which 
     * to create the SPDrop object.
     * 
     * @param device      device
     * @param splitPane   split pane instance
     */ 
    public ZonesTN(Device device, SplitPaneBD splitPane) {
        
        this._device = device;
        this._splitPane = splitPane;
        this.setAlias("Zones(s)");
        this.setLabel("Zones(s)");
        
        // Zone children are built once, when this node is constructed.
        populateTreeNode();
    }
    
    // populate this node with sub nodes
    private void populateTreeNode()
    {
        // Both models come from the device. The interface model is only passed on, for each ZoneTN
        // to list its interfaces.
        AbstractInterfaceModel aim = (AbstractInterfaceModel)_device.getModel(AbstractInterfaceModel.class);
        AbstractZoneModel azm = (AbstractZoneModel)_device.getModel(AbstractZoneModel.class);
        
        Zone zoneArr[] =  azm.getAllZones();
        
        // A null zone array leaves this container with no children.
        if(zoneArr != null)
        {
            for(int i=0; i<zoneArr.length; i++)
            {
                // Every zone is created with Type grouping, so no interface nodes appear beneath
                // it.
                TreeNodeBD node = new ZoneTN(_device, zoneArr[i], _splitPane, SPGrouping.Type, aim);
                addChild(node);
            }
        }
    }
}

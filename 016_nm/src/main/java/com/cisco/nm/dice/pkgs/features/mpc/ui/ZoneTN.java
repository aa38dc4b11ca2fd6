package com.cisco.nm.dice.pkgs.features.mpc.ui;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.AbstractInterfaceModel;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.Interface;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.Zone;
import com.cisco.nm.uid.base.SplitPaneBD;
import com.cisco.nm.uid.base.TreeNodeBD;

//
//
// Tree Node for ZoneInfo
//
//
public class ZoneTN extends TreeNodeBD {
    
    private Device _device;
    private Zone _zone;
    private SPGrouping _grping;
    private SplitPaneBD _splitPane;
    
    /**
     * Create a Tree node subclass which is associated with a 
     * Device, ZoneInfo object and the SplitPaneBD instance to which 
     * to create the SPDrop object.
     * 
     * @param device      device
     * @param zone        zone
     * @param splitPane   split pane instance
     * @param grping      grouping
     * @param aim         interface model
     */ 
    public ZoneTN(Device device, Zone zone, SplitPaneBD splitPane, SPGrouping grping, AbstractInterfaceModel aim) {
        
        this._device = device;
        this._zone = zone;
        this._splitPane = splitPane;
        this._grping = grping;
        // Alias and label are both the zone name.
        this.setAlias(_zone._name);
        this.setLabel(_zone._name);
        
        // Now get all the interface for this zone
        
        Interface[] intArr = aim.getAllInterfacesInZone(_zone._name);
        // Children are built once, here in the constructor.
        populateTree(intArr);
    }
    
    // populate the tree with sub nodes
    private void populateTree(Interface intArr[])
    {
        // With Type grouping the zone gets no interface children. ZonesTN always passes Type, so
        // zones under that container are leaves.
        if(_grping == SPGrouping.Type)
            return;
    
        // A null array gives no children. An empty array does the same.
        if(intArr != null)
        {
            for(int i=0; i<intArr.length; i++)
            {
                TreeNodeBD node = new InterfaceTN(_device, intArr[i], _splitPane);
                addChild(node);
            }
        }
    }
    
    public void m$action() {
          
        // Each action builds a new zone pane, which replaces whatever is shown on the right.
        SPZonePane svcPane =  new SPZonePane(_device, _zone);
        
        _splitPane.setRight(svcPane);
    }
}

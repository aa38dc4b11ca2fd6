/*
 * Lists a VLAN's static routes in a three-column table of destination IP, mask and next hop. The
 * constructor adds the columns, then fills them only in edit mode. populateTable clears and
 * reloads all rows from the VLAN's route array, then refreshes the view.
 */
package com.cisco.nm.dice.pkgs.csmmgr.ui.features.vlan;

import com.cisco.nm.dice.pkgs.csmmgr.dm.features.vlan.CSMRoute;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.vlan.CSMVlan;
import com.cisco.nm.uid.base.IPAddressColumnBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;

public class RouteTable extends TableBD
{
    CSMVlan _csmVlan;
    TableBD _table;
    IPAddressColumnBD _ipAddress;
    StringColumnBD _mask;
    IPAddressColumnBD _nextHop;
    boolean _isEdit;

    public RouteTable(CSMVlan csmVlan, boolean isEdit)
    {
        super();
        this._csmVlan = csmVlan;
        this._isEdit = isEdit;

        constructTable();
        
        if(this._isEdit){
            populateTable();
        }
    }

    void constructTable()
    {
        _ipAddress = new IPAddressColumnBD();
        _ipAddress.setLabel("Destination IP");
        
        _mask = new StringColumnBD();
        _mask.setLabel("Mask");

        _nextHop = new IPAddressColumnBD();
        _nextHop.setLabel("Next Hop");

        this.add(_ipAddress);
        this.add(_mask);
        this.add(_nextHop);

    }
    
    public void populateTable()
    {
        clearRows();
        CSMRoute[] csmRoutes = this._csmVlan.getRoutes();
        if(csmRoutes != null){
            for(int i = 0; i < csmRoutes.length; i++){
                addRow(csmRoutes[i]);
            }
        }
        
        //refresh the table
        refresh();
    }
    
    /**
     * A row is formed by appending one value to each column in turn, so every route must add a
     * value to all three columns to keep them aligned. A null route is skipped without adding
     * anything.
     */
    void addRow(CSMRoute csmRoute)
    {
        if(csmRoute == null) return;
        
        _ipAddress.appVal(csmRoute.getDIP());
        _mask.appVal(csmRoute.getDestIPMask());
        _nextHop.appVal(csmRoute.getNHIP());
    }
    
}

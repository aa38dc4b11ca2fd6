/*
 * Shows a VLAN's alias IP addresses or its gateway addresses as a one-column table of IP
 * addresses, depending on a flag. The constructor builds the column first and fills it from the
 * VLAN only in edit mode. populateTable can be called again later to reload the rows.
 */
package com.cisco.nm.dice.pkgs.csmmgr.ui.features.vlan;

import com.cisco.nm.dice.pkgs.csmmgr.dm.features.vlan.CSMVlan;
import com.cisco.nm.uid.base.IPAddressColumnBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.util.IPAddress;

import java.util.Vector;

public class AliasGatewayTable extends TableBD
{
    CSMVlan _csmVlan;
    IPAddressColumnBD _ipAddress;
    boolean _isAlias, _isEdit;

    public AliasGatewayTable(CSMVlan csmVlan, boolean isAlias, boolean isEdit)
    {
        super();
        this._csmVlan = csmVlan;
        this._isAlias = isAlias;
        this._isEdit = isEdit;

        constructTable();
        
        if(this._isEdit){
            populateTable();
        }
    }

    void constructTable()
    {
        _ipAddress = new IPAddressColumnBD();
        _ipAddress.setLabel("IP Address");
        this.add(_ipAddress);
    }
    
    public void populateTable()
    {
        // Clearing first means a repeated call replaces the rows instead of appending duplicates.
        // Each element is then turned into an IPAddress through its string form.
        clearRows();
        Vector ip = new Vector();
        if(_isAlias){
            ip = this._csmVlan.getAliasIP();
        }
        else{
           ip = this._csmVlan.getGateway();
        }        
        
        if (ip != null) {
            int count = ip.size();
            for (int row=0; row < count; row++) {
                this._ipAddress.appVal(new IPAddress(ip.elementAt(row).toString()));
            }
        }
        
        refresh();
    }    
}

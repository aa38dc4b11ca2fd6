/*
 * Builds the "Ports" section of a VLAN detail page, a group labelled "Ports" that holds a single
 * port table made by VlanDetailPortTable.create. The VLAN number, port keys and port table are
 * kept so updateScreen can rebuild the table from the same inputs and swap it in.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.stp;

import com.cisco.nm.dice.pkgs.features.stp.dm.PortHashtable;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.TableBD;

public class VlanDetailPortGrp extends GroupBD
{
    PortHashtable _portTable;
    String[]      _keys;
    int           _vlanNum;
    TableBD       _tableBD;
    GroupBD       _tableGroup;

    public VlanDetailPortGrp(int vlanNum, String[] keys, PortHashtable portTable)
    {
        _portTable = portTable;
        _keys      = keys;
        _vlanNum   = vlanNum;
        _tableBD   = new TableBD();
        _tableGroup= new GroupBD();

        _tableGroup.setLabel("Ports");
        // The table is kept in _tableBD as well as added to the group, so the current instance
        // stays reachable after each rebuild.
        _tableGroup.add(_tableBD= VlanDetailPortTable.create(vlanNum, _keys, _portTable) );
        add(_tableGroup);
    }

    private void updateScreen()
    {
        // Clearing first keeps exactly one table in the group; without it each rebuild would stack
        // another table under the old one.
        _tableGroup.clear();
        _tableGroup.add( _tableBD = VlanDetailPortTable.create(_vlanNum, _keys, _portTable) );
        _tableGroup.refresh();
    }
}

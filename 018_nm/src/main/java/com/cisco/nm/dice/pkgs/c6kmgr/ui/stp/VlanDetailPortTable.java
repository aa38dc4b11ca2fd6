/*
 * Builds a seven-column, multi-select table of the ports named by a key array, showing each port's
 * spanning-tree role, status, cost and priority for one VLAN, plus its number and link type.
 * create is static and returns a new table each call, so callers replace rather than update it.
 * Rows follow the order of the key array.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.stp;

import com.cisco.nm.dice.pkgs.features.stp.dm.PortHashtable;
import com.cisco.nm.dice.pkgs.features.stp.dm.StpPort;
import com.cisco.nm.uid.base.SelectionMode;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;

public class VlanDetailPortTable {

	public static TableBD create(int vlanNum, String[] keys, PortHashtable portTable)
	{
        TableBD t = new TableBD();

        t._selectionMode = SelectionMode.MULTI_INTERVAL;

        StringColumnBD _portNameCol;
        t.add (_portNameCol = createStringColumnBD("Interface"));

        StringColumnBD _roleCol;
        t.add (_roleCol = createStringColumnBD("Role"));

        StringColumnBD _statusCol;
        t.add (_statusCol = createStringColumnBD("Status"));

        StringColumnBD _costCol;
        t.add (_costCol = createStringColumnBD("Cost"));

        StringColumnBD _priorityCol;
        t.add (_priorityCol = createStringColumnBD("Priority"));

        StringColumnBD _numberCol;
        t.add (_numberCol = createStringColumnBD("Number"));

        StringColumnBD _linkCol;
        t.add (_linkCol = createStringColumnBD("Link Type"));

		// A null key array yields a table with headers and no rows.
		if(null == keys)
			return t;
		for(int i=0; i<keys.length; i++)
		{
			// Skipped keys and keys missing from portTable add nothing to any column, so all seven
			// columns always get the same number of values and stay row-aligned.
			if(null == keys[i])
				continue;
			StpPort p = portTable.get(keys[i]);
			if(p != null)
			{
				_portNameCol.appVal(keys[i]);
				// Role, status, cost and priority come from the port's entry for the given VLAN,
				// while number and link type are per-port values shared by every VLAN.
				_roleCol.appVal("" + p._vlanTable.get(vlanNum)._role);
				_statusCol.appVal("" + p._vlanTable.get(vlanNum)._status);
				_costCol.appVal("" + p._vlanTable.get(vlanNum)._cost);
				_priorityCol.appVal("" + p._vlanTable.get(vlanNum)._priority);
				_numberCol.appVal("" + p._number);
				_linkCol.appVal("" + p._shSpannLink.getDescr());
			}
		}

        return t;
    }

    /**
     * Alias and label are set to the same text, so the header shown matches the name the column is
     * known by.
     */
    private static StringColumnBD createStringColumnBD(String alias)
	{
		StringColumnBD sc   = new StringColumnBD();
        sc.setAlias(alias);
        sc.setLabel(alias);
		return sc;
	}
}

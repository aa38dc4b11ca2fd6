/*
 * One-column table of IP addresses; updateIP replaces its rows with the non-null entries of a
 * vector, using each entry's toString, and redraws.
 */
package com.cisco.nm.dice.pkgs.features.dhcp.ui;

import com.cisco.nm.dice.pkgs.features.dhcp.dm.DHCPPoolModel;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;

import java.util.Vector;

public class addressTbl extends TableBD {

    StringColumnBD        _ipadd;
    DHCPPoolModel           _dpm;

    //Constructor
    public addressTbl (DHCPPoolModel dpm) {

        _dpm = dpm;
        _ipadd = new StringColumnBD();
        _ipadd.setLabel("IP Address");
        add (_ipadd);

        super.refresh();
    }

    public void clearAll() {
        _ipadd.clear();
    }
    public void updateIP(Vector ip) {
        // Clearing first makes each call a full replacement; null entries are skipped, so [a,
        // null, b] gives two rows.
        clearAll();
        for (int i=0; i<ip.size(); i++) {
            if (ip.get(i) != null)
                _ipadd.appVal(ip.get(i).toString());
        }
        super.refresh();
    }
}

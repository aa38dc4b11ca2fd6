/*
 * Single-column table of excluded addresses; updateExcludeList replaces its contents from a vector
 * and redraws.
 */
package com.cisco.nm.dice.pkgs.features.dhcp.ui;

import com.cisco.nm.dice.pkgs.features.dhcp.dm.DHCPPoolModel;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.util.Log;

import java.util.Vector;

class ExcludeTbl extends TableBD {

    //Declaration Section..
    StringColumnBD      _excIP;

    DHCPPoolModel       _dpm;

    ExcludeTbl(DHCPPoolModel dpm) {

        _dpm = dpm;

        // Excluded Address Column
        _excIP = new StringColumnBD();
        _excIP.setLabel("Excluded Addresses");
        add(_excIP);

        super.refresh();
    }

    private void clearAllCols() {
        _excIP.clear();
    }
    void updateExcludeList(Vector ip) {

        clearAllCols();

        // Each element is appended by its toString; an element that throws, such as a null one, is
        // logged and skipped, so the rest of the list is still shown.
        for (int i=0; i<ip.size();i++) {
            try {
                _excIP.appVal(ip.elementAt(i).toString());
            } catch (Exception ex ) {
                Log.println("Exception thrown is "+ ex.getMessage());
            }
        }
        super.refresh();
    }
}

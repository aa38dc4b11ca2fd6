/*
 * A two-column table of match type and value, filled one row at a time.
 */
package com.cisco.nm.dice.pkgs.itascamgr.ui.wizards;

import com.cisco.nm.dice.Device;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;

class MatchTable extends TableBD {
    Device _device;

    StringColumnBD _match;
    StringColumnBD _value;

    public MatchTable(Device device) {
        _device = device;
        construct();
    }

    void construct() {
        _match = new StringColumnBD();
        _match.setLabel("Match");

        _value = new StringColumnBD();
        _value.setLabel("Value");

        add(_match);
        add(_value);
    }

    /**
     * Appends to both columns together so that each match stays on the same row as its value.
     */
    public void addRow(String match, String value) {
        _match.appVal(match);
        _value.appVal(value);
    }
}

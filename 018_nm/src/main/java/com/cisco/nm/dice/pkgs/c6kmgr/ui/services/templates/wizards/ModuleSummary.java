/*
 * Holds one module's slot number, label and summary lines for a page summary.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.templates.wizards;

public class ModuleSummary {
    int _slotNumber;
    String _bladeType;
    String[] _summary;

    public int getSlotNumber() {
        return _slotNumber;
    }

    public String getBladeType() {
        return _bladeType;
    }

    /**
     * Null lines give a single space; otherwise each line is followed by "<br>", so {"a","b"}
     * gives "a<br>b<br>" and an empty array gives "".
     */
    public String getSummary() {
        String summaryStr = new String();
        if (_summary == null) {
            return " ";
        }
        for (int i = 0; i < _summary.length; i++) {
            summaryStr = summaryStr + _summary[i] + "<br>";
        }
        return summaryStr;
    }
}

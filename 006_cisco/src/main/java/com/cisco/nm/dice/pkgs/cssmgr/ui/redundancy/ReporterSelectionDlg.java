/*
 * Dialog that lists reporters in a ReportersTable, filtered through filterAndUpdateDetails with
 * the names passed in, and returns the chosen reporter's name. save stores the first column of the
 * selected row, which getSelectedReporter then returns.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.redundancy;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.dapi.UIDException;

public class ReporterSelectionDlg extends DialogBD {
    Device device;
    String reporter;
    ReportersTable repTable;

    public ReporterSelectionDlg (Device device, String[] existingReps) {
        this.device = device;
        _buttons = new ButtonBD[] {new StdButtonBD(ButtonType.OK), new StdButtonBD(ButtonType.CANCEL)};

        repTable = new ReportersTable(device);
        repTable.filterAndUpdateDetails(existingReps);
        GroupBD grp = new GroupBD();
        grp.add(repTable);
        add(grp);
        setSize(330, 340);
        _title = "Select a Reporter";
    }

    /**
     * Throws when no row is selected (index -1), so reporter is set only after a real selection.
     */
    public void save () throws UIDException {
        if (repTable.getSelectedRow() == -1) {
            throw new UIDException("Reporter Error", new DiceException("You must select a reporter and click Ok button."));
        }

        reporter = (repTable.getSelectedRowValue())[0].toString();
    }

    public String getSelectedReporter( ) {
        return reporter;
    }
}

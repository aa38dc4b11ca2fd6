package com.cisco.nm.dice.pkgs.c6kmgr.ui.stp;

import com.cisco.nm.dice.pkgs.features.stp.dm.StpModel;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StdGroupButtonBD;
import com.cisco.nm.uid.library.ButtonGroupBD;

/**
 * This class is for displaying summary of all ports.
 * It is displayed when the 'Ports' tree node is selected.
 */
public class PortSummaryGrp extends GroupBD {
    StpModel _stpModel;                 // reference to model
    PortSummaryTable _portSummaryTable; // table object that display the necessary info.
    ButtonGroupBD _btnGroup;            // container for button
    ButtonBD _editSummary;              // edit button object
    GroupBD _tableGroup;                // container for table
   
    /** Constructor. Initialize the fields. */
    public PortSummaryGrp(StpModel stpModel) {
        _stpModel = stpModel;
        _tableGroup = new GroupBD();
 
        _editSummary = new StdGroupButtonBD(ButtonType.EDIT) {
            public void m$action() {
                openDialog();
            }
        };
        // Starts disabled; the table receives this button along with the model.
        _editSummary.setEnabled(false);
 
            _btnGroup = new ButtonGroupBD(Orientation.HORIZONTAL);
            _btnGroup.add(_editSummary);
    
        _tableGroup.setLabel("STP Port Summary");
        // The table's own action opens the same dialog as the edit button.
        _tableGroup.add(_portSummaryTable = new PortSummaryTable(_stpModel,_editSummary) {
            public void m$action() {
                PortSummaryGrp.this.openDialog();
            }
        });
        _tableGroup.add(_btnGroup);
        add(_tableGroup);
    }

    /**
     * Update screen after the edit dialog is confirmed, keeping the current selection.
     */
    private void updateScreen() {
        // The selection is kept by row index, so after the rebuild the same positions are
        // reselected, whether or not they hold the same ports.
        int[] currentSelection = _portSummaryTable.getSelectedRows();
        _portSummaryTable.updatePortTable(_stpModel);
        _portSummaryTable.setSelectedRows(currentSelection);
    }

    /**
     * Open a Port Summary Edit Dialog from the edit button or the table action.
     * Updates the screen if the dialog was confirmed.
     */
    private void openDialog() {
        // The dialog reads the table's current selection when it is built.
        PortSummaryEditDlg d = new PortSummaryEditDlg(_stpModel,_portSummaryTable);
        d.open();
        // Only an action result of 0 refreshes the table.
        if(d.getAction() == 0) {
            updateScreen();
        }
    }
}

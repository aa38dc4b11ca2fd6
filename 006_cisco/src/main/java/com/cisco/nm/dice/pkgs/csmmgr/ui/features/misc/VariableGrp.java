/*
 * Shows the environment-variable table with Edit and Restore Defaults buttons, all acting on
 * VarModel. Table selection sets whether the buttons are enabled. Edit, or the table's own action,
 * opens a VariableDlg for the selected variable. Restore Defaults resets all selected variables
 * after a confirmation. Both paths rebuild the table from the model afterwards and reselect a row,
 * naming variables by the label text in column 0.
 */
package com.cisco.nm.dice.pkgs.csmmgr.ui.features.misc;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.variable.VarModel;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.variable.Variables;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.SelectionMode;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.library.ButtonGroupBD;

public class VariableGrp extends GroupBD
{
    Device _device;
    VarModel _varModel;
    VarTable _vt;
    StdButtonBD _edit;
    ButtonBD _restore;

    /**
     * @param device
     * @param varModel
     */
    public VariableGrp(Device device, VarModel varModel)
    {
        _device = device;
        _varModel = varModel;
        setLabel("Environment Variables");
        setHelpTag("view_env_var");
        constructUI();
    }

    void constructUI()
    {
        // The hooks below use _edit and _restore, which are assigned only in constructButtons, so
        // they rely on that call made just after.
        _vt = new VarTable(_device, _varModel)
        {
            public void g$onDisplay()
            {
                _edit.setEnabled(false);
                _restore.setEnabled(false);
            }
            public void g$onSelect()
            {
                int[] selRow = getSelectedRows();
                // Edit needs exactly one selected row and Restore at least one: with three rows
                // selected, Edit is off and Restore is on.
                _edit.setEnabled(selRow.length == 1);
                _restore.setEnabled(selRow.length >= 1);
            }
            public void m$action()
            {
                editVar();
            }
        };
        // Multi-interval selection lets Restore Defaults act on rows that are not next to each
        // other.
        _vt._selectionMode = SelectionMode.MULTI_INTERVAL;
        add(_vt);
        add(constructButtons());
    }

    /**
     * to construct buttons in variables screen
     * @return the button group with the edit and restore buttons
     */
    ButtonGroupBD constructButtons()
    {
        _edit = new StdButtonBD(ButtonType.EDIT)
        {

            public void m$action()
            {
                editVar();
            }

        };
        _edit.setEnabled(false);

        _restore = new ButtonBD()
        {

            public void m$action()
            {
                int rows[] = _vt.getSelectedRows();
                if (rows.length <= 0)
                {
                    return;
                }
                // dialog type 1; a result of 1 means the user declined
                int apply = UIDMessageDialog
                        .showErrorDialog(
                                         UIDMessageDialog.QUESTION,
                                         getEngineIf()
                                                 .getMainFrame(),
                                         "Confirmation : Restore Default Value",
                                         "This operation will reset values of the selected environment variables to its default.\n\n" +
                                         "Do you want to continue?");
                if (apply == UIDMessageDialog.NO_CLICKED)
                {
                    return;
                }
                String[] selectedVars = new String[rows.length];
                for (int i = 0; i < rows.length; i++)
                {
                    // Column 0 holds each variable's label, so setDefaults receives labels, not
                    // enum values.
                    selectedVars[i] = _vt.getValueAt(rows[i], 0).toString() ;
                }
                _varModel.setDefaults(selectedVars);
                _vt.populateVarTable();
                // The rows were just rebuilt, so the first row is selected rather than the earlier
                // selection.
                _vt.setSelectedRow(0);
            }

        };
        _restore.setLabel("Restore Defaults");
        _restore.setEnabled(false);
        ButtonGroupBD buttons = new ButtonGroupBD(Orientation.HORIZONTAL);
        ButtonBD[] _btn = { _edit, _restore };
        buttons.add(_btn);
        return buttons;
    }

    /**
     * to edit the variable 
     */
    void editVar()
    {
        int selRow = -1;
        selRow = _vt.getSelectedRow();
        if (selRow == -1)
        {
            return;
        }
        // The label in the first column is mapped back to its Variables constant. An unmatched
        // label gives null, and no dialog opens.
        Variables var = Variables.lookupEnum(_vt.getSelectedRowValue()[0].toString());
        if (var != null)
        {
            VariableDlg dlgVar = new VariableDlg(_varModel, var);
            dlgVar.open();
            // Only an action result of 0 refreshes the table. After the rebuild, the same row
            // index is selected again and Edit is turned back on.
            if (dlgVar.getAction() == 0)
            {
                _vt.populateVarTable();
                _vt.setSelectedRow(selRow);
                _edit.setEnabled(true);
            }
        }
    }
}

/*
 * Shows a server farm's redirect virtual servers in a table and lets the user add, edit or delete
 * them through `RVserverDlg`, keeping the table and the Edit/Delete buttons in step with the farm.
 * The table's selection callback enables Edit and Delete only while a row is selected, and double
 * action on a row routes to the same edit path as the Edit button. After each change the table is
 * rebuilt from the farm and a row is reselected, so the button state matches the new selection.
 * The table is created before the buttons, but its callbacks only read the button fields once the
 * user acts.
 */
package com.cisco.nm.dice.pkgs.csmmgr.ui.features.serverfarm;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.serverfarm.PredictorType;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.serverfarm.RedVserver;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.serverfarm.ServerFarm;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.library.ButtonGroupBD;

public class RedirectTableDlg extends DialogBD
{
    Device _device;
    ServerFarm _sfarm;
    RVserverTable _rvserverTbl;
    StdButtonBD _addrv;
    StdButtonBD _editrv;
    StdButtonBD _deleterv;

    public RedirectTableDlg(Device device, ServerFarm farm) {
        _device = device;
        _sfarm = farm;
        _title = "Redirect Virtual Server";

        setHelpTag("rdrct_virtual_srvrs_root");
        constructUI();

        setSize(450, 250);
    }

    private void constructUI() {
        constructDialogPages();
        constructDialogButtons();
    }

    void constructDialogPages() {
        GroupBD group = new GroupBD();
        group.setLabel("");

        // The anonymous subclass ties table events to this dialog: selection drives button
        // enablement and the row action reuses `editRvserver`.
        _rvserverTbl = new RVserverTable(_sfarm) {
                                public void g$onSelect() {
                                    if (_rvserverTbl.getSelectedRow() == -1) {
                                        _deleterv.setEnabled(false);	
                                        _editrv.setEnabled(false);
                                    }
                                    else {
                                        _deleterv.setEnabled(true);	
                                        _editrv.setEnabled(true);
                                    }
                                }
                                public void m$action() {
                                    editRvserver();
                                 }
                            };
        // Filled once here, then rebuilt after every add, edit or delete.
        _rvserverTbl.populateTable();
        group.add(_rvserverTbl);

        group.add(constructRVserverButtons());
        add(group);
    }

	void constructDialogButtons() {
		_buttons = new ButtonBD[3];
		_buttons[0] = new StdButtonBD(ButtonType.OK);
		_buttons[1] = new StdButtonBD(ButtonType.CANCEL);
		_buttons[2] = new StdButtonBD(ButtonType.HELP);
	}

    ButtonGroupBD constructRVserverButtons() {
        _addrv = new StdButtonBD(ButtonType.ADD) {
                public void m$action() throws DiceException {
                    addRvserver();
                }
            };

        _editrv = new StdButtonBD(ButtonType.EDIT) {
                public void m$action() {
                    editRvserver();
                }
            };
        // Edit and Delete start disabled because no row is selected when the dialog opens.
        _editrv.setEnabled(false);

        _deleterv = new StdButtonBD(ButtonType.DELETE) {
                public void m$action() {
                    deleteRvserver();
                }
            };
        _deleterv.setEnabled(false);

        ButtonGroupBD rvsbtns = new ButtonGroupBD(Orientation.HORIZONTAL);
        ButtonBD rvsbtn[] = {_addrv, _editrv, _deleterv};
        rvsbtns.add(rvsbtn);
        return rvsbtns;
    }

    void addRvserver() throws DiceException {
        // Farms using the forward predictor refuse new redirect servers; the exception leaves the
        // Add button's action, so no dialog opens.
        if (_sfarm.getPredictor() == PredictorType.forward) {
            throw new DiceException ("Cannot create redirect virtual server in a server farm using forward predictor");
        }

        RVserverDlg add = new RVserverDlg(_device, _sfarm, new RedVserver(), false);
        add.open();
        // An action of 0 is the only case that refreshes; any other result leaves the table and
        // buttons untouched.
        if (add.getAction() == 0) {
            _rvserverTbl.populateTable();
            // The new row is found by the trimmed, upper-cased name typed in the sub-dialog, e.g.
            // " web1 " is looked up as "WEB1".
            _rvserverTbl.setSelectedRow(_rvserverTbl._rvsname.getRowIndex(add._name.getVal().trim().toUpperCase()));
            _deleterv.setEnabled(true);
            _editrv.setEnabled(true);
        }
    }

    void editRvserver() {
        int row = -1;
        String name = "";

        row = _rvserverTbl.getSelectedRow();
        if (row == -1)
            return;

        // Column 0 holds the server name, which is used to fetch the live `RedVserver` from the
        // farm.
        name = _rvserverTbl.getValueAt(row, 0).toString();
        RVserverDlg edit = new RVserverDlg(_device, _sfarm, _sfarm.getRedVserver(name), true);
        edit.open();
        if (edit.getAction() == 0) {
            _rvserverTbl.populateTable();
            // The same row index is reselected after the rebuild, relying on the row keeping its
            // position.
            _rvserverTbl.setSelectedRow(row);
        }
    }

    void deleteRvserver() {
        int row = -1, maxRow, action;
        String name = "";

        row = _rvserverTbl.getSelectedRow();
        if (row == -1)
            return;

        // The name is read before the confirmation so the prompt can show it.
        name = _rvserverTbl._rvsname.getVal(row);
        action = UIDMessageDialog.showErrorDialog(UIDMessageDialog.QUESTION, getEngineIf().getMainFrame(), "Delete Redirect Virtual Server", "Delete Redirect Virtual Server " + name + " ?");
        if (action == UIDMessageDialog.NO_CLICKED)
            return;
        try {
            _sfarm.deleteRedVserver(name);
        }
        catch(DiceException ex) {
            UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, getEngineIf().getMainFrame(), "Delete Redirect Virtual Server", ex.getMessage());
            return;
        }
        _rvserverTbl.populateTable();

        // The remaining count comes from the farm, not the table, and decides both the reselection
        // and the button state.
        maxRow = _sfarm.getRedVserverNames().length;
        // Selection moves to the row above the deleted one, except at the top: deleting row 3 of 5
        // leaves 4 rows with row 2 selected, and deleting row 0 selects the new row 0.
        if (maxRow >= 1) {
            if (row == 0)
                _rvserverTbl.setSelectedRow(row);

            else 
            {
                row--;
                _rvserverTbl.setSelectedRow(row);
            }
        }
        // With no servers left nothing is selected, so Edit and Delete are turned off.
        _deleterv.setEnabled((maxRow >= 1));
        _editrv.setEnabled((maxRow >= 1));
    }
}

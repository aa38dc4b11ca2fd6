/*
 * Builds and maintains the table shown when the VLAN Groups root is selected, with one row per
 * group holding its id, its VLAN list and a tick image if the group is assigned. Row selection
 * drives the page's edit, delete and assign/unassign buttons. addUI, editUI and deleteUI each open
 * a dialog or confirmation and change the services model. They then rewrite rows, sort again by
 * ascending group id, and have the page update its tree, details and selection.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.firewall;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KFWSM;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.VlanGroup;
import com.cisco.nm.uid.base.ColumnOption;
import com.cisco.nm.uid.base.ImgTxt;
import com.cisco.nm.uid.base.ImgTxtColumnBD;
import com.cisco.nm.uid.base.IntegerColumnBD;
import com.cisco.nm.uid.base.SelectionMode;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.util.Log;

public class VlanAssign {
    C6KFWSM _fwsm;
    FWSMPage _page;
    TableBD _table;
    /**
     * These column objects are replaced in constructTable, so constructTable must run before any
     * method that reads or writes rows.
     */
    IntegerColumnBD _vgId = new IntegerColumnBD();
    StringColumnBD _vlan = new StringColumnBD();
    ImgTxtColumnBD _assigned;

    public VlanAssign(C6KFWSM fwsm, FWSMPage page) {
        _fwsm = fwsm;
        _page = page;
    }

    TableBD constructTable() throws Exception {
        _table = new TableBD() {
            public void m$action() {
                editUI();
            }

            public void g$onSelect() {
                // With no row selected, assign, delete and edit are all disabled.
                if (_table.getSelectedRow() == -1) {
                    _page._assignBtn.setEnabled(false);
                    _page._delete.setEnabled(false);
                    _page._edit.setEnabled(false);
                } else {
                    _page._delete.setEnabled(true);
                    _page._assignBtn.setEnabled(true);
                    int v = _vgId.getVal(_table.getSelectedRow());
                    //
                    // If the group is assigned, the "Assign" button is disabled
                    // and if a group is unassigned, the "Unassign" button
                    // is disabled
                    //
                    if (_fwsm.isGroupAssigned(v)) {
                        _page._assignBtn._assign.setEnabled(false);
                        _page._assignBtn._unassign.setEnabled(true);
                    } else {
                        _page._assignBtn._assign.setEnabled(true);
                        _page._assignBtn._unassign.setEnabled(false);
                    }

                    // Edit acts on one group only, so it is enabled only for a single selected
                    // row, while delete and assign stay enabled for several rows.
                    if (_table.getSelectedRowCount() > 1) {
                        _page._edit.setEnabled(false);
                    } else {
                        _page._edit.setEnabled(true);
                    }
                }
            }
        };

        // Multi-interval selection lets deleteUI remove several groups at once.
        _table._selectionMode = SelectionMode.MULTI_INTERVAL;

        //
        // Construct the columns.
        //
        _vgId = new IntegerColumnBD();
        _vgId.setLabel("VLAN Group");
        _vgId.setWidth("VLAN Group");
        _vgId._options.incl(ColumnOption.SORTABLE);
        _table.add(_vgId);
        _vlan = new StringColumnBD();
        _vlan.setLabel("VLAN IDs");
        _table.add(_vlan);
        _assigned = new ImgTxtColumnBD();
        _assigned.setLabel("Assigned");
        _assigned.setWidth("Assigned");
        _table.add(_assigned);

        //
        // Fill data in table.
        //

        readData();
        _vgId.sort(_table, true);
        return _table;
    }

    //
    // Functions to fill the table with values
    //

    void readData() {
        if (Descr.service)
            Log.println("In readData");
        // A null array leaves the table empty; row index equals array index until the sort that
        // follows.
        VlanGroup[] vg = _fwsm.getServices().getVlanGroups();
        if (vg != null) {
            for (int i = 0; i < vg.length; i++) {
                addRow(vg[i], i);
            }
        }
    }

    /**
     * vgArr and rows are parallel arrays, so rows must be at least as long as vgArr.
     */
    void addRows(int vgArr[], int rows[]) {
        for (int i = 0; i < vgArr.length; i++) {
            VlanGroup vg = _fwsm.getServices().getVGFromVGId(vgArr[i]);
            addRow(vg, rows[i]);
        }
    }

    void addRow(VlanGroup vlangroup, int row) {
        // Used both to append (row equal to the row count in addUI) and to overwrite an existing
        // row in editUI.
        _vgId.setVal(row, new Integer(vlangroup.getId()));
        _vlan.setVal(row, String.valueOf(vlangroup.getVlanList()));
        if (_fwsm.isGroupAssigned(vlangroup.getId())) {
            ImgTxt img = new ImgTxt(Descr.getInstance().getResource("images/tickmark9x9.gif"));
            _assigned.setVal(row, img);

        } else {
            _assigned.setVal(row, null);
        }
    }

    void addUI() {
        VlanAssignDlg add = new VlanAssignDlg(_fwsm, null, false);
        add.open();
        // An action of 0 is taken as OK; any other value leaves the table and the page unchanged.
        if (add.getAction() == 0) {
            VlanGroup vg = _fwsm.getServices().getVGFromVGId(add._vgId.getVal());
            // The new group is appended at the end and the sort then puts it in order, which is
            // why the page selects it by id rather than by row.
            int curRow = _table.getRowCount();
            addRow(vg, curRow);
            _vgId.sort(_table, true);
            _table.refresh();
            _page.addNodeWithVgId(vg.getId());
            _page.populateServiceDetails();
            _page.selectVGInVGTable(vg.getId());
        }
    }

    void editUI() {
        if (_table.getSelectedRow() == -1) {
            return;
        }
        int v = _vgId.getVal(_table.getSelectedRow());
        VlanGroup vg = _fwsm.getServices().getVGFromVGId(v);
        VlanAssignDlg edit = new VlanAssignDlg(_fwsm, vg, true);
        edit.open();
        if (edit.getAction() == 0) {
            // The group id comes back from the dialog and overwrites the selected row in place
            // before the sort.
            vg = _fwsm.getServices().getVGFromVGId(edit._vgId.getVal());
            addRow(vg, _table.getSelectedRow());
            _vgId.sort(_table, true);
            _table.refresh();

            //
            // We should select this edited row in the table else
            // we end up selecting a different row that gets assigned the same row number
            //
            _table.setSelectedRow(_vgId.getRowIndex(new Integer(vg.getId())));
            _page.populateServiceDetails();
        }
    }

    /**
     * Function that deletes the groupIds selected in the table.
     */
    void deleteUI() {
        if (_table.getSelectedRow() == -1) {
            return;
        }
        int rows[] = _table.getSelectedRows();
        // Builds the comma list for the prompt, for example groups 3 and 7 give "3,7".
        int[] vgArr = new int[_table.getSelectedRowCount()];
        String vgs = "";

        for (int i = 0; i < rows.length; i++) {
            int vg = _vgId.getVal(rows[i]);
            vgArr[i] = vg;
            if (i != 0) {
                vgs = vgs + "," + vg;
            } else {
                vgs = String.valueOf(vg);
            }
        }
        Object[] errArgs = new Object[1];
        errArgs[0] = vgs;
        UIDMessageDialog messagebox = new UIDMessageDialog(
                1,
                null,
                "Delete VLAN Group(s)",
                "Delete VLAN Group(s) " + vgs + "?");

        //
        // A return value of 1 means the user declined the deletion.
        //
        if (messagebox.getReturnValue() == 1)
            return;

        int selectedRow = _table.getSelectedRow();
        // The last valid row index after the deletion: with 10 rows and 2 deleted this is 7.
        // Selection stays at the old index, or moves to this last row if the old index is now past
        // the end (old index 8 selects row 7).
        int maxRow = _table.getRowCount() - rows.length - 1;

        try {
            for (int i = 0; i < vgArr.length; i++) {
                _fwsm.getServices().deleteVlanGroup(vgArr[i]);
                // The row is found by group id on each pass, because removing earlier rows shifts
                // the indices; the matching tree node is removed as well.
                _table.removeRow(_vgId.getRowIndex(new Integer(vgArr[i])));
                _page.removeNodeWithVgId(vgArr[i]);
            }
        } catch (DiceException ie) {
            //
            // Alert the user of any errors raised during the operation.
            //
            UIDMessageDialog.showErrorDialog(
                    0, null, "Delete VLAN Group",
                    ie.getMessage());
            // Groups deleted before the failure stay deleted, and returning here skips the sort,
            // refresh and reselection.
            return;
        }

        _vgId.sort(_table, true);
        _table.refresh();
        _page.populateServiceDetails();

        if (maxRow >= selectedRow) {
            _page.selectRowInVGTable(selectedRow);
        } else {
            _page.selectRowInVGTable(maxRow);
        }
    }
}

/*
 * Shows the device's trunk ports in a table with Edit and Reset buttons and a details group for
 * the selected port. Selecting rows enables the buttons and updates or clears the details. Edit
 * opens the single-port or the multi-port dialog depending on how many rows are selected, then
 * refreshes the table and reselects the edited ports by name. The table keeps the selected port
 * names in _selectedIntfNames, so onDisplay can restore the selection after rebuilding its rows.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.interfaces;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.Interface;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.L2Trunk;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.SortedInterfacesVector;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ColumnOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.SelectionMode;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.dapi.UIDException;
import com.cisco.nm.uid.library.ButtonGroupBD;

import java.util.Vector;

/**
 * Group holding the trunk ports table, its buttons and the details of the
 * selected port.
 */
public class TrunkPortsGrp extends GroupBD {

    public Device _device;

    InterfaceModel _im;

    TrunkPortDetailsGrp _detailsGrp;

    TrunkPortsTbl _tbl;

    EditBtn _editBtn;

    ButtonBD _resetBtn;

    ButtonGroupBD _btnGrp;

    public TrunkPortsGrp(Device device) {
        _device = device;
        // The model must be looked up before construct, which passes _im to the details group and
        // the reset button.
        _im = (InterfaceModel) _device.lookupModel(InterfaceModel.class);
        construct();
        setHelpTag("ports_trunk");
    }

    public void construct() {

        _detailsGrp = new TrunkPortDetailsGrp(_im);

        GroupBD tblGrp = new GroupBD();
        tblGrp.setLabel("Trunk Ports");

        _tbl = new TrunkPortsTbl();
        tblGrp.add(_tbl);
        // The buttons are built after _tbl exists, because ResetBtn is given the table.
        constructBtns();
        tblGrp.add(_btnGrp);
        // A vertical weight of 0 keeps the details group from growing vertically; it fills
        // horizontally.
        tblGrp.add(_detailsGrp, new LayoutConstraints().setWeighty(0.0).setFill(FillType.HORIZONTAL));
        add(tblGrp);
    }

    private void constructBtns() {

        _resetBtn = new ResetBtn(_tbl, _device, _im);
        // Both buttons start disabled; only onSelect enables them.
        _resetBtn.setEnabled(false);
        _editBtn = new EditBtn();
        _editBtn.setEnabled(false);

        ButtonBD[] buttonList = { _editBtn, _resetBtn };

        _btnGrp = new ButtonGroupBD(Orientation.HORIZONTAL);
        _btnGrp.add(buttonList);
    }

    class EditBtn extends StdButtonBD {
        TrunkPortEditDlg _editDlg;

        TrunkPortMultiEditDlg _multiEditDlg;

        EditBtn() {
            super(ButtonType.EDIT);
        }

        /**
         * Zero selected rows throws a UIDException that carries a title. One row opens the
         * single-port dialog using the name in the row's first value. More rows are resolved to
         * interfaces by name, sorted, and copied into an L2Trunk array for the multi-port dialog.
         */
        public void m$action() throws Exception {
            int c = _tbl.getSelectedRowCount();
            if (c == 0) {
                throw new UIDException("You have not selected a port. Please select a row and click Edit.")
                        .setTitle("Edit Trunk Port Error");
            } else if (c == 1) {
                Object[] vals = _tbl.getSelectedRowValue();
                L2Trunk tp = (L2Trunk) _im.getIntf((String) vals[0]);
                openEditDlg(tp);
            } else {

                int selectedRows[] = _tbl.getSelectedRows();
                SortedInterfacesVector selectedIntfs = new SortedInterfacesVector();
                for (int i = 0, l = selectedRows.length; i < l; i++) {
                    Interface intf = _im.getIntf(_tbl._portNameCol.getVal(selectedRows[i]));
                    selectedIntfs.addElement(intf);
                }
                // Sorting passes the ports to the dialog in interface order rather than selection
                // order.
                selectedIntfs.sort();

                L2Trunk[] intfsArray = new L2Trunk[selectedIntfs.size()];
                selectedIntfs.copyInto(intfsArray);
                openMultiEditDlg(intfsArray);
            }
        }

        void openEditDlg(L2Trunk intf) {
            _editDlg = new TrunkPortEditDlg(_im, intf, _device);

            _editDlg.open();

            int closeStatus = _editDlg.getAction();
            // On close status 1 the table is left as it is; any other status refreshes it and
            // reselects the port.
            if (closeStatus == 1) {
                return;
            }
            // The port is taken back from the dialog and reselected by name, because refresh
            // rebuilds every row.
            intf = _editDlg._tp;
            _tbl.refresh();
            _tbl.setSelectedRow(_tbl._portNameCol, intf._name);
            _tbl.updateDetailsGrp(intf._name);
        }

        private void openMultiEditDlg(L2Trunk[] intfs) {
            _multiEditDlg = new TrunkPortMultiEditDlg(_im, intfs, _device);

            _multiEditDlg.open();

            int closeStatus = _multiEditDlg.getAction();
            if (closeStatus == 1) {
                return;
            }

            intfs = _multiEditDlg._intfs;
            _tbl.refresh();
            int n = intfs.length;
            int rs[] = new int[n];
            for (int i = 0; i < n; i++) {
                // Row indexes are looked up by name after the refresh; the details are cleared
                // because several rows stay selected.
                rs[i] = _tbl._portNameCol.getRowIndex(intfs[i]._name);
            }
            _tbl.setSelectedRows(rs);
            _tbl.clearDetailsGrp();
        }
    }

    class TrunkPortsTbl extends TableBD {
        SortableIntfCol _portNameCol;

        StringColumnBD _descrCol;

        StringColumnBD _hwTypeCol;

        StringColumnBD _aStatusCol;

        StringColumnBD _oStatusCol;

        StringColumnBD _modeCol;

        StringColumnBD _encapCol;

        StringColumnBD _vlansCol;

        /**
         * Names rather than row indexes are kept, so the selection can be restored after a refresh
         * or a resort.
         */
        Vector _selectedIntfNames = new Vector();

        TrunkPortsTbl() {
            // Multi-interval selection is what lets Edit reach the multi-port dialog.
            _selectionMode = SelectionMode.MULTI_INTERVAL;
            _portNameCol = new SortableIntfCol();
            _portNameCol.setLabel("Name");
            _portNameCol.setWidth(" FastEthernet3/20 ");

            _descrCol = createStrCol("Description", " Description ");
            _hwTypeCol = createStrCol("Hardware Type", "Hardware Type");

            _aStatusCol = createStrCol("Admin Status", "Admin Status");

            _oStatusCol = createStrCol("Oper Status", "Oper Status");
            _modeCol = createStrCol("Trunk Mode", "Dynamic Auto");
            _encapCol = createStrCol("Encapsulation", "NEGOTIATE");
            // A null width leaves the column at its default width.
            _vlansCol = createStrCol("Allowed VLANs", null);
            // Order of adding columns sets up the column order.
            add(_portNameCol);
            add(_descrCol);
            add(_aStatusCol);
            add(_oStatusCol);
            add(_modeCol);
            add(_encapCol);
            add(_vlansCol);
            add(_hwTypeCol);
        }

        private StringColumnBD createStrCol(String label, String width) {
            StringColumnBD strCol = new StringColumnBD();
            strCol.setLabel(label);
            if (width != null)
                strCol.setWidth(width);
            strCol._options.incl(ColumnOption.SORTABLE);
            return strCol;
        }

        /**
         * Opens the single-port edit dialog only when exactly one row is selected; otherwise it
         * does nothing.
         */
        public void m$action() throws Exception {

            int c = getSelectedRowCount();
            if (c == 1) {
                Object[] vals = _tbl.getSelectedRowValue();
                L2Trunk tp = (L2Trunk) _im.getIntf((String) vals[0]);
                _editBtn.openEditDlg(tp);
            }
        }

        /**
         * After reloading, it selects the first row when no names are remembered. Otherwise it
         * maps each remembered name to its current row and skips names no longer listed. One match
         * shows that port's details and several clear them; with no match the selection is not
         * changed.
         */
        public void g$onDisplay() throws Exception {
            refresh();
            int l = _selectedIntfNames.size();
            if (l == 0) {
                // On display select first row by default..
                int len = _portNameCol.length();
                if (len > 0) {
                    setSelectedRow(0);
                    updateDetailsGrp(_portNameCol.getVal(0));
                }
            } else {
                Vector v = new Vector();
                for (int i = 0; i < l; i++) {
                    int index = _portNameCol.getRowIndex((String) _selectedIntfNames.elementAt(i));
                    if (index >= 0) {
                        v.addElement(new Integer(index));
                    }
                }
                int vs = v.size();
                if (vs > 0) {
                    int[] rs = new int[vs];
                    for (int i = 0; i < vs; i++) {
                        rs[i] = ((Integer) v.elementAt(i)).intValue();
                    }
                    setSelectedRows(rs);
                    if (vs == 1) {
                        updateDetailsGrp(_portNameCol.getVal(rs[0]));
                    } else {
                        clearDetailsGrp();
                    }
                }
            }
        }

        public void refresh() {
            // Both buttons are disabled on every reload and enabled again only by onSelect.
            _editBtn.setEnabled(false);
            _resetBtn.setEnabled(false);
            // Columns are cleared, refilled from the model, and only then handed to the base
            // refresh.
            clearAllCols();
            updateDataFromIM();
            super.refresh();
        }

        private void clearAllCols() {
            _portNameCol.clear();
            _descrCol.clear();
            _hwTypeCol.clear();
            _aStatusCol.clear();
            _oStatusCol.clear();
            _modeCol.clear();
            _encapCol.clear();
            _vlansCol.clear();
        }

        private void updateDataFromIM() {
            // Each port appends one value to every column, so all columns stay aligned by row
            // index in the order getTrunkPorts returns.
            L2Trunk[] intfs = _im.getTrunkPorts();
            for (int i = 0; i < intfs.length; i++) {
                L2Trunk intf = intfs[i];
                _portNameCol.appVal(intf._name);
                _descrCol.appVal(intf._description);
                _hwTypeCol.appVal(intf._hwType);
                _aStatusCol.appVal(intf.getAdminStatus());
                _oStatusCol.appVal(intf.getStatus());
                _modeCol.appVal(intf.getModeAsStr());
                _encapCol.appVal(intf.getEncapAdminMode());
                _vlansCol.appVal(intf.getAllowedVlansAsStr());
            }
        }

        void updateDetailsGrp(String intfName) {
            L2Trunk intf = (L2Trunk) _im.getIntf(intfName);
            _detailsGrp.updateDetailsGrp(intf);
        }

        /**
         * onSelect handler: updates the buttons, the remembered selection and
         * the details group.
         */
        public void g$onSelect() throws Exception {
            int c = getSelectedRowCount();
            // An empty selection returns before _selectedIntfNames is cleared, so the previous
            // names are still remembered.
            if (c == 0) {
                _editBtn.setEnabled(false);
                _resetBtn.setEnabled(false);
                return;
            }

            _editBtn.setEnabled(true);
            _resetBtn.setEnabled(true);
            // The remembered names are replaced by the current selection before the details group
            // is updated.
            _selectedIntfNames.clear();
            if (c == 1) {
                int n = getSelectedRow();
                String intfName = _portNameCol.getVal(n);
                _selectedIntfNames.addElement(intfName);
                updateDetailsGrp(intfName);
            } else {
                int[] n = getSelectedRows();
                for (int i = 0; i < c; i++) {
                    String intfName = _portNameCol.getVal(n[i]);
                    _selectedIntfNames.addElement(intfName);
                }
                clearDetailsGrp();
            }
        }

        void clearDetailsGrp() {
            _detailsGrp.clearDetailsGrp();
        }
    }
}

/*
 * Shows the device's loopback interfaces in a table with Add, Edit, Delete and Reset buttons. The
 * interface model is looked up once from the device and shared by the table and the buttons; the
 * table rebuilds its columns from the model's loopback list on every refresh. Add and Edit open
 * dialogs and, unless the dialog closes with action code 1, refresh the table and reselect the
 * affected rows by name. Edit, Delete and Reset start disabled and are enabled once the table
 * reports a selected row.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.interfaces;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.Interface;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.LoopBack;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.SortedInterfacesVector;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ColumnOption;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.SelectionMode;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.dapi.UIDException;
import com.cisco.nm.uid.library.ButtonGroupBD;

public class LoopbackGrp extends GroupBD {

    Device _device;
    LoopbackTbl _tbl;
    public StdButtonBD _addBtn;
    public EditBtn _editBtn;
    public DeleteLoopBackBtn _deleteBtn;
    public ButtonBD _resetBtn;
    InterfaceModel _im;

    public LoopbackGrp(Device device) {
        _device = device;
        _im = (InterfaceModel) _device.lookupModel(InterfaceModel.class);

        construct();
        setHelpTag("ports_loopback");
    }

    public void construct() {

        GroupBD tblGrp = new GroupBD();
        tblGrp.setLabel("Loopback Interfaces");

        _tbl = new LoopbackTbl() {

            // On display the table is reloaded and, if the model has any loopbacks, the first row
            // is selected; a failure to select is ignored.
            public void g$onDisplay() {
                _tbl.refresh();
                int rowCount = _im.getLoopBack().length;
                if (rowCount > 0) {
                    try {
                        _tbl.setSelectedRow(0);
                    } catch (Exception ex) {
                    }
                }
            }

            public void g$onSelect() {
                try {
                    int selectedRow = _tbl.getSelectedRow();
                    // A value of -1 means no row is selected, so the buttons stay as they are.
                    if (selectedRow != -1) {
                        _editBtn.setEnabled(true);
                        _deleteBtn.setEnabled(true);
                        _resetBtn.setEnabled(true);

                    }
                } catch (Exception ex) {
                }
            }
        };
        tblGrp.add(_tbl);

        _addBtn = new AddBtn();
        _editBtn = new EditBtn();
        _deleteBtn = new DeleteLoopBackBtn(_tbl, _device, this);
        _resetBtn = new ResetBtn(_tbl, _device,_im);

        // Disabled until a row is selected, since each of these acts on the selection.
        _editBtn.setEnabled(false);
        _deleteBtn.setEnabled(false);
        _resetBtn.setEnabled(false);
        ButtonGroupBD btnGrp = new ButtonGroupBD(Orientation.HORIZONTAL);
        btnGrp.add(new ButtonBD[]{_addBtn, _editBtn,
                    _deleteBtn, _resetBtn});
        tblGrp.add(btnGrp);
        add(tblGrp);
    }

    class EditBtn extends StdButtonBD {

        LoopBackEditDlg _editDlg;
        LoopBackMultiEditDlg _multiEditDlg;

        EditBtn() {
            super(ButtonType.EDIT);
        }

        public void m$action() throws Exception {
            // One selected row opens the single-interface editor; two or more open the multi-edit
            // dialog with the interfaces sorted.
            int c = _tbl.getSelectedRowCount();
            if (c == 0) {
                throw new UIDException("You have not selected a port. Please select a row and click Edit.").
                        setTitle("Edit Loopback Interface Error");
            }
            if (c == 1) {
                Object[] vals = _tbl.getSelectedRowValue();
                // The first column holds the interface name, which is the model's lookup key.
                LoopBack loopback = (LoopBack) _im.getIntf((String) vals[0]);
                openEditDlg(loopback);
            } else { // more than one row selected
                int[] selectedRows = _tbl.getSelectedRows();
                SortedInterfacesVector selectedIntfs = new SortedInterfacesVector();
                for (int i = 0, l = selectedRows.length; i < l; i++) {
                    // Each row's name is looked up in the model; the cast to LoopBack below holds
                    // because the table is filled only from the model's loopback list.
                    Interface intf = _im.getIntf(_tbl._portNameCol.getVal(selectedRows[i]));
                    selectedIntfs.addElement(intf);
                }
                selectedIntfs.sort();
                LoopBack[] intfsArray = new LoopBack[selectedIntfs.size()];
                selectedIntfs.copyInto(intfsArray);
                openMultiEditDlg(intfsArray);
            }
        }

        void openEditDlg(LoopBack intf) {

            _editDlg = new LoopBackEditDlg(_device, _im, intf);
            _editDlg.open();
            int closeStatus = _editDlg.getAction();
            // Action 1 returns without a refresh, leaving the table as it was.
            if (closeStatus == 1) {
                return;
            }
            // Reselection uses the name from the dialog's result so the edited row stays selected
            // after the table is rebuilt.
            intf = _editDlg._loopback;
            _tbl.refresh();
            _tbl.setSelectedRow(_tbl._portNameCol, intf._name);
        }

        private void openMultiEditDlg(LoopBack[] intfs) {

            _multiEditDlg = new LoopBackMultiEditDlg(_im, intfs, _device);
            _multiEditDlg.open();
            int closeStatus = _multiEditDlg.getAction();

            if (closeStatus == 1) {
                return;
            }

            intfs = _multiEditDlg._intfs;

            _tbl.refresh();

            // Row indices are recomputed after the refresh, since the rebuild can reorder rows;
            // each edited name is mapped to its new index.
            int n = intfs.length;
            int[] rs = new int[n];
            for (int i = 0; i < n; i++) {
                rs[i] = _tbl._portNameCol.getRowIndex(intfs[i]._name);
            }

            _tbl.setSelectedRows(rs);

        }
    }

    
    class AddBtn extends StdButtonBD {


        LoopbackCreateDlg _createDlg;

        AddBtn() {
            super(ButtonType.ADD);
        }

        public void m$action() {
            // Passes true so the dialog commits the new loopback into the model on save, before
            // the table is refreshed below.
            _createDlg = new LoopbackCreateDlg(_device, _im, true);
            _createDlg.open();
            int closeStatus = _createDlg.getAction();

            if (closeStatus == 1) {
                return;
            }
            LoopBack loopback = _createDlg._loopback;

            _tbl.refresh();

            _tbl.setSelectedRow(_tbl._portNameCol, loopback._name);
        }
    }

    public class LoopbackTbl extends TableBD {

        public StringColumnBD _portNameCol;
        public StringColumnBD _descrCol, _aStatusCol, _oStatusCol,_helperAddressCol;
        public StringColumnBD _ipAddrCol;
        
        LoopbackTbl() {
            // Multi-interval selection is what makes the multi-edit path in EditBtn reachable.
            this._selectionMode = SelectionMode.MULTI_INTERVAL;
            _portNameCol = new StringColumnBD();
            _portNameCol.setLabel("Name");
            _portNameCol.setWidth("Loopback99");
            _portNameCol._options.incl(ColumnOption.SORTABLE);


            _descrCol = createStrCol("Description","123456789012345");
            
            _ipAddrCol = new StringColumnBD();
            _ipAddrCol.setLabel("IP Address / Mask");
            _ipAddrCol.setWidth("111.111.111.111 / 32");
            _ipAddrCol._options.incl(ColumnOption.SORTABLE);
            
            _aStatusCol = createStrCol("Admin Status","Admin Status");
            // Passing null leaves this column at its default width.
            _oStatusCol = createStrCol("Oper Status",null);
            _helperAddressCol = createStrCol("Helper IP Addresses", "255.255.255.255,255.255.255.255");
            this.add(_portNameCol);
            this.add(_descrCol);
            this.add(_ipAddrCol);
            this.add(_helperAddressCol);
            this.add(_aStatusCol);
            this.add(_oStatusCol);
        }

        private StringColumnBD createStrCol(String label, String width) {
            StringColumnBD strCol = new StringColumnBD();
            strCol.setLabel(label);
            if(width!=null) {
                strCol.setWidth(width);
            }
            strCol._options.incl(ColumnOption.SORTABLE);
            return strCol;
        }

        /**
         * Acts only when exactly one row is selected and then reuses the Edit button's
         * single-interface dialog.
         */
        public void m$action() throws Exception {
            int c = this.getSelectedRowCount();
            if (c == 1) {
                Object[] vals = _tbl.getSelectedRowValue();
                LoopBack loopback = (LoopBack) _im.getIntf((String) vals[0]);
                _editBtn.openEditDlg(loopback);
            }
        }

        public void refresh() {
            // Columns are cleared before being refilled so rows are not appended twice.
            clearAllCols();
            updateDataFromIM();
            super.refresh();
        }

        private void clearAllCols() {
            this._portNameCol.clear();
            this._descrCol.clear();
            this._aStatusCol.clear();
            this._oStatusCol.clear();
            this._ipAddrCol.clear();
            this._helperAddressCol.clear();
        }

        /**
         * Appends one value to every column per loopback in the same order, so row i of each
         * column describes li[i]; a new column needs both an append here and a clear in
         * clearAllCols.
         */
        private void updateDataFromIM() {
            LoopBack[] li = _im.getLoopBack();
            for (int i = 0; i < li.length; i++) {
                LoopBack intf = li[i];
                this._portNameCol.appVal(intf._name);
                this._descrCol.appVal(intf._description);
                this._aStatusCol.appVal(intf.getAdminStatus());
                this._oStatusCol.appVal(intf.getStatus());          
                this._ipAddrCol.appVal(intf.getPrimIpAddrMaskAsStr());
                this._helperAddressCol.appVal(intf.getHelperAddress());
            }

        }
    }
}

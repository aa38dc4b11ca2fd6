/*
 * Builds a panel with a table of the device's layer 2 VLANs from the VlanModel, with Add, Edit and
 * Delete buttons under it. Read-only VLANs are left out. Each refresh rebuilds the table's five
 * columns from the model and sorts them by VLAN ID. The table records the IDs of the selected rows
 * so it can select the same VLANs again when the panel is shown. Editing from the Edit button or
 * from the table's action handler first calls isVlanEditable, then opens the edit dialog. The
 * table and the Edit button reach each other and the model through the outer instance's fields.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.vlan;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.Env;
import com.cisco.nm.dice.pkgs.features.vlan.dm.Vlan;
import com.cisco.nm.dice.pkgs.features.vlan.dm.VlanModel;
import com.cisco.nm.dice.pkgs.features.vlan.dm.VlanStatusColumn;
import com.cisco.nm.dice.pkgs.features.vlan.dm.VlanType;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ColumnOption;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IntegerColumnBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.SelectionMode;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.dapi.UIDException;
import com.cisco.nm.uid.library.ButtonGroupBD;
import com.cisco.nm.util.Log;

import java.util.Vector;

public class Layer2VlansGrp extends GroupBD {
    public Device _device;
    VlanModel _vm;

    //Tables
    Layer2VlansTbl _tbl;
    
    //Buttons
    EditBtn _editBtn;
    
    //=================================================================
    public Layer2VlansGrp (Device device) {
        _device = device;
        // The model is looked up once, and every later refresh and edit reads VLAN data through
        // this field.
        _vm = (VlanModel)_device.lookupModel(VlanModel.class);

        GroupBD tblGrp = new GroupBD();
        tblGrp.setLabel("Layer 2 VLANs"); //$NON-NLS-1$

        _tbl = new Layer2VlansTbl();
        tblGrp.add(_tbl);

        setHelpTag("vlan_layer2"); //$NON-NLS-1$

        ButtonGroupBD btnGrp = new ButtonGroupBD(Orientation.HORIZONTAL);

        // Kept in a field because the table's action handler reuses its openEditDlg rather than
        // duplicating the dialog logic.
        _editBtn = new EditBtn();
        btnGrp.add(new ButtonBD[] {
            new AddBtn(device, _tbl, AddBtn.LAYER2_VLAN),
            _editBtn,
            new DeleteBtn(_tbl, device)
        });

        tblGrp.add(btnGrp);

        add(tblGrp);
    }
    
    //=================================================================
    class Layer2VlansTbl extends TableBD {
        IntegerColumnBD _vlanNoCol;
        StringColumnBD _vlanNameCol;
        StringColumnBD _vlanPortsCol;
        StringColumnBD _vlanTrunkPortsCol;
        VlanStatusColumn _vlanStatusCol;
        
        /**
         * Holds Integer VLAN IDs, not row indexes, because refresh rebuilds and re-sorts the rows,
         * so an old index could point at a different VLAN.
         */
        Vector _selectedVlans = new Vector();
        
        Layer2VlansTbl() {
            _selectionMode = SelectionMode.MULTI_INTERVAL;
            
            _vlanNoCol = new IntegerColumnBD();
            _vlanNoCol.setLabel ("VLAN ID"); //$NON-NLS-1$
            _vlanNoCol.setWidth("VLAN ID"); //$NON-NLS-1$
            _vlanNoCol._options.incl(ColumnOption.SORTABLE);

            _vlanNameCol = new StringColumnBD();
            _vlanNameCol.setLabel ("Name"); //$NON-NLS-1$
            _vlanNameCol.setWidth(" VLAN4096 "); //$NON-NLS-1$
            _vlanNameCol._options.incl(ColumnOption.SORTABLE);

            _vlanStatusCol = new VlanStatusColumn();
            _vlanStatusCol.setLabel ("Status"); //$NON-NLS-1$
            _vlanStatusCol.setWidth(" suspend "); //$NON-NLS-1$
            _vlanStatusCol._options.incl(ColumnOption.SORTABLE);

            _vlanPortsCol = new StringColumnBD();
            _vlanPortsCol.setLabel ("Access Ports"); //$NON-NLS-1$
            _vlanPortsCol._options.incl(ColumnOption.SORTABLE);

            _vlanTrunkPortsCol = new StringColumnBD();
            _vlanTrunkPortsCol.setLabel ("Trunk Ports"); //$NON-NLS-1$
            _vlanTrunkPortsCol._options.incl(ColumnOption.SORTABLE);

            add (_vlanNoCol);
            add (_vlanNameCol);
            add (_vlanStatusCol);
            add (_vlanPortsCol);
            add (_vlanTrunkPortsCol);
        }
        
        /**
         * Acts only when exactly one row is selected. With zero or several rows selected it
         * silently does nothing, unlike the Edit button, which reports an error in those cases.
         */
        public void m$action() throws Exception {
            int c = getSelectedRowCount ();
            if (c == 1) {
                int selectedRow = _tbl.getSelectedRow();
                Integer vlanNumber = _vlanNoCol.getVal(selectedRow);

                Vlan v = _vm.getVlan(vlanNumber);
                try {
                    // The return value is ignored. Only a thrown DiceException matters: it skips
                    // the dialog and is rethrown as a UIDException titled for the edit.
                    _vm.isVlanEditable(vlanNumber);
                    _editBtn.openEditDlg(v);
               }
                catch (DiceException ex) {
                    throw new UIDException("Edit VLAN Error", ex); //$NON-NLS-1$
                }
            }
        }

        /**
         * Reloads the rows from the model, then restores the selection recorded by g$onSelect.
         */
        public void g$onDisplay() throws java.lang.Exception {
            refresh();
            int l = _selectedVlans.size();
            
            if (l == 1) {
                Integer vlan = (Integer)_selectedVlans.elementAt(0);
                setSelectedRow(_vlanNoCol, vlan);
            }
            else if (l > 1) {
                int[]rs = new int[l];
                for (int i = 0; i < l; i++) 
                     rs[i] = _vlanNoCol.getRowIndex(_selectedVlans.elementAt(i));
                setSelectedRows(rs);
                
            }
        }
        
        /**
         * The columns are cleared before filling so new values are not appended after the old
         * ones. Sorting is done before super.refresh so the displayed rows come out in ID order.
         */
        public void refresh () {
            clearAllCols();
            updateDataFromVM();
            _vlanNoCol.sort(this, true);
            super.refresh();
        }

        private void clearAllCols() {
            _vlanNoCol.clear();
            _vlanNameCol.clear();
            _vlanStatusCol.clear();
            _vlanPortsCol.clear();
            _vlanTrunkPortsCol.clear();
        }

        private void updateDataFromVM() {
            Vlan[] vlans = _vm.getVlans();
            int count=0;
            for (int i=0; i<vlans.length; i++)
            {
                Vlan vlan = vlans[i];
                int vlanId = vlan._number;
                // Only VLANs that are not read-only and that the model types as layer2 get a row.
                // Any other VLAN adds nothing and is not counted.
                if (!vlan.isReadOnly() && (_vm.getVlanType(vlanId) == VlanType.layer2))
                {
                    // All five columns are appended in the same pass, so position n in every
                    // column describes the same VLAN.
                    _vlanNoCol.appVal(new Integer(vlan._number));
                    _vlanNameCol.appVal(vlan._name);
                    _vlanStatusCol.appVal(vlan._status);
                    _vlanPortsCol.appVal(_vm.getAccessPortsAsStr(vlanId));
                    _vlanTrunkPortsCol.appVal(_vm.getTrunkPortsAsStr(vlanId));
                    count++;
                }
            }
            // count equals the number of rows added and is only logged in verbose mode.
            if (Env.verbose)
                Log.println ("Total number of Layer2 Ethernet VLANs = " + count); //$NON-NLS-1$
        }

        public void g$onSelect() throws java.lang.Exception {
            int c = getSelectedRowCount ();
            // An empty selection returns before the clear, so the IDs from the last non-empty
            // selection are kept for g$onDisplay.
            if (c == 0) {
                return;
            }
            
            _selectedVlans.clear();
            
            if (c == 1) {
                int n = getSelectedRow();
                Integer vlanId = _vlanNoCol.getVal(n);
                _selectedVlans.addElement(vlanId);
            }
            else {
                int[] n = getSelectedRows();
                // Stores the VLAN ID at each selected row. For example, selecting rows 2 and 5
                // records the two IDs shown in those rows.
                for (int i = 0; i < c; i++) {
                    Integer vlanId = _vlanNoCol.getVal(n[i]);
                    _selectedVlans.addElement (vlanId);
                }
            }
 
        }

    }
        
    class EditBtn extends StdButtonBD {
        Layer2VlanEditDlg _editDlg;
        
        EditBtn() {
            super (ButtonType.EDIT);
        }
        
        public void m$action() throws Exception {
            int c = _tbl.getSelectedRowCount ();

            // Zero or several selected rows are rejected with a titled error before any model
            // lookup.
            if (c==0)
                throw new UIDException("You have not selected a VLAN. " + //$NON-NLS-1$
                                   "Please select a row and click Edit.").setTitle("Edit VLAN Error"); //$NON-NLS-1$ //$NON-NLS-2$
            
            if (c>1)
                throw new UIDException("You cannot edit multiple VLANs.").setTitle("Edit VLAN Error"); //$NON-NLS-1$ //$NON-NLS-2$
            
            int selectedRow = _tbl.getSelectedRow();
            Integer vlanNumber = _tbl._vlanNoCol.getVal(selectedRow);

            Vlan v = _vm.getVlan(vlanNumber);
            try {
                _vm.isVlanEditable(vlanNumber);
                openEditDlg(v);
            }
            catch (DiceException ex) {
                throw new UIDException("Edit VLAN Error", ex); //$NON-NLS-1$
            }
        }
        
        void openEditDlg(Vlan v) throws Exception {
            // A new dialog is built on every call, replacing any earlier one held in _editDlg.
            _editDlg = new Layer2VlanEditDlg(_device, v);
            _editDlg.open(); 
            int closeStatus = _editDlg.getAction();
            // Only a close status of 0 reloads the table from the model. Any other status leaves
            // the rows as they were.
            if (closeStatus == 0) {
                _tbl.refresh();
            }
            
            // Selects the edited VLAN by its ID, not by its old row index, since a reload may have
            // moved its row.
            _tbl.setSelectedRow(_tbl._vlanNoCol, new Integer(v._number));
        }
    }

}

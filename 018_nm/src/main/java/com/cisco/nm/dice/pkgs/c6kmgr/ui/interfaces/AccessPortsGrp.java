/*
 * Shows the device's layer-2 access ports in a sortable multi-select table, with an Edit/Reset
 * button row and a details group below it, all fed from the device's InterfaceModel. Each
 * selection change enables the buttons, stores the selected port names and either shows one port's
 * details or clears them. Edit opens a single-port or multi-port dialog, and unless it was
 * cancelled, the table is rebuilt from the model and the edited ports are reselected by name. On
 * redisplay the table reloads and restores the remembered selection, or selects the first row if
 * nothing was remembered.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.interfaces;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.L2Access;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.SortedInterfacesVector;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ColumnOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IntegerColumnBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.SelectionMode;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.dapi.UIDException;
import com.cisco.nm.uid.library.ButtonGroupBD;

import java.util.Vector;

public class AccessPortsGrp extends GroupBD
{
    public Device _device;
    
    InterfaceModel _im;
    AccessPortDetailsGrp _detailsGrp;
    AccessPortsTbl _tbl;
    EditBtn _editBtn;
    ButtonBD _resetBtn;
    ButtonGroupBD _btnGrp;

    /**
     * _im must be looked up before construct() runs, because the details group and the reset
     * button both receive it there.
     */
    public AccessPortsGrp(Device device) {
        _device = device;
        _im = (InterfaceModel) _device.lookupModel(InterfaceModel.class);
        construct();
        setHelpTag("ports_access");
    }

    /**
     * Order matters: the details group must exist before it is added at the bottom, and _tbl must
     * exist before constructBtns because ResetBtn is handed the table.
     */
    public void construct() {
        
        // Construct the details grp
        //
        constructDetailsGrp();
        
        // Construct the table
        //
        GroupBD tblGrp = new GroupBD();
        
        _tbl = new AccessPortsTbl();
        tblGrp.setLabel("Access Ports");
        tblGrp.add(_tbl);

        // Construct the buttons
        //
        constructBtns();
        tblGrp.add(_btnGrp);
        
        // A weighty of 0 with horizontal fill keeps the details group from taking extra vertical
        // height.
        tblGrp.add(_detailsGrp, new LayoutConstraints().setWeighty(0).setFill(FillType.HORIZONTAL));
        add(tblGrp);
    }
    
    void constructDetailsGrp() {
        _detailsGrp = new AccessPortDetailsGrp(_im);
    }
    
    /**
     * Both buttons start disabled; only g$onSelect enables them, when at least one row is
     * selected, and each table refresh disables them again.
     */
    private void constructBtns(){

	_resetBtn = new ResetBtn(_tbl, _device, _im);
        _resetBtn.setEnabled(false);
	_editBtn = new EditBtn();
        _editBtn.setEnabled(false);
        
	ButtonBD buttonList[] = {_editBtn, _resetBtn};
	_btnGrp = new ButtonGroupBD(Orientation.HORIZONTAL);
	_btnGrp.add(buttonList);	  
    }

    //--------------------------------------------------------------------------------------------
    
    class EditBtn extends StdButtonBD
    {
        AccessPortEditDlg _editDlg;
        AccessPortMultiEditDlg _multiEditDlg;
        
        EditBtn() {
            super(ButtonType.EDIT);
        }
        
        /**
         * Zero selected rows raises a UIDException as a titled error, one row opens the
         * single-port dialog, and several rows are gathered into a sorted L2Access array for the
         * multi-port dialog.
         */
        public void m$action() throws Exception {
            int c = _tbl.getSelectedRowCount();
            
            if (c == 0) {
                throw new UIDException("You have not selected a port. " +
                "Please select a row and click Edit.")
                .setTitle("Edit Access Port Error");
            }
            
            if (c == 1) {
                Object[] vals = _tbl.getSelectedRowValue();
                // Index 0 of the row value is the port name, because the name column is the first
                // one added to the table.
                L2Access ap = (L2Access) _im.getIntf((String)vals[0]);
                
                openEditDlg(ap);
            } else {
                

                    //return the selected rows
                
                int rows[] = _tbl.getSelectedRows();
                
                
                //store the selected rows in an interface vector object
                
                SortedInterfacesVector selectedIntfs = new SortedInterfacesVector();
                L2Access intf;
                int l = rows.length;
                
                for (int i = 0; i < l; ++i) {
                    // Each selected row index is mapped to its port name through the name column,
                    // and the name is then looked up in the model. The cast holds because the
                    // table is filled only from getAccessPorts.
                    intf = (L2Access)(_im.getIntf(_tbl._portNameCol.getVal(rows[i])));
                    
                    selectedIntfs.addElement(intf);
                    
                }
                
                //convert interface vector to an L2Access array
                
                selectedIntfs.sort();
                // The array is sized from the vector so that copyInto fills it exactly.
                L2Access[] intfsArray = new L2Access[selectedIntfs.size()];
                selectedIntfs.copyInto(intfsArray);
                
                // and open edit dialog
                
                openMultiEditDlg(intfsArray);
            }
            
        }
        
        // call the single port edit dialog
        void openEditDlg(L2Access intf) {
            // A new dialog is built for every edit and kept in the field, replacing the one from
            // the previous edit.
            _editDlg = new AccessPortEditDlg(_im, intf, _device);
            
            
            _editDlg.open();
            int closeStatus = _editDlg.getAction();
            
            // If cancel was pressed, then close the dialog
            //
            if (closeStatus == 1) {
                return;
            }
            
            // get commited interface from dialog
            
            intf = _editDlg._ap;
            
            // refresh clears and rebuilds every column, so the edited port is reselected by the
            // name the dialog returns and its details are shown again.
            _tbl.refresh();
            _tbl.setSelectedRow(_tbl._portNameCol, intf._name);
            _tbl.updateDetailsGrp(intf._name);
            
        }
        
        //--------------------------------------------------------------------------------------------
        
        // call the multiport edit dialog
        private void openMultiEditDlg(L2Access[] intfs) {
            _multiEditDlg = new AccessPortMultiEditDlg(_im, intfs, _device);
            _multiEditDlg.open();            
            
            int closeStatus = _multiEditDlg.getAction();
            
            // If cancel was pressed, then close the dialog
            //
            if (closeStatus == 1) {
                return;
            }
            
            // The dialog's own array is used, so the ports it committed are the ones reselected.
            intfs = _multiEditDlg._intfs;
            
            _tbl.refresh();
            
            int n = intfs.length;
            int rs[] = new int[n];
            for (int i = 0; i < n; ++i) {
                // Each edited port name is mapped to its row index in the freshly rebuilt table,
                // whose order can differ from before.
                rs[i] = _tbl._portNameCol.getRowIndex(intfs[i]._name);
            }

            _tbl.setSelectedRows(rs);
            // Several rows end up selected, so the details are cleared, matching how g$onSelect
            // treats a multi-row selection.
            _tbl.clearDetailsGrp();
        }
    }

    //--------------------------------------------------------------------------------------------

    class AccessPortsTbl extends TableBD
    {
        
        SortableIntfCol _portNameCol;
        StringColumnBD _descrCol;
        StringColumnBD _hwTypeCol;
        StringColumnBD _aStatusCol;
        StringColumnBD _oStatusCol;
        IntegerColumnBD _accessVlanCol;
        
        /**
         * Holds port names rather than row indices, so the selection can be found again after the
         * rows are rebuilt and reordered.
         */
        Vector _selectedIntfNames = new Vector();
        
        AccessPortsTbl() {

            // Multi-interval mode allows non-adjacent ports to be selected together for the
            // multi-port edit.
            _selectionMode = SelectionMode.MULTI_INTERVAL;
            
            _portNameCol = new SortableIntfCol();            
            _portNameCol.setLabel("Name");
            // The column width is sized from a padded sample port name rather than a number.
            _portNameCol.setWidth(" " + "FastEthernet3/20" + " ");
            
            // A null width leaves the description column at its default width.
            _descrCol = createStrCol("Description", null);
	    _hwTypeCol = createStrCol("Hardware Type", " " + "10/100BaseTx"  + " ");
            _aStatusCol = createStrCol("Admin Status", "Admin Status");
            _oStatusCol = createStrCol("Oper Status", "Oper Status");
        
            _accessVlanCol = new IntegerColumnBD();
            _accessVlanCol._options.incl(ColumnOption.SORTABLE);
            _accessVlanCol.setLabel("Access VLAN");
            _accessVlanCol.setWidth("Access VLAN");
            
            _accessVlanCol._options.incl(ColumnOption.SORTABLE);
            
            
            
            // The order of the add calls sets the column order: name first, which m$action relies
            // on, and hardware type last, even though it is created earlier.
            add(_portNameCol);
            add(_descrCol);
            add(_aStatusCol);
            add(_oStatusCol);
            add(_accessVlanCol);
            add(_hwTypeCol);

        }
        
        private StringColumnBD createStrCol(String label, String width)  {
            StringColumnBD strCol = new StringColumnBD();
            strCol.setLabel(label);
            if (width != null) {
                strCol.setWidth(width);
            }
            strCol._options.incl(ColumnOption.SORTABLE);
            return strCol;
        }
        
        /**
         * A table action opens the edit dialog only when exactly one row is selected; with zero or
         * several rows it does nothing.
         */
        public void m$action() throws Exception {
            // Open the edit dialog for a single selected row
            //
            int c = getSelectedRowCount();
            
            if (c == 1) {
                Object[] vals = _tbl.getSelectedRowValue();
                L2Access ap = (L2Access) _im.getIntf((String)vals[0]);
                    
                _editBtn.openEditDlg(ap);
            }
        }
        
        /**
         * Example: if Fa3/1 and Fa3/2 were remembered and Fa3/2 is no longer an access port, its
         * index is negative and it is skipped. Only Fa3/1 is then selected and its details are
         * shown. If no remembered name survives, nothing is selected and the details group is left
         * as it was.
         */
        public void g$onDisplay() throws Exception {            
            refresh();
            
            // Restore previously selected rows
            //
            int l = _selectedIntfNames.size();
            
            if (l == 0) {
                
                // nothing was selected before
                
                int len = _portNameCol.length();
                
                if (len > 0) {
                    
                    // select the first row and update details
                    
                    setSelectedRow(0);
                    updateDetailsGrp(_portNameCol.getVal(0));
                }
            } else {
                Vector v = new Vector();
                for (int i = 0; i < l; ++i) {
                    String intfName = (String) _selectedIntfNames.elementAt(i);
                    int index = _portNameCol.getRowIndex(intfName);
                    if (index >= 0) {
                        v.addElement(new Integer(index));
                    }
                }
                int vs = v.size();
                if (vs > 0) {
                    // There is actually something to select
                    int rs[] = new int[vs];
                    for (int i = 0; i < vs; ++i) {
                        rs[i] = ((Integer)v.elementAt(i)).intValue();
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
        
        /**
         * The columns are cleared before the model is read, because appVal appends; without
         * clearing, each refresh would duplicate every row.
         */
        public void refresh() {
            
            // Disable buttons while we do the refresh
            //
            _editBtn.setEnabled(false);
            _resetBtn.setEnabled(false);
            clearAllCols();
            updateDataFromIM();
            
            super.refresh();   
        }
        
        private void clearAllCols() {
            // This method clears all column data prior to updating
            // them from InterfaceModel.
            
            _portNameCol.clear();
            
            _descrCol.clear();
            
            _hwTypeCol.clear();
            _aStatusCol.clear();
            _oStatusCol.clear();
            _accessVlanCol.clear();
        }
        
        /**
         * Each port appends exactly one value to every column in the same loop, which keeps the
         * rows aligned across columns. The access VLAN is boxed as an Integer for the integer
         * column.
         */
        private void updateDataFromIM() {
            // This method updates the access port table cols from
            // InterfaceModel
            L2Access[] intfs = _im.getAccessPorts();
            
            for (int i = 0; i < intfs.length; ++i) {
                L2Access intf = intfs[i];
                
                _portNameCol.appVal(intf._name);
                _descrCol.appVal(intf._description);
                _hwTypeCol.appVal(intf._hwType);
                _aStatusCol.appVal(intf.getAdminStatus());
                _oStatusCol.appVal(intf.getStatus());
                _accessVlanCol.appVal(new Integer(intf._accessVlan));

            }
        }
        
        /**
         * Looks the port up again by name, so the details come from the model's current object
         * rather than from the table text.
         */
        void updateDetailsGrp(String intfName) {
            L2Access intf = (L2Access)_im.getIntf(intfName);
            _detailsGrp.updateDetailsGrp(intf);
        }
        
        /**
         * An empty selection returns before _selectedIntfNames is cleared, so the last non-empty
         * selection is still there for g$onDisplay to restore.
         */
        public void g$onSelect() throws Exception {
            // Update details grp on selected port
            //
            int c = getSelectedRowCount();
            if (c == 0) {
                _editBtn.setEnabled(false);
                _resetBtn.setEnabled(false);
                return;
            }
            _editBtn.setEnabled(true);
            _resetBtn.setEnabled(true);
            
            // Save selected interface names in _selectedIntfNames.
            // This must be done every time the selection changes.
            //
            _selectedIntfNames.clear();
            // With one row, its name is stored and its details are shown. With several rows, all
            // their names are stored and the details are cleared, because one details group cannot
            // show more than one port.
            if (c == 1) {
                int n = this.getSelectedRow();
                String intfName = _portNameCol.getVal(n);
                _selectedIntfNames.addElement(intfName);
                updateDetailsGrp(intfName);
            } else {
                int n[] = this.getSelectedRows();
                for (int i = 0; i < c; ++i) {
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

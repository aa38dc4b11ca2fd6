/*
 * Shows the SVIs configured on the MSFC blade in one slot as a table, with one row per SVI, and
 * lets the user add, edit or delete them. The constructor looks up the services and VLAN models,
 * waits for the VLAN model to be constructed, and resolves the MSFC blade; `constructUI` then
 * builds the table, its rows and the buttons. VLAN names come from the VLAN model, and an SVI
 * whose VLAN the model lacks gets a warning icon and sets `_misconfigFound`, which controls
 * whether the warning label is shown. Each dialog action that changes data ends in
 * `refreshFromDataModel`, which clears and rebuilds the whole table from the blade and model.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Blade;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KMSFC;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KVPN;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.ServiceType;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Services;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.SVI;
import com.cisco.nm.dice.pkgs.features.vlan.dm.Vlan;
import com.cisco.nm.dice.pkgs.features.vlan.dm.VlanModel;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ColumnOption;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.ImgTxt;
import com.cisco.nm.uid.base.ImgTxtColumnBD;
import com.cisco.nm.uid.base.IntegerColumnBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.SelectionMode;
import com.cisco.nm.uid.base.StdGroupButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.library.ButtonGroupBD;
import com.cisco.nm.util.Log;

/**
 * MSFCVlan Table Page, used to display and edit vlans on the msfc.
 */
public class MSFCVlanTable extends GroupBD {
    /**
     * MSFC blade for `_slotNumber`, resolved once in the constructor; every read and delete of
     * SVIs goes through it.
     */
    C6KMSFC _msfc;
    private int _slotNumber;
    private Device _device;
    TableBD _vlanTable;
    IntegerColumnBD _vlanColumn;
    ImgTxtColumnBD _errorCondition;
    StringColumnBD _vlanName, _ipAddrColumn, _maskColumn, _statusColumn;
    /**
     * VLAN model used to look up the name of each SVI's VLAN; a null lookup marks the row as
     * misconfigured.
     */
    VlanModel _vModel;
    ButtonBD _createBtn, _editBtn, _deleteBtn;
    private String _title=null;
    /**
     * Index of the VLAN ID column; it is 1 because `constructTable` adds the error-icon column
     * first.
     */
    private final static int VLAN_COL_ID = 1;
    /**
     * Warning label under the table; its text is changed by row selection and reset on refresh.
     */
    LabelBD _error;
    /**
     * Set by `populateSVIs` when any SVI's VLAN is missing from the VLAN model; reset to false at
     * the start of each refresh.
     */
    boolean _misconfigFound = false;

    public MSFCVlanTable(int slotNumber, Device device, String title) {
        _slotNumber = slotNumber;
        _device = device;
        Services services = (Services) _device.lookupModel(Services.class);
        try {
            _vModel = (VlanModel) _device.lookupModel(VlanModel.class);
            // Blocks until the VLAN model is constructed so that name lookups during the first
            // population see its data; a failure in lookup or wait is only logged and construction
            // continues.
            _vModel.waitForState(ModelState.CONSTRUCTED);
        }catch(Exception tex){
            Log.printStackTrace(tex);
        }
        _msfc = (C6KMSFC) services.getSvcBlade(slotNumber, ServiceType.MSFC);
        _title = title;
        // Order matters: `constructUI` creates the Edit and Delete buttons, so `setDlgButtonState`
        // can only run after it, or it would dereference null button fields.
        constructUI();
        setDlgButtonState(false);
    }


    private void constructUI() {
        // Selection in the table updates the label and buttons, and the table's action hook opens
        // the same edit dialog as the Edit button.
        _vlanTable =  new TableBD() {
            public void g$onSelect() throws Exception{
                tableRowSelected();
            }

            public void m$action() {
                onEdit();
            }
        };
        // Multi-interval selection lets Delete remove several SVIs in one confirmation.
        _vlanTable._selectionMode = SelectionMode.MULTI_INTERVAL;
        constructTable();
        performLayout();
    }

    /**
     * Sets the label text from the first selected row: "Misconfigured VLAN" if the model has the
     * VLAN, otherwise "VLAN does not exist on Supervisor". Selecting two or more rows turns off
     * only Edit and leaves Delete as it was; a single row enables both.
     */
    private void tableRowSelected() {
        if (Descr.debugTopo)
            Log.println("Table row is seleted");
        int selRow = _vlanTable.getSelectedRow();
        // -1 means nothing is selected; buttons and label are then left unchanged.
        if (selRow == -1)
            return;
        // The VLAN ID cell holds an Integer, which is turned into a string and parsed back into an
        // int for the model lookup.
        String vlan = ((Integer)_vlanTable.getValueAt(selRow,VLAN_COL_ID)).toString();
        int vlanID = new Integer(vlan).intValue();
        Vlan vlanData = _vModel.getVlan(vlanID);
        if (vlanData != null)
            _error.setText("Misconfigured VLAN");
        else
            _error.setText("VLAN does not exist on Supervisor");
        int[] selRows = _vlanTable.getSelectedRows();
        if (selRows != null) {
            if (selRows.length > 1) {
                _editBtn.setEnabled(false);
            } else
                setDlgButtonState(true);
        }
    }

    private void performLayout() {
        add(_vlanTable);
        add(constructLowerGroup());
    }

    /**
     * Builds the horizontal row below the table with the warning label and the button panel; a
     * vertical weight of zero keeps the table taking the spare height.
     */
    public GroupBD constructLowerGroup() {
        GroupBD lowerGroup =  new GroupBD() {
                                  public void adjustConstraints() {
                                      _layoutConstraints.setWeighty(0.0);
                                  }
                              };
        _error = new LabelBD();
        _error.setImage(Descr.getInstance().getResource("images/warning10.gif"));
        _error.setText("Misconfigured VLAN");
        lowerGroup._layoutMode = Orientation.HORIZONTAL;
        lowerGroup.add(_error);
        // At first construction `constructTable` has already run inside `constructUI`, so the flag
        // reflects the current SVIs.
        if (!_misconfigFound)
            _error.setVisible(false);
        lowerGroup.add(constructButtonPanel());
        return lowerGroup;
    }

    /**
     * Adds the columns in a fixed order (error icon, VLAN ID, name, IP, mask, admin status) that
     * `VLAN_COL_ID` depends on, then fills the rows. It runs at construction and again on every
     * refresh after the table is cleared, each time creating new column objects.
     */
    private void constructTable() {
        _vlanTable.setTitle("SVI(s) on " + _title);
        _errorCondition = new ImgTxtColumnBD();
        _errorCondition.setLabel("");
        _errorCondition.setWidth("12345");
        _vlanColumn = new IntegerColumnBD();
        _vlanColumn.setLabel("VLAN ID");
        _vlanColumn._options.incl(ColumnOption.SORTABLE);
        _vlanName = new StringColumnBD();
        _vlanName.setLabel("VLAN Name");
        _vlanName._options.incl(ColumnOption.SORTABLE);
        _ipAddrColumn = new StringColumnBD();
        _ipAddrColumn.setLabel("IP Address");
        _maskColumn = new StringColumnBD();
        _maskColumn.setLabel("Mask");
        _statusColumn = new StringColumnBD();
        _statusColumn.setLabel("Admin Status");
        _vlanTable.add(_errorCondition);
        _vlanTable.add(_vlanColumn);
        _vlanTable.add(_vlanName);
        _vlanTable.add(_ipAddrColumn);
        _vlanTable.add(_maskColumn);
        _vlanTable.add(_statusColumn);
        populateSVIs();
    }

    /**
     * Appends one value per SVI to each data column, so the row index equals the SVI's index in
     * the array. The icon column is only set at that index when the VLAN is missing. For example,
     * with SVIs for VLANs 10 and 20 and only VLAN 10 in the model, row 1 gets the icon and an
     * empty name, and `_misconfigFound` becomes true. An empty SVI array returns early, leaving
     * the table empty.
     */
    private void populateSVIs(){
        SVI[] sviList = _msfc.getSVIs();
        if (Descr.debugTopo)
            Log.println("SVI count is " + sviList.length);
        if (sviList.length==0)
            return;
        for (int count=0; count< sviList.length; count++){
            int vlan = sviList[count].getVlanId();
            _vlanColumn.appVal(new Integer(vlan));
            Vlan vlanData = _vModel.getVlan(vlan);
            if (vlanData != null)
                _vlanName.appVal(vlanData._name);
            else{
                _vlanName.appVal("");

                // mark SVIs whose VLAN is missing on the supervisor
                ImgTxt img = new ImgTxt(Descr.getInstance().getResource("images/warning10.gif"));
                _errorCondition.setVal(count, img);
                _errorCondition.setToolTip(count, "VLAN does not exist on Supervisor");

                _misconfigFound = true;
            }
            _ipAddrColumn.appVal(sviList[count].getPrimIpAddrAsStr());
            _maskColumn.appVal(sviList[count].getPrimIpMaskAsStr());
            _statusColumn.appVal(sviList[count].getAdminStatus());
        }
    }

    /**
     * Restores the label text that row selection may have changed, then clears the flag and
     * rebuilds all rows. Edit and Delete are disabled because the rebuild drops the selection, and
     * the label is shown only if a missing VLAN was found again.
     */
    private void refreshFromDataModel(){
        _error.setText("Misconfigured VLAN");
        _misconfigFound = false;
        _vlanTable.clear();
        constructTable();
        _vlanTable.refresh();
        setDlgButtonState(false);
        _error.setVisible(_misconfigFound);
    }

    /**
     * Opens the create dialog; an action code of 0 is treated as a change, so the table is
     * reloaded and the row for the new VLAN is selected with both buttons enabled.
     */
    private void onAdd(){
        SVICreateDlg createDlg = new SVICreateDlg(_msfc, _device);
        createDlg.open();
        if (createDlg.getAction() == 0){
            refreshFromDataModel();
            _vlanTable.setSelectedRow(_vlanColumn, new Integer(createDlg.getVLAN()));
            setDlgButtonState(true);
        }
    }

    /**
     * Edits the SVI of the first selected row; after an action code of 0 the table is reloaded and
     * the edited VLAN is reselected. Both buttons end up enabled whatever the dialog returned.
     */
    private void onEdit(){
        int selRow = _vlanTable.getSelectedRow();
        if (selRow == -1)
            return;
        String vlan = ((Integer)_vlanTable.getValueAt(selRow,VLAN_COL_ID)).toString();
        if (Descr.debugTopo)
            Log.println("Selected VLAN is " + vlan);
        int vlanID = new Integer(vlan).intValue();
        SVIEditDlg editDlg = new SVIEditDlg(_msfc, vlanID);
        editDlg.open();
        if (editDlg.getAction() == 0){
            refreshFromDataModel();
            _vlanTable.setSelectedRow(_vlanColumn, new Integer(editDlg.getVLAN()));
        }
        setDlgButtonState(true);
    }

    /**
     * Deletes the SVIs of all selected rows after a yes/no question. For each row it first asks
     * every VPN blade to validate removing the VLAN if that VLAN is its inside or outside VLAN,
     * then validates and deletes the SVI through the MSFC blade. A DiceException from any check
     * stops the loop, so SVIs of earlier rows stay deleted, and it reaches the Delete button
     * handler, which shows its message.
     */
    private void onDelete() throws DiceException {
        StringBuffer message = new StringBuffer("Are you sure you want to delete the selected SVI(s)?");
        int returnVal = UIDMessageDialog.showErrorDialog(UIDMessageDialog.QUESTION, getEngineIf().getMainFrame(),
            "Delete SVI Warning", message.toString());
        if (returnVal == UIDMessageDialog.YES_CLICKED) { //OK is pressed
            int[] selRows = _vlanTable.getSelectedRows();
            // With no rows selected, the confirmation is still shown but nothing is deleted.
            if (selRows == null || selRows.length == 0)
                return;
            String[] vlans = new String[selRows.length];
            for (int count=0; count < selRows.length; count++){
                vlans[count] = ((Integer)_vlanTable.getValueAt(selRows[count],VLAN_COL_ID)).toString();
                SVI delSVI = _msfc.getSVI(Integer.valueOf(vlans[count]));
                Blade[] vpnModules = _msfc.getServices().getSvcBlades(ServiceType.VPN);
                if (vpnModules != null){
                    for (int vpnCount=0; vpnCount<vpnModules.length; vpnCount++){
                        C6KVPN vpn = (C6KVPN) vpnModules[vpnCount];
                        Integer vlanVal = (Integer) _vlanTable.getValueAt(selRows[count], VLAN_COL_ID);
                        if (vpn.isInside(vlanVal))
                            vpn.validateRemoveAllowedInsideVlan(vlanVal);
                        else if (vpn.isOutside(vlanVal))
                            vpn.validateRemoveAllowedOutsideVlan(vlanVal);
                    }
                }
                // A VLAN with no matching SVI on the blade is skipped and only logged in debug
                // mode.
                if (delSVI != null){
                    _msfc.validateDeleteSVI(delSVI);
                    _msfc.deleteSVI(delSVI);
                }else if (Descr.debugTopo)
                    Log.println("Got a null SVI from data model");
            }
            int selectedRow = selRows[selRows.length - 1];
            int maxRow = _vlanTable.getRowCount() - 2;
            // Reloads after all deletions so removed rows disappear and the misconfiguration flag
            // is recomputed.
            refreshFromDataModel();
            setDlgButtonState(false);
        }
    }

    /**
     * Only Edit and Delete are toggled; Add stays enabled in every state.
     */
    private void setDlgButtonState(boolean enableFlag){
        _editBtn.setEnabled(enableFlag);
        _deleteBtn.setEnabled(enableFlag);
    }

    /**
     * Builds the Add, Edit and Delete buttons, each forwarding to its handler; only Delete catches
     * a DiceException and shows it in an error dialog.
     */
    private GroupBD constructButtonPanel() {
        ButtonGroupBD buttonPanel = new ButtonGroupBD(Orientation.HORIZONTAL);
        _createBtn = new StdGroupButtonBD(ButtonType.ADD) {
                         public void m$action() {
                             onAdd();
                         }
                     };
        _editBtn = new StdGroupButtonBD(ButtonType.EDIT) {
                       public void m$action() {
                           onEdit();
                       }
                   };
        _deleteBtn = new StdGroupButtonBD(ButtonType.DELETE) {
                         public void m$action() {
                             try {
                                 onDelete();
                             }catch(DiceException ex){
                                 UIDMessageDialog.showErrorDialog(
                                     UIDMessageDialog.ERROR, getEngineIf().getMainFrame(),
                                     "Delete SVI Error", ex.getMessage());
                             }
                         }
                     };
        ButtonBD[] buttonList = new ButtonBD[3];
        buttonList[0] = _createBtn;
        buttonList[1] = _editBtn;
        buttonList[2] = _deleteBtn;
        buttonPanel.add(buttonList);
        return buttonPanel;
    }

    /**
     * Rebuilds the table from the models each time the page is displayed, so changes made
     * elsewhere show up.
     */
    public void g$onDisplay() {
        refreshFromDataModel();
    }
}

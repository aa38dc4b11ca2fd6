/*
 * Shows the firewall interfaces of a firewall module or context in a table, with a warning label
 * and Add, Edit and Delete buttons, and keeps the rows in step with the model. construct must run
 * before any other method that touches the table, columns or buttons, since it creates them. Rows
 * come from _fwsm.getFwInterfaces(). Each row's VLAN is checked against the supervisor VLAN model
 * and the module's VLAN assignment, and flagged VLAN IDs are gathered in _errSet, which decides
 * whether the warning label is shown. A blade change only marks the data dirty, and the table
 * rebuilds itself the next time it is displayed. Add, edit and delete update rows, re-sort by VLAN
 * ID and then tell the registered FwIntChangeListeners.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.firewall;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Blade;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.BladeChangeListener;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KFWSM;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.FwContext;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.FwIntChangeListener;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.FwInterface;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ColumnOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.ImgTxt;
import com.cisco.nm.uid.base.ImgTxtColumnBD;
import com.cisco.nm.uid.base.IntegerColumnBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.SelectionMode;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.library.ButtonGroupBD;
import com.cisco.nm.util.IntSet;
import com.cisco.nm.util.Log;

import java.util.Enumeration;
import java.util.Vector;

public class FwIntTable implements BladeChangeListener {
    TableBD _table;
    IntegerColumnBD _vlan;
    StringColumnBD _vlanName;
    ImgTxtColumnBD _errorCondition;
    StringColumnBD _intName;
    StringColumnBD _ipAddMask;
    StringColumnBD _secLevel;

    LabelBD _error;

    StdButtonBD _add = null;
    StdButtonBD _edit = null;
    StdButtonBD _delete = null;
    GroupBD _legend = null;

    C6KFWSM _fwsm;
    Device _device;
    /**
     * VLAN IDs of the rows that currently carry a warning; updateError shows the warning label
     * only while this set is non-empty.
     */
    IntSet _errSet = new IntSet();
    /**
     * Set by bladeChange and cleared in g$onDisplay after the rows have been rebuilt.
     */
    boolean _dmDirty = false;


    /**
     * For a context, the listener is registered on its parent module from getFWSM(), so changes to
     * that module mark this table dirty.
     */
    public FwIntTable(C6KFWSM fwsm, Device device){
        _fwsm = fwsm;
        _device = device;

        if ( _fwsm instanceof FwContext ) {
            FwContext con = (FwContext)_fwsm;
            if( Descr.service )
                Log.println("Adding blade change listener");
            con.getFWSM().addChangeListener( this );
        } else {
            if( Descr.service )
                Log.println("Adding blade change listener");
            _fwsm.addChangeListener(this);
        }
    }


    /**
     * Listeners are called in the order they were added; a listener added twice is called twice.
     */
    private transient Vector _fwIntChangeListenerVec = new Vector();

    public void addFwIntChangeListener( FwIntChangeListener l) {
        _fwIntChangeListenerVec.addElement(l);
    }

    /**
     * Called only after a confirmed add, once for each listener.
     */
    void notifyAdd(FwInterface fwInt) {

        Enumeration e = _fwIntChangeListenerVec.elements();

        while (e.hasMoreElements()) {
            FwIntChangeListener l = (FwIntChangeListener) e.nextElement();
            l.intAdded(fwInt);
        }
    }

    void notifyEdit(FwInterface fwInt){
        Enumeration e = _fwIntChangeListenerVec.elements();

        while (e.hasMoreElements()) {
            FwIntChangeListener l = (FwIntChangeListener) e.nextElement();
            l.intEdited(fwInt);
        }
    }

    void notifyDelete(FwInterface fwInt){
        Enumeration e = _fwIntChangeListenerVec.elements();

        while (e.hasMoreElements()) {
            FwIntChangeListener l = (FwIntChangeListener) e.nextElement();
            l.intDeleted(fwInt);
        }
    }

    /**
     * Does not redraw; the reload waits until the table is next displayed.
     */
    public void bladeChange(Blade blade) {
        if( Descr.service )
            Log.println("blade change detected");
        _dmDirty = true;
    }

    /**
     * Does nothing before construct has created the table.
     */
    public void setTableTitle(String str) {
        if (_table == null)
            return;
        _table.setTitle(str);
    }

    /**
     * Columns and the lower group must exist before readData, because addRow writes into the
     * columns and updateError uses _error.
     */
    public GroupBD construct(boolean showGroupTitle) {

        GroupBD group = new GroupBD();

        /* Make sure the context is fully populated before reading its interfaces */

        if ( _fwsm instanceof FwContext) {
            FwContext fwCon = (FwContext)_fwsm;

            if (!fwCon.isFullyPopulated())
                fwCon.forcePopulation();
        }

        if (showGroupTitle) {
            group.setHelpTag("fwsm_int_view");
            group.setLabel("Interfaces");
        }

        _table = new TableBD() {

            public void g$onSelect() {
                // With no selection, Edit and Delete are disabled and the label falls back to its
                // generic text.
                if (_table.getSelectedRow() == -1){
                    _delete.setEnabled(false);
                    _edit.setEnabled(false);
                    _error.setText("Misconfigured VLAN\n");
                    return;
                }

                _delete.setEnabled(true);
                // Edit stays enabled only for a single selected row, because editFwInt works on
                // getSelectedRow alone.
                if (_table.getSelectedRowCount() > 1)
                    _edit.setEnabled(false);
                else
                    _edit.setEnabled(true);

                int vlanID;

                // With several rows selected, the label shows the message for the row returned by
                // getSelectedRow.
                vlanID = _vlan.getVal(getSelectedRow());

                String errStr = getErrString(vlanID);
                // An empty string means the VLAN passed both checks; the label then shows its
                // generic text, visible only while _errSet is non-empty.
                if (errStr.length() != 0)
                    _error.setText(errStr);
                else
                    _error.setText("Misconfigured VLAN\n");

            }


            // The table's own action runs the same edit path as the Edit button.
            public void m$action() {
                editFwInt();
            }

            public void g$onDisplay() {
                if(Descr.service)
                    Log.println("onDisplay called");
                if(_dmDirty) {
                    clearRows();
                    // A fresh set stops VLAN IDs from rows that are gone from keeping the warning
                    // label visible.
                    _errSet = new IntSet();

                    readData();
                    _dmDirty = false;
                    _vlan.sort(this, true);
                    refresh();
                }
            }
        };

        // Multi-interval selection lets deleteFwInt remove several rows at once.
        _table._selectionMode = SelectionMode.MULTI_INTERVAL;

        _errorCondition = new ImgTxtColumnBD();
        _errorCondition.setLabel("");
        // Width strings here are sample text that sets the column width, not content.
        _errorCondition.setWidth("12345");

        _table.add(_errorCondition);

        _vlan = new IntegerColumnBD();
        _vlan.setLabel("VLAN ID");
        _vlan.setWidth("VLAN ID ");
        _vlan._options.incl(ColumnOption.SORTABLE);
        _table.add(_vlan);

        _vlanName = new StringColumnBD();
        _vlanName.setLabel("VLAN Name");
        _table.add(_vlanName);

        _intName = new StringColumnBD();
        _intName.setLabel("Interface Name");
        _table.add(_intName);

        // The IP column exists only when the module allows addresses on interfaces; addRow tests
        // the same condition because _ipAddMask stays null otherwise.
        if ( _fwsm.isIPAddressAllowedOnInt() ) {
            _ipAddMask = new StringColumnBD();
            _ipAddMask.setLabel("IP Address / Mask");
            _ipAddMask.setWidth("IP Address / Mask");
            _table.add(_ipAddMask);
        }

        _secLevel = new StringColumnBD();
        _secLevel.setLabel("Security Level");
        _secLevel.setWidth("IP Address / Mask");
        _table.add(_secLevel);

        group.add(_table);

        group.add(constructLowerGroup());

        readData();

        // The initial rows follow the array order from the model and are sorted here by VLAN ID.
        _vlan.sort(_table, true);

        return group;
    }


    public TableBD getTableBD() { return _table; }
    public GroupBD getLegendGroupBD() { return _legend; }

    /**
     * Lays out one row: the warning label on the left, stretching across, and the button group on
     * the right at its natural size.
     */
    GroupBD constructLowerGroup() {
        GroupBD labelGroup = new GroupBD();

        _legend = new GroupBD() {
            // A zero vertical weight keeps the legend from taking extra height away from the
            // table.
            public void adjustConstraints() {
                _layoutConstraints.setWeighty(0.0);
            }
        };

        _error = new LabelBD();

        String imageURL = "images/warning10.gif";
        _error.setImage(Descr.getInstance().getResource(imageURL));
        _error.setText("Misconfigured VLAN\n");
        _error.setWidth("Misconfigured VLANXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX");

        _legend._layoutMode = Orientation.HORIZONTAL;
        labelGroup.add(_error, new LayoutConstraints()
                       .setGridx(0).setGridy(0)
                       .setGridwidth(1).setGridheight(1)
                       .setWeightx(1.0).setWeighty(0.0)
                       .setAnchor(AnchorType.NORTHWEST)
                       .setFill(FillType.HORIZONTAL));

        _legend.add(labelGroup, new LayoutConstraints()
                    .setGridx(0).setGridy(0)
                    .setGridwidth(1).setGridheight(1)
                    .setWeightx(1.0).setWeighty(0.0)
                    .setAnchor(AnchorType.NORTHWEST)
                    .setFill(FillType.HORIZONTAL));

        _legend.add(constructButtonsGroup(), new LayoutConstraints()
                    .setGridx(1).setGridy(0)
                    .setGridwidth(1).setGridheight(1)
                    .setWeightx(0.0).setWeighty(0.0)
                    .setAnchor(AnchorType.NORTHEAST)
                    .setFill(FillType.NONE));

        return _legend;
    }

    /**
     * Edit and Delete start disabled and are enabled by g$onSelect once rows are selected.
     */
    ButtonGroupBD constructButtonsGroup() {

        _add = new StdButtonBD(ButtonType.ADD){
            public void m$action(){
                addFwInt();
            }
        };

        _add.setLabel("Add");

        _edit = new StdButtonBD(ButtonType.EDIT){
            public void m$action(){
                editFwInt();
            }
        };

        _edit.setLabel("Edit");
        _edit.setEnabled(false);
        _delete = new StdButtonBD(ButtonType.DELETE){
            public void m$action(){
                deleteFwInt();
            }
        };

        _delete.setLabel("Delete");
        _delete.setEnabled(false);

        ButtonBD buttons[] = { _add, _edit, _delete };

        ButtonGroupBD buttonGroup = new ButtonGroupBD(Orientation.HORIZONTAL);
        buttonGroup.add(buttons);

        return buttonGroup;
    }

    /**
     * Each row index equals the interface's index in the model array; a null array leaves the
     * table empty but still updates the warning label.
     */
    void readData() {
        if( Descr.service )
            Log.println("In readData");

        FwInterface fwInt[] = _fwsm.getFwInterfaces();

        if (fwInt != null)
            for (int i=0;i < fwInt.length; i++)
                addRow(fwInt[i],i);

        updateError();
    }

    /**
     * Overwrites every cell at the given row, so it serves both appending (row equal to the row
     * count) and editing in place. Example: VLAN 10 that is missing on the supervisor and not
     * assigned gets the warning image, the combined tooltip, and 10 is added to _errSet; a clean
     * VLAN has its ID removed.
     */
    void addRow(FwInterface fwInt, int row) {

        _vlan.setVal(row,new Integer(fwInt.getVlanId()));

        // A VLAN unknown to the VLAN model gets an empty name.
        if (_fwsm.getVModel().getVlan(fwInt.getVlanId()) != null)
            _vlanName.setVal(row,_fwsm.getVModel().getVlan(fwInt.getVlanId())._name);
        else
            _vlanName.setVal(row,"");

        _intName.setVal(row,fwInt.getName());

        String toolTip = getErrString(fwInt.getVlanId());
        if (toolTip.length() != 0) {
            ImgTxt img = new ImgTxt(Descr.getInstance().getResource("images/warning10.gif"));
            _errorCondition.setVal(row,img);
            _errorCondition.setToolTip(row,toolTip);
            _errSet.add(fwInt.getVlanId());
        }
        else  {
            _errorCondition.setVal(row,null);
            _errorCondition.setToolTip(row,"");
            _errSet.remove(fwInt.getVlanId());
        }

        if ( _fwsm.isIPAddressAllowedOnInt())
            _ipAddMask.setVal(row,fwInt.getIPAddMask());

        _secLevel.setVal(row,String.valueOf(fwInt.getSecLevel()));
    }


    void updateError() {
        if (_errSet.size() == 0) {
            _error.setVisible(false);
        }
        else {
            _error.setVisible(true);
        }
    }

    /**
     * Runs two independent checks, and the second message replaces the first. Example: a VLAN that
     * exists but is unassigned gives only the not-assigned text; a VLAN that fails both gives the
     * combined text; one that passes both gives "". For a context, assignment is checked on the
     * parent module.
     */
    String getErrString(int vlanID) {
        String toolTip = "";
        boolean error1 = false;
        boolean error2 = false;

        if(!_fwsm.getVModel().isVlanExists(vlanID)) {
            error1 = true;
            toolTip ="The VLAN does not exist on the supervisor.";
        }

        if ( _fwsm instanceof FwContext ) {
            FwContext fwCon = (FwContext)_fwsm;
            if (!fwCon.getFWSM().isVlanAssigned(vlanID)) {
                error2 = true;
                if (error1)
                    toolTip = "The VLAN does not exist on the supervisor and is not assigned to this module.";
                else
                    toolTip = "The VLAN is not assigned to this module.";
            }
        } else {
            if (!_fwsm.isVlanAssigned(vlanID)) {
                error2 = true;
                if (error1)
                    toolTip = "The VLAN does not exist on the supervisor and is not assigned to this module.";
                else
                    toolTip = "The VLAN is not assigned to this module.";
            }
        }
        return toolTip;
    }


    /**
     * A context without a config-url is refused before any dialog opens. An action value of 0 is
     * taken as confirmation, and any other value leaves the table untouched.
     */
    void addFwInt() {

        if ( _fwsm instanceof FwContext ) {
            FwContext con = (FwContext)_fwsm;
            if (!con.hasConfigURL()) {
                UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, null,
                                                 "Add Firewall Interface",
                                                 "This firewall context does not have a config-url. Please add a config-url before performing this operation.");
                return;
            }
        }

        FwIntVlanDlg add = new FwIntVlanDlg( _device, _fwsm, null, false);

        add.open();

        if (add.getAction() == 0) {
            // The row is appended at the end; after sorting it is found again by VLAN ID, because
            // its position may have changed.
            int curRow = _table.getRowCount();
            // The dialog's selected VLAN text is parsed as an int and used to fetch the newly
            // created interface from the model.
            FwInterface fwInt = _fwsm.getFwInterface(Integer.parseInt(add._vlan.getSelectedVLAN()));
            addRow(fwInt, curRow);

            _vlan.sort(_table, true);
            _table.refresh();
            _table.setSelectedRow(_vlan.getRowIndex(new Integer(fwInt.getVlanId())));
            updateError();
            notifyAdd(fwInt);
        }
    }



    /**
     * Uses the same config-url guard as addFwInt. The interface is looked up by the name shown in
     * the selected row, and the dialog receives the result of cloneFwInterface().
     */
    void editFwInt() {

        if ( _fwsm instanceof FwContext ) {
            FwContext con = (FwContext)_fwsm;
            if (!con.hasConfigURL()) {
                UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, null,
                                                 "Edit Firewall Interface",
                                                 "This firewall context does not have a config-url. Please add a config-url before performing this operation.");
                return;
            }
        }


        if (_table.getSelectedRow() == -1)
            return;

        String intName = _intName.getVal(_table.getSelectedRow());
        FwInterface fwInt = _fwsm.getFwInterface(intName);
        FwIntVlanDlg edit = new FwIntVlanDlg(_device, _fwsm, fwInt.cloneFwInterface(), true);
        edit.open();

        if (edit.getAction() == 0) {

            // The interface is fetched again by the same name after confirmation, so the row shows
            // the model's state after the edit.
            fwInt = _fwsm.getFwInterface(intName);
            // The row is overwritten in place before sorting, and then reselected by VLAN ID.
            addRow(fwInt, _table.getSelectedRow());
            _vlan.sort(_table, true);
            _table.refresh();
            updateError();
            _table.setSelectedRow(_vlan.getRowIndex(new Integer(fwInt.getVlanId())));
            notifyEdit(fwInt);
        }
    }


    /**
     * Interface names are collected before anything is removed, because removing rows shifts the
     * later row indices.
     */
    void deleteFwInt() {
        if (_table.getSelectedRow() == -1)
            return;

        int[] rows = _table.getSelectedRows();
        String[] intname = new String[_table.getSelectedRowCount()];

        String interfaces="";

        for (int i=0; i < rows.length; i++) {
            String tempName = _intName.getVal(rows[i]);
            intname[i]=tempName;
            if (i != 0)
                interfaces = interfaces + "," + tempName;
            else
                interfaces = tempName;
        }


        Object errArgs[] = { interfaces};

        UIDMessageDialog messagebox = new UIDMessageDialog(UIDMessageDialog.QUESTION, null, "Delete Firewall Interface(s)","Delete Firewall Interface(s) "+interfaces+" ?");
        // Only NO_CLICKED cancels; any other return value goes on to delete.
        if (messagebox.getReturnValue() == UIDMessageDialog.NO_CLICKED)
            return;


        int selectedRow = _table.getSelectedRow();
        // The last valid index after removal. Example: 10 rows with 3 selected gives 6, so a
        // previous selection at row 8 is moved to row 6.
        int maxRow = _table.getRowCount() - rows.length - 1;

        for (int i=0; i < intname.length; i++) {
            FwInterface fwInt = _fwsm.getFwInterface(intname[i]);

            try {
                _fwsm.deleteFwInterface(fwInt);
                _errSet.remove(fwInt.getVlanId());
                // Each earlier removal moves later rows up by one, so with ascending rows {2,5}
                // this removes 2 and then 4.
                _table.removeRow(rows[i]-i);
            } catch ( DiceException ex ) {
                UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, null,
                                                 "Delete Firewall Interface", ex.getMessage());
                return;
            }

            // Listeners are told once for each interface that was deleted successfully.
            notifyDelete(fwInt);
        }

        _vlan.sort(_table, true);
        _table.refresh();
        updateError();
        _table.setSelectedRow( maxRow < selectedRow ? maxRow : selectedRow);
    }

}

/*
 * Builds the firewall-contexts table for one firewall blade and keeps it in step with the data
 * model. Each context becomes one row: name, description, config URL and allocated VLANs. The
 * admin context's name carries the "(Admin)" suffix, and edit and delete strip it before looking
 * the context up. The constructor registers this object as a blade change listener; bladeChange
 * only marks the table dirty, and the rows are rebuilt on the next display. construct must run
 * before any table or button code is used. After a successful add, edit or delete, registered
 * context listeners are notified and, if a root node was supplied, a row in it is selected.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.firewall;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Blade;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.BladeChangeListener;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KFWSM;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.FwContext;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.FwContextChangeListener;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ColumnOption;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.SelectionMode;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.library.ButtonGroupBD;
import com.cisco.nm.util.Log;

import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Vector;

public class FwConTable implements BladeChangeListener {
    /**
     * Suffix appended to the admin context's name in the Name column; its length is used to strip
     * it off again, so "ctx1(Admin)" maps back to "ctx1".
     */
    static final String ADMINSTR = "(Admin)";

    StdButtonBD _add = null;
    StdButtonBD _edit = null;
    StdButtonBD _delete = null;
    C6KFWSM _fwsm;
    Device _device;
    /**
     * Set by bladeChange and cleared by g$onDisplay once the rows have been reloaded from the
     * model.
     */
    boolean _dmDirty = false;

    FWRootContextsNode _contextsRootNode; // may be null

    TableBD _table;
    StringColumnBD _conName;
    StringColumnBD _conDescr;
    StringColumnBD _cURL;
    StringColumnBD _alloc;
    GroupBD _legend;

    public FwConTable(C6KFWSM fwsm, Device device) {
        _fwsm = fwsm;
        _device = device;
        if ( Descr.service )
            Log.println("Add blade change Listener");
        // The listener is registered here, so bladeChange can arrive before construct has built
        // the table; it only sets a flag, so that is harmless.
        _fwsm.addChangeListener(this);
    }

    // alternate constructor to know about the FWRootContextsNode
    public FwConTable(C6KFWSM fwsm, Device device, FWRootContextsNode root) {
        _fwsm = fwsm;
        _device = device;
        if ( Descr.service )
            Log.println("Add blade change Listener");
        _fwsm.addChangeListener(this);
        _contextsRootNode = root;
    }

   /****************************************************************************
    * BladeChangeListener implementation
    ***************************************************************************/
    public void bladeChange(Blade blade) {
        if ( Descr.service )
            Log.println("blade change detected");
        // No rows are touched here; the reload is deferred to g$onDisplay, so a batch of blade
        // changes costs only one rebuild.
        _dmDirty = true;
    }

    /** contextAdded/contextEdited contextsDeleted change listener
    * handling
    */

    private transient Vector _fwConChangeListenerVec = new Vector();

    /**
     * add a listener which knows about the changes to context
    * (add or edit or delete)
     */
    public void addFwContextChangeListener(FwContextChangeListener l) {
        _fwConChangeListenerVec.addElement(l);
    }

    // notify all the listeners after an add
    private void notifyAdd(FwContext fwCon) {
        // Called only after the add has succeeded; each listener receives the context as re-read
        // from the model.
        Enumeration e = _fwConChangeListenerVec.elements();
        while (e.hasMoreElements()) {
            FwContextChangeListener l = (FwContextChangeListener)e.nextElement();
            l.contextAdded(fwCon);
        }
    }

    // notify all the listeners after an edit
    private void notifyEdit(FwContext fwCon) {
        Enumeration e = _fwConChangeListenerVec.elements();
        while (e.hasMoreElements()) {
            FwContextChangeListener l = (FwContextChangeListener)e.nextElement();
            l.contextEdited(fwCon);
        }
    }

    // notify all the listeners after a delete
    private void notifyDelete(FwContext[] fwCon) {
        // Listeners get the whole batch of deleted contexts in a single call, not one call per
        // context.
        Enumeration e = _fwConChangeListenerVec.elements();
        while (e.hasMoreElements()) {
            FwContextChangeListener l = (FwContextChangeListener)e.nextElement();
            l.contextsDeleted(fwCon);
        }
    }


    public void setTableTitle(String str) {
        // Also lets callers set a title before the table exists without failing; that title is
        // simply dropped.
        if ( _table == null )  /* May not have called construct yet */
            return;
        _table.setTitle(str);
    }

    public GroupBD construct(boolean showGroupTitle) {
        GroupBD group = new GroupBD();
        group.setHelpTag("fwsm_contexts_view");
        if ( showGroupTitle )
            group.setLabel("Contexts");
        _table = new TableBD() {
            // Delete is enabled for any selection, but Edit only when exactly one row is selected,
            // since editCon works on a single row.
            public void g$onSelect() {
                if ( _table.getSelectedRow() == -1) {
                    _delete.setEnabled(false);
                    _edit.setEnabled(false);
                }
                else {
                    _delete.setEnabled(true);
                    if (_table.getSelectedRowCount() > 1)
                        _edit.setEnabled(false);
                    else
                        _edit.setEnabled(true);
                }
            }
            public void m$action() {
                // Activating a row in the table runs the same edit flow as the Edit button.
                editCon();
            }
            public void g$onDisplay() {
                if ( Descr.service )
                    Log.println("onDisplay called");
                // Rows are only rebuilt if a blade change was seen since the last reload;
                // clearRows must come first because readData writes rows by model index from 0.
                if ( _dmDirty ) {
                    clearRows();
                    readData();
                    _dmDirty = false;
                    // Re-sorting by name after the reload keeps the visible order stable, since
                    // readData writes rows in model order.
                    _conName.sort(this, true); // refresh
                    refresh();
                }
            }
        };
        // Multi-row selection is what lets deleteCon remove several contexts at once.
        _table._selectionMode = SelectionMode.MULTI_INTERVAL;

        _conName = new StringColumnBD();
        _conName.setLabel("Name");
        _conName.setWidth("Context Name Name");
        _conName._options.incl(ColumnOption.SORTABLE);

        _table.add(_conName);

        _conDescr = new StringColumnBD();
        _conDescr.setLabel("Description");
        _table.add(_conDescr);

        _cURL = new StringColumnBD();
        _cURL.setLabel("Config URL");
        _table.add(_cURL);

        _alloc = new StringColumnBD();
        _alloc.setLabel("Allocated VLANs");
        _alloc.setWidth("Allocated VLANs VLANs");
        _table.add(_alloc);

        group.add(_table); 
        group.add(constructLowerGroup());

        // The buttons are created by constructLowerGroup just above, before rows are loaded, so
        // g$onSelect can always reach _edit and _delete.
        readData(); 

        _conName.sort(_table, true); //refresh

        return group;
    }

    public TableBD getTableBD() {
	return _table;
    }

    public GroupBD getLegendGroupBD() {
	return _legend;
    }

    GroupBD constructLowerGroup() {

        _legend = new GroupBD() {
            public void adjustConstraints() {
                // A vertical weight of zero keeps the button area from growing when the table gets
                // extra height.
                _layoutConstraints.setWeighty(0.0);
            }
        };
        _legend.add(constructButtonsGroup());
        return _legend;
    }

    ButtonGroupBD constructButtonsGroup() {
        _add = new StdButtonBD(ButtonType.ADD) {
            public void m$action() {
                addCon();
            }
        };
        _add.setLabel("Add");

        _edit = new StdButtonBD(ButtonType.EDIT) {
            public void m$action() {
                editCon();
            }
        };
        _edit.setLabel("Edit");
        // Edit and Delete start disabled because no row is selected yet; g$onSelect turns them on.
        _edit.setEnabled(false);

        _delete = new StdButtonBD(ButtonType.DELETE) {
            public void m$action() {
                deleteCon();
            }
        };
        _delete.setLabel("Delete");
        _delete.setEnabled(false);

        ButtonBD[] buttons = { _add, _edit, _delete };
        ButtonGroupBD buttonGroup = new ButtonGroupBD(Orientation.HORIZONTAL);
        buttonGroup.add(buttons);
        return buttonGroup;
    }

    /*
    * Read the data model and populate the UI
    */
    void readData() { 
        // Row i is filled from model entry i; a null array leaves the table empty.
        FwContext[] fwCon = _fwsm.getFwContexts();
        if ( fwCon != null ) {
            for (int i = 0; i < fwCon.length; i++) {
                addRow(fwCon[i],i);  
            }  
        } 
    }

    /*
    * add a row
    */
    void addRow(FwContext fwCon, int row) {
        if ( fwCon.isAdmin() ) {
            // Only the displayed name gets the suffix; editCon, deleteCon and
            // selectRowWithContextName rely on this exact form to find the admin row.
            _conName.setVal(row, fwCon.getName() + ADMINSTR);
        } else {
            _conName.setVal(row, fwCon.getName());
        }
        _conDescr.setVal(row, fwCon.getDescr());
        _cURL.setVal(row, fwCon.getConfigUrl());
        _alloc.setVal(row, fwCon.getAllAssignedVlansAsStr());
    }


    void addCon() {
        // The admin context's name is looked up here but is not used later in the method.
        FwContext adminCon = _fwsm.getAdminContext();
        String adminConName = "";
        if( adminCon != null) {
            adminConName = adminCon.getName()+ADMINSTR;
        }

        ContextDlg add = new ContextDlg(_fwsm, null, false ); 
        add.open();    
        // An action code of 0 is treated as success; any other code leaves the table and listeners
        // untouched.
        if ( add.getAction() == 0) {

            _table.getRowCount();

            // The new context is read back from the model by the trimmed name typed in the dialog,
            // so it must already exist there when the dialog returns.
            FwContext fwCon = _fwsm.getFwContext(add._conName.getVal().trim());
            notifyAdd(fwCon);
            if ( _contextsRootNode != null ) {
                _contextsRootNode.selectRow(fwCon.getName());
            }

        }
    }

    /**
     * Converts a model name into the form shown in the table, with the suffix added for the admin
     * context, before looking up the row index; names unknown to the model change nothing.
     */
    public void selectRowWithContextName(String conName) {
        if (_table == null ||
            conName == null ||
            conName.trim().length() == 0 )
        {
            return;
        }

        FwContext fwCon = _fwsm.getFwContext(conName);
        if (fwCon != null) {
            if ( fwCon.isAdmin() ) {
                _table.setSelectedRow(_conName.getRowIndex(fwCon.getName()+ADMINSTR));
            }
            else {
                _table.setSelectedRow(_conName.getRowIndex(fwCon.getName()));
            }
        }
    }


    void editCon() {
        // Returns quietly when nothing is selected, which can happen if the table's action fires
        // on an empty selection.
        if ( _table.getSelectedRow() == -1)
            return;
        int row = _table.getSelectedRow();
        int adminRow = 0;

        FwContext adminCon = _fwsm.getAdminContext();
        if ( adminCon != null)
            adminRow = _conName.getRowIndex(adminCon.getName()+ADMINSTR);

        // Only the first selected row is edited; g$onSelect disables Edit when more than one row
        // is selected.
        String conName = _conName.getVal(_table.getSelectedRow());
        FwContext fwCon = null;
        if ( conName.endsWith(ADMINSTR) ) {
            fwCon = _fwsm.getFwContext(conName.substring(0, (conName.length() - ADMINSTR.length())));
        } else {
            fwCon = _fwsm.getFwContext(conName);
        }
        ContextDlg edit = new ContextDlg(_fwsm, fwCon, true);
        edit.open();
        if(edit.getAction() == 0) {

            // The context is re-read under the name now in the dialog, so a renamed context is
            // found under its new name.
            fwCon = _fwsm.getFwContext(edit._conName.getVal());
            notifyEdit(fwCon);
            if ( _contextsRootNode != null) {
                _contextsRootNode.selectRow(fwCon.getName());
            }

        }
    }

    void deleteCon() {
        if ( _table.getSelectedRow() == -1)
            return;

        int[] rows = _table.getSelectedRows();
        String[] conname = new String[_table.getSelectedRowCount()];

        String contexts = "";
        // Any admin row in the selection stops the whole delete before the confirmation is shown,
        // so nothing is removed.
        for(int i = 0; i < rows.length; i++ ) {
            String tempName = _conName.getVal(rows[i]);
            if ( tempName.endsWith(ADMINSTR) ) {
                String con = tempName.substring(0, (tempName.length() - ADMINSTR.length()));
                Object[] errArgs = {con};
                String message = 
                    MessageFormat.format(
                    "{0} is an admin Context and cannot be deleted.",
                    errArgs );
                UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, null,
                    "Delete Firewall Context(s)", message);
                return;
            }
            // Names are joined with commas for the prompt; for selected rows "a" and "b", contexts
            // becomes "a,b".
            conname[i] = tempName;
            if (i != 0)
                contexts = contexts + "," + tempName;
            else 
                contexts = tempName;
            
        }
        
        Object[] errArgs = {contexts};
        UIDMessageDialog messagebox = new UIDMessageDialog(UIDMessageDialog.QUESTION,
            null,
            "Delete Firewall Context(s)", 
            "Delete Firewall Context(s) "+contexts+" ?");

        if (messagebox.getReturnValue() == UIDMessageDialog.NO_CLICKED)
            return ;

        int selectedRow = _table.getSelectedRow();
        int maxRow = _table.getRowCount();
        
        // Index of the last row left after the delete: with 10 rows and 3 selected, maxRow = 10 -
        // 4 = 6, the last index of the 7 remaining rows.
        maxRow -= (rows.length+1);
        try {
            // Context objects are collected before deleteFwContext runs, so listeners still
            // receive them after the model has dropped them.
            FwContext[] conArr = new FwContext[conname.length];
            FwContext fwCon;
            for(int i=0; i<conname.length; i++) {
                fwCon = _fwsm.getFwContext(conname[i] );
                conArr[i] = fwCon;
            }
            _fwsm.deleteFwContext(conname);
            notifyDelete(conArr);
        } catch ( DiceException ex ) {
            // On failure no listener is notified and the selection is left as it was.
            UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, null,
                "Delete Firewall Context", ex.getMessage());
            return;
        }

        // null check necessary; since we may not have the FWRootContextsNode
        if ( _contextsRootNode != null) {
            // Selects the first previously selected position, clamped to the last remaining row.
            if (maxRow < selectedRow)
                _contextsRootNode.selectRow(maxRow);
            else
                _contextsRootNode.selectRow(selectedRow);
        }

    }

}

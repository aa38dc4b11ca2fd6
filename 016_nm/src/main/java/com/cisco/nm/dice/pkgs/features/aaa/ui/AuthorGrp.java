/*
 * Shows the authorization lists of the device's AAA model in a six-column table, with Add, Edit
 * and Delete buttons. The constructor waits for the model to be constructed, takes its
 * authorization list collection and registers for change events. A change event only sets a flag,
 * and the table is rebuilt from the collection the next time it is displayed. Add and Edit open
 * AuthorGrpDlg, which writes into the collection; the resulting list is then written into a table
 * row, re-sorted by name and selected. Delete asks for confirmation, then removes the selected
 * lists from both the table and the collection.
 */
package com.cisco.nm.dice.pkgs.features.aaa.ui;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.ModelChangeListener;
import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.features.aaa.dm.AAAModel;
import com.cisco.nm.dice.pkgs.features.aaa.dm.aaadm.AuthorList;
import com.cisco.nm.dice.pkgs.features.aaa.dm.aaadm.AuthorListCollection;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ColumnBD;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.ImgTxtColumnBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.SelectionMode;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.dapi.UIDException;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.library.ButtonGroupBD;

import java.util.Enumeration;
import java.util.Hashtable;

public class AuthorGrp extends GroupBD implements ModelChangeListener {

    /**
     * Indices into btns; createButtons switches on them to decide which button goes in each slot.
     */
    private static final int ADD_BTN = 0;
    private static final int EDIT_BTN = 1;
    private static final int DELETE_BTN = 2;

    ///////////////////////////////////////////////////////////////////////////
    // Data models
    ///////////////////////////////////////////////////////////////////////////
    Device _device;
    AAAModel _model;
    AuthorListCollection _dm;
    /**
     * Set by modelChange and cleared by refreshData, so the table is rebuilt at most once per
     * display after any number of model changes.
     */
    boolean _dataModified = false;

    ///////////////////////////////////////////////////////////////////////////
    // Tab
    ///////////////////////////////////////////////////////////////////////////
    TableBD _tab;
    StringColumnBD _name;
    StringColumnBD _type;
    StringColumnBD _method1;
    StringColumnBD _method2;
    StringColumnBD _method3;
    StringColumnBD _method4;
    
    GroupBD _tabGrp;
    ///////////////////////////////////////////////////////////////////////////
    // Buttons
    ///////////////////////////////////////////////////////////////////////////
    ButtonGroupBD _btnGrp;
    /**
     * Holds the add, edit and delete buttons at ADD_BTN, EDIT_BTN and DELETE_BTN.
     */
    StdButtonBD[] btns;

    ColumnBD sortedColumn;
    int     sortOrder;

    int selectedRow;
    int rowCount;

    public AuthorGrp(Device device) {

        _device = device;
        //Associate model
        _model = (AAAModel)_device.getModel(AAAModel.class);

        // Wait for model to be constructed
        try {_model.waitForState(ModelState.CONSTRUCTED);} catch (Exception e){}
        // Read only after the wait, so the collection is taken from a constructed model;
        // registering afterwards means any later change just marks the table stale.
        _dm = _model.getAuthorListCollection();
        _model.addChangeListener(this);
        // init relies on _model and _dm being set above, because createTable fills rows from _dm.
        init();
    }
    public void init(){
        LayoutConstraints lc = null;
        setHelpTag("aaa_author_list_config");

        //add the add/edit/delete buttons
        createButtons();
        // The buttons are created before the table because the table's display and select
        // callbacks index into btns.
        createTable();
        _tabGrp = new GroupBD();
        _tabGrp._label = "Authorization Lists";
        _tabGrp.add(_tab);

        //add the buttons horizontally to the table group
        _btnGrp = new ButtonGroupBD(Orientation.HORIZONTAL);
        _btnGrp.add(btns);
        // When AAA is not configurable, the whole button group is disabled regardless of the
        // per-button states set later.
        _btnGrp.setEnabled(_model.isAAAConfigurable());
        lc = new LayoutConstraints();
        lc.setInsets(3, 0, 3, 10);
        lc.setAnchor(AnchorType.EAST);
        _tabGrp.add(_btnGrp, lc);

        // add the table group to the main panel
        lc = new LayoutConstraints();
        lc.setGridx(0);
        lc.setGridy(0);
        lc.setWeightx(1.0);
        lc.setWeighty(0.8);
        lc.setFill(FillType.BOTH);
        this.add(_tabGrp, lc);
    }
    void createTable() {

        // The table keeps the buttons in step with the selection: Delete needs one or more
        // selected rows and Edit needs exactly one. It does this only when AAA is configurable,
        // and it rebuilds stale data each time it is shown.
        _tab = new TableBD() {
            public void g$onDisplay() {
                refreshData();
                // When nothing is selected, selects the first row, so that Edit and Delete start
                // out usable whenever any list exists.
                if (_tab.getRowCount() > 0 && _tab.getSelectedRowCount() == 0)
                    _tab.setSelectedRow(0);
                if (AuthorGrp.this._model.isAAAConfigurable()) {
                    btns[DELETE_BTN].setEnabled(_tab.getSelectedRowCount() >= 1);
                    btns[EDIT_BTN].setEnabled(_tab.getSelectedRowCount() == 1);
                }
                btns[ADD_BTN].setEnabled(AuthorGrp.this._model.isAAAConfigurable());
            }
            // A table action opens the same edit flow as the Edit button, but only when AAA is
            // configurable.
            public void m$action() throws Exception{
                if (AuthorGrp.this._model.isAAAConfigurable())
                    onEdit();
            }
            public void g$onSelect() {
                // An exception from the default selection handling is ignored so that the button
                // states are still updated.
                try {
                    super.g$onSelect();
                } catch(Exception e) {}   
                if (AuthorGrp.this._model.isAAAConfigurable()) {
                    btns[DELETE_BTN].setEnabled(_tab.getSelectedRowCount() >= 1);
                    btns[EDIT_BTN].setEnabled(_tab.getSelectedRowCount() == 1);               
                }
            }
        };
        // Multiple intervals may be selected; onDelete handles any count, while onEdit rejects any
        // count other than one.
        _tab._selectionMode = SelectionMode.MULTI_INTERVAL;
        
        // Name is the key column: rows are found by name through getRowIndex, and its sort state
        // drives every re-sort in this class.
        _name = Util.createStringColumn("Name", true);
        _type = Util.createStringColumn("Type", false);
        _method1 = Util.createStringColumn("Method1", false);
        _method2 = Util.createStringColumn("Method2", false);
        _method3 = Util.createStringColumn("Method3", false);
        _method4 = Util.createStringColumn("Method4", false);
      
        _tab.add(_name);
        _tab.add(_type);
        _tab.add(_method1);
        _tab.add(_method2);
        _tab.add(_method3);
        _tab.add(_method4);
        updateTable();
    }

    void createButtons() {
        // Three slots, one per index constant; all start enabled, and the table's display and
        // select callbacks narrow them afterwards.
        btns = new StdButtonBD[3];
        for (int idx = 0; idx < btns.length; idx++) {
            switch (idx) {
            case ADD_BTN: // ADD Button
                btns[idx] = new StdButtonBD(ButtonType.ADD) {
                    public void m$action() throws Exception {
                        onAdd();
                    }
                };
                btns[idx].setEnabled(true);
                break;
            case EDIT_BTN: // EDIT button
                btns[idx] = new StdButtonBD(ButtonType.EDIT) {
                    public void m$action() throws Exception {
                        onEdit();
                    }
                };
                btns[idx].setEnabled(true);
                break;
            case DELETE_BTN: // DELETE Button
                btns[idx] = new StdButtonBD(ButtonType.DELETE) {
                    public void m$action() throws Exception {
                        onDelete();
                    }
                };
                btns[idx].setEnabled(true);
                break;
            }
        }
    }

    void onAdd() throws Exception {

        // The add dialog commits the new list into _dm itself, so here only the table row is
        // added.
        AuthorGrpDlg dlg = new AuthorGrpDlg(null, _dm);
        dlg.open();
        int closeStatus = dlg.getAction();
        // An action of 0 is taken as OK; any other close leaves the table untouched.
        if (closeStatus == 0) {

            // Appending at index getRowCount places the new row after the last existing row.
            addRow(_tab.getRowCount(), dlg._al);
            // A sort state of 0 means unsorted; otherwise the table is re-sorted, ascending when
            // the state is 1.
            if (_name._sortState != 0)
                    _name.sort(_tab, _name._sortState == 1);
            _tab.refresh();
            // The row is found again by name because the re-sort may have moved it.
            _tab.setSelectedRow(_name.getRowIndex(dlg._al.getName()));
        }
    }

    void onEdit() throws Exception {
        int selectedRow;
        AuthorList al;
        String name;

        int c = _tab.getSelectedRowCount();

        if (c == 0)
            throw new UIDException("Select an authorization list and click Edit...")
                    .setTitle("Edit Authorization List Error");
        else if (c == 1) {
            selectedRow = _tab.getSelectedRow();
            name = _name.getVal(selectedRow);

            // The Name cell is the key into the collection's table of lists.
            al = (AuthorList)_dm.getAuthorLists().get(name);

            if (!al.isSupported()) {
                // The exception is raised and caught only so that DiceException fills the list
                // name into {0}; its message is then shown as a UIDException with an edit-error
                // title.
                try {
                    throw new DiceException("{0} has unsupported methods \"group tacacs+\" or \"cache tacacs+\". You cannot modify this authorization list.", al.getName());
                }
                catch (DiceException de) {
                    throw new UIDException(de.getMessage())
                    	.setTitle("Edit Authorization List Error");
                }
            }

            openEditDlg(al, selectedRow);
        } else
            throw new UIDException("You cannot edit multiple authorization lists.")
                    .setTitle("Edit Authorization List Error");
    }
    private void openEditDlg(AuthorList al, int selectedRow) {
        AuthorGrpDlg _editDlg;
        int closeStatus;

            // invoke the dialog box
            _editDlg = new AuthorGrpDlg(al, null, _dm);
            _editDlg.open();

            // process the result from the dialog box
            closeStatus = _editDlg.getAction();
            if (closeStatus == 0) {

                // The selected row is overwritten in place, so a renamed list replaces its old row
                // instead of adding a new one.
                addRow(selectedRow, _editDlg._al);
                if (_name._sortState != 0)
                        _name.sort(_tab, _name._sortState == 1);
                _tab.refresh();
                _tab.setSelectedRow(_name.getRowIndex(_editDlg._al.getName()));
            }
    }
    void onDelete() throws Exception {
        int c = _tab.getSelectedRowCount();

        if (c == 0)
            throw new UIDException("Select an authorization list and click Delete.")
                .setTitle("Delete Authorization List Error");
        else if (c >= 1) {
            // Only column 0, the list name, of each selected row is used, both for the
            // confirmation text and for the lookups.
            Object[][] selectedRow = _tab.getSelectedRowValues();
            AuthorList al;
            String name = null;

            if (confirmDelete("Delete Authorization List(s)", selectedRow)) {
                int[] rows = _tab.getSelectedRows();
                // The last selected index is captured before any rows are removed. Example: with
                // six lists and rows 2 and 4 selected, lastRow is 4; four lists remain, and since
                // 4 <= 4 the selection moves to row 3, the new last row.
                int lastRow = rows[rows.length - 1];

                    for (int i = 0; i < selectedRow.length; i++) {
                        name = (String)selectedRow[i][0];

                        al = (AuthorList)_dm.getAuthorLists().get(name);

                        try {
                            // An unsupported list gets an error dialog and is kept, and the loop
                            // goes on deleting the other selected lists.
                            if (!al.isSupported()) {
                                throw new DiceException("{0} has unsupported methods \"group tacacs+\" or \"cache tacacs+\". You cannot modify this authorization list.", al.getName());
                            }

                            // Listeners are told about the list before it is removed from the
                            // table and the collection.
                            _model.notifyAAAListeners(al);

                            // The row index is looked up by name on each pass because earlier
                            // removals shift the row positions.
                            _tab.removeRow(_name.getRowIndex(al.getName()));
                            _dm.removeAuthorList(al);
                        }
                        catch (DiceException de) {
                            new UIDMessageDialog(
                                    UIDMessageDialog.ERROR, getEngineIf().getMainFrame(),
                                    "Delete Authorization List Error", de.getMessage());
                        }
                    }
                _tab.refresh();

                // need to set the selected row if necessary
                if (_dm.getAuthorLists().size() > 0) {
                    // Clamps the former last selected index to the new list count so that the
                    // selection stays in range.
                    if (_dm.getAuthorLists().size() <= lastRow)
                        _tab.setSelectedRow(_dm.getAuthorLists().size() - 1);
                    else
                        _tab.setSelectedRow(lastRow);
                } else if (_tab.getRowCount() == 0) {
                    // Once the table is empty there is nothing left to edit or delete.
                    btns[DELETE_BTN].setEnabled(false);
                    btns[EDIT_BTN].setEnabled(false);
                }
            }
        }
    }

    /**
     * Builds a column whose label and alias are both the given text, sized to sampleStr when one
     * is given.
     */
    ImgTxtColumnBD createImgTxtColumn(String alias, String sampleStr,
                                        boolean isSortable){
        ImgTxtColumnBD    t = new ImgTxtColumnBD();

        t._label = alias;
        t._alias = alias;

        if (sampleStr != null)
            t.setWidth(sampleStr);

        return t;
    }
    /**
     * Rows are written in the key order of the Hashtable, which is not defined. The name-column
     * sort state is therefore applied afterwards to restore the displayed order; a null collection
     * leaves the table unchanged.
     */
    void updateTable(){

        AuthorList al = null;
        int idx = 0;
        Hashtable ht = _dm.getAuthorLists();

        if (ht == null)
            return;

        Enumeration e = ht.keys();

        while (e.hasMoreElements()) {
            al = (AuthorList)ht.get(e.nextElement());
            addRow(idx, al);
            idx++;
        }

        if (_name._sortState != 0)
                _name.sort(_tab, _name._sortState == 1);
    }
    /**
     * A negative row or a null list is ignored. Each of the six columns is set at the same index,
     * so the values of one list stay on one row.
     */
    void addRow(int row, AuthorList al) {
        if (row < 0 || al == null)
            return;

        _name.setVal(row, al.getName());
        _type.setVal(row, al.getType());
        _method1.setVal(row, al.getMethod1());
        _method2.setVal(row, al.getMethod2());
        _method3.setVal(row, al.getMethod3());
        _method4.setVal(row, al.getMethod4());
    }
    /**
     * Runs only after a model change. It saves the selected list's name, takes the collection
     * again from the model, rebuilds every row, and then reselects the row with that name.
     */
    public void refreshData(){

        if (_dataModified && _model != null) {
            int selRow = _tab.getSelectedRow();
            String name = "";
            if (selRow != -1 && _tab.getRowCount() > 0)
                name = _name.getVal(selRow);

            //Refresh data for table view
            _dm = _model.getAuthorListCollection();

            refresh();

            if (selRow != -1 && _tab.getRowCount() > 0)
                _tab.setSelectedRow(_name.getRowIndex(name));
            _dataModified = false;
        }
    }

    /**
     * The columns are cleared first so that lists no longer in the collection do not leave stale
     * rows behind.
     */
    public void refresh() {
        clearTableColumns();
        updateTable();
        super.refresh();
    }
    private void clearTableColumns() {
        _name.clear();
        _type.clear();
        _method1.clear();
        _method2.clear();
        _method3.clear();
        _method4.clear();
    }
    /**
     * Returns false without a dialog when no rows are given; otherwise it returns true only when
     * Yes is clicked.
     */
    private boolean confirmDelete(String title, Object[][] rows) throws DiceException {
        try {
            if (rows == null || rows.length == 0)
                return false;

            // Joins the names with ", ", for example rows named a and b give "a, b".
            StringBuffer buff = new StringBuffer((String)rows[0][0]);
            for (int i = 1; i < rows.length; i++) {
                buff.append(", ");
                buff.append((String)rows[i][0]);
            }
            // The exception is thrown only so that DiceException substitutes the names into {0};
            // the catch then shows its message as the question.
            throw new DiceException("Are you sure you want to delete {0} ?", buff.toString());
        } catch (DiceException de) {
            UIDMessageDialog dlg = new UIDMessageDialog(
                    UIDMessageDialog.QUESTION, getEngineIf().getMainFrame(),
                    title, de.getMessage());
            return dlg.getReturnValue() == UIDMessageDialog.YES_CLICKED;
        }
    }

    /**
     * Only marks the data stale; the rebuild waits until the table is next displayed.
     */
    public void modelChange(com.cisco.nm.dice.ModelController mc) {
        _dataModified = true;
    }
}

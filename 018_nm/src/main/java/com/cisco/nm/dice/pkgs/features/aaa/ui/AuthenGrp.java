/*
 * Shows the device's authentication lists in a table with Add, Edit and Delete buttons and keeps
 * it in step with the AAA model. The table is built from the model's AuthenListCollection. Adding
 * and editing go through AuthenGrpDlg and then rewrite the affected row, while deleting notifies
 * the model's AAA listeners and removes the list from the collection. When registered as a change
 * listener, modelChange only marks the data stale, and the table is rebuilt the next time it is
 * displayed, with the selected list restored by name. Edit and Delete follow the selection only
 * while the model reports AAA as configurable.
 */
package com.cisco.nm.dice.pkgs.features.aaa.ui;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.ModelChangeListener;
import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.features.aaa.dm.AAAModel;
import com.cisco.nm.dice.pkgs.features.aaa.dm.aaadm.AuthenList;
import com.cisco.nm.dice.pkgs.features.aaa.dm.aaadm.AuthenListCollection;
import com.cisco.nm.dice.pkgs.features.aaa.dm.aaadm.AuthenListMap;
import com.cisco.nm.dice.pkgs.features.aaa.dm.aaadm.AuthenListMapValuesIterator;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ButtonType;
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
import com.cisco.nm.util.Log;

public class AuthenGrp extends GroupBD implements ModelChangeListener {

    // Button IDs
    private static final int   ADD_BTN         = 0;
    private static final int   EDIT_BTN         = 1;
    private static final int   DELETE_BTN       = 2;

    Device _device;
    AAAModel _model;

    AuthenListCollection        _dm;
    /**
     * Set by modelChange and cleared by refreshData; while it is false, refreshData leaves the
     * table as it is.
     */
    boolean            _dataModified = false;

    TableBD           _tab;
    StringColumnBD             _name;
    StringColumnBD             _type;
    StringColumnBD             _method1;
    StringColumnBD             _method2;
    StringColumnBD             _method3;
    StringColumnBD             _method4;

    GroupBD            _tabGrp;
    ButtonGroupBD      btnGrp;

    StdButtonBD[]      btns;

    /**
     * Waits for the model to reach CONSTRUCTED before reading its collection; any exception from
     * the wait is ignored and construction goes on. Only this constructor registers the panel as a
     * model change listener.
     */
    public AuthenGrp(Device device) {
        super();

        _device = device;
        _model = (AAAModel)_device.getModel(AAAModel.class);
        try {
            _model.waitForState(ModelState.CONSTRUCTED);
        }
        catch (Exception e) {
        }
        _dm = _model.getAuthenListCollection();
        _model.addChangeListener(this);

        init();
    }

    /**
     * Uses the given model directly, without waiting for it or registering as a listener, so
     * _dataModified is set only if modelChange is called from elsewhere.
     */
    public AuthenGrp(Device device, AAAModel aaaModel) {
        super();

        _device = device;
        if (aaaModel == null)
            Log.println("**********AAA Model in AuthenGrp is NULL*********");
        _model = aaaModel;
        _dm = _model.getAuthenListCollection();

        init();
    }

    public void init() {
        LayoutConstraints lc = null;
        setHelpTag("aaa_authen_list_config");
        // Buttons are created before the table, so btns is filled before the table callbacks and
        // the button group use it.
        createButtons();
        createTable();

        _tabGrp = new GroupBD();
        _tabGrp._label = "Authentication Lists";

        _tabGrp.add(_tab);

        btnGrp = new ButtonGroupBD(Orientation.HORIZONTAL);
        btnGrp.add(btns);
        // Every button is disabled as a group while AAA is not configurable.
        btnGrp.setEnabled(_model.isAAAConfigurable());
        lc = new LayoutConstraints();
        lc.setInsets(3, 0, 3, 10);
        lc.setAnchor(AnchorType.EAST);
        _tabGrp.add(btnGrp, lc);
        lc = new LayoutConstraints();
        lc.setGridx(0);
        lc.setGridy(0);
        lc.setWeightx(1.0);
        lc.setWeighty(0.8);
        lc.setFill(FillType.BOTH);
        add(_tabGrp, lc);
    }
    
    void createTable() {
        _tab = new TableBD() {

            // Each display first applies pending model changes and selects the first row if none
            // is selected. It then sets the buttons: Delete needs at least one selected row, Edit
            // exactly one, and Add follows the configurable flag.
            public void g$onDisplay() {
                AuthenGrp.this.refreshData();
                if (_tab.getRowCount() > 0 && _tab.getSelectedRowCount() == 0)
                    _tab.setSelectedRow(0);
                if (_model.isAAAConfigurable()) {
                    btns[DELETE_BTN].setEnabled(_tab.getSelectedRowCount() >= 1);
                    btns[EDIT_BTN].setEnabled(_tab.getSelectedRowCount() == 1);
                }
                btns[ADD_BTN].setEnabled(_model.isAAAConfigurable());
            }

            // The table's action opens the edit dialog only when AAA is configurable.
            public void m$action() throws Exception {
                if (_model.isAAAConfigurable())
                    onEdit();
            }

            public void g$onSelect() {
                try {
                    // Any exception from the default selection handling is ignored, so the button
                    // state is still updated.
                    super.g$onSelect();
                }
                catch (Exception e) {
                }
                if (_model.isAAAConfigurable()) {
                    btns[DELETE_BTN].setEnabled(_tab.getSelectedRowCount() >= 1);
                    btns[EDIT_BTN].setEnabled(_tab.getSelectedRowCount() == 1);
                }
            }

        };

        // Several rows can be selected at once; onDelete handles this, while onEdit refuses it.
        _tab._selectionMode = SelectionMode.MULTI_INTERVAL;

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

        // Fills the rows from the current collection as soon as the columns exist.
        updateTable();
    }

    void createButtons() {
        btns = new StdButtonBD[3];
        // The switch maps each index to one button whose action calls onAdd, onEdit or onDelete;
        // all start enabled until the table's display adjusts them.
        for (int idx = 0; idx < btns.length; idx++) {
            switch (idx) {
            case ADD_BTN:
                btns[idx] = new StdButtonBD(ButtonType.ADD) {
                    public void m$action() throws Exception {
                        onAdd();
                    }
                };
                btns[idx].setEnabled(true);
                break;

            case EDIT_BTN:
                btns[idx] = new StdButtonBD(ButtonType.EDIT) {
                    public void m$action() throws Exception {
                        onEdit();
                    }
                };
                btns[idx].setEnabled(true);
                break;

            case DELETE_BTN:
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

    /**
     * A close status of 0 accepts the dialog. The new row is written at the current row count, the
     * name sort is reapplied, and the row is found again by name because sorting can move it.
     */
    void onAdd() throws Exception {
        AuthenGrpDlg dlg = new AuthenGrpDlg(null, _dm, _device);
        dlg.open();
        int closeStatus = dlg.getAction();
        if (closeStatus == 0) {
            addRow(_tab.getRowCount(), dlg._al);
            // re-apply the current sort of the name column
            if (_name._sortState != 0)
                _name.sort(_tab, _name._sortState == 1);
            _tab.refresh();
            _tab.setSelectedRow(_name.getRowIndex(dlg._al.getName()));
        }
    }

    /**
     * Fails with a UIDException unless exactly one row is selected; the list is looked up by the
     * name in the first column of that row.
     */
    void onEdit() throws Exception {
        int c = _tab.getSelectedRowCount();
        AuthenList al = null;
        if (c == 0) {
            throw new UIDException("Select an authentication list and click Edit...")
                    .setTitle("Edit Authentication List Error");
        }
        else {
            if (c == 1) {
                int selectedRow = _tab.getSelectedRow();
                String name = _name.getVal(selectedRow);
                al = _dm.getAuthenLists().get(name);
                if (!al.isSupported()) {
                    // cannot edit if one of the methods is group tacacs+ or cache tacacs+
                    try {
                        // The DiceException is thrown and caught at once only to get its message
                        // text with the list's name filled in, which is then raised as a
                        // UIDException with the edit error title.
                        throw new DiceException("{0} has unsupported methods \"group tacacs+\" or \"cache tacacs+\". You cannot modify this authentication list.", al.getName());
                    }
                    catch (DiceException de) {
                        throw new UIDException(de.getMessage()).setTitle("Edit Authentication List Error");

                    }
                }
                openEditDlg(al, selectedRow);
            }
            else {
                throw new UIDException("You cannot edit multiple authentication lists.").setTitle("Edit Authentication List Error");
            }
        }
    }

    /**
     * Overwrites the selected row with the edited list's values, so a renamed list keeps its place
     * until the sort is reapplied.
     */
    private void openEditDlg(AuthenList al, int selectedRow) {
        AuthenGrpDlg _editDlg = new AuthenGrpDlg(al, null, _dm, _device);
        _editDlg.open();
        int closeStatus = _editDlg.getAction();
        if (closeStatus == 0) {
            addRow(selectedRow, _editDlg._al);
            // re-apply the current sort of the name column
            if (_name._sortState != 0)
                _name.sort(_tab, _name._sortState == 1);
            _tab.refresh();
            _tab.setSelectedRow(_name.getRowIndex(_editDlg._al.getName()));
        }
    }

    void onDelete() throws Exception {
        int c = _tab.getSelectedRowCount();
        AuthenList al;
        if (c == 0) {
            throw new UIDException("Select an authentication list and click Delete.").setTitle("Delete Authentication List Error");
        }
        else {
            if (c >= 1) {
                Object row[][] = _tab.getSelectedRowValues();
                if (confirmDelete("Delete Authentication List(s)", row)) {
                    int rows[] = _tab.getSelectedRows();
                    // The last selected index is kept to choose the next selection after deletion.
                    int lastRow = rows[rows.length - 1];
                    // Each list is handled on its own: an unsupported one raises an error dialog
                    // and is skipped, and the loop goes on with the others.
                    for (int i = 0; i < row.length; i++) {
                        String name = (String) row[i][0];
                        al = _dm.getAuthenLists().get(name);
                        try {
                            if (!al.isSupported()) {
                                // cannot modify if one of the methods is group tacacs+ or cache tacacs+
                                throw new DiceException("{0} has unsupported methods \"group tacacs+\" or \"cache tacacs+\". You cannot modify this authentication list.", al.getName());
                            }
                            // Listeners are notified before the row and the list are removed. The
                            // row is found by name rather than by its original index, because
                            // earlier removals shift the indices.
                            _model.notifyAAAListeners(al);
                            _tab.removeRow(_name.getRowIndex(al.getName()));
                            _dm.removeAuthenList(al);
                        }
                        catch (DiceException de) {
                            new UIDMessageDialog(UIDMessageDialog.ERROR, getEngineIf().getMainFrame(), "Delete Authentication List Error", de.getMessage());
                        }
                    }

                    _tab.refresh();
                    // The selection moves to lastRow, clamped to the last remaining list. For
                    // example, with five lists and rows 3 and 4 deleted, three remain; since 3 <=
                    // 4, row 2 is selected.
                    if (_dm.getAuthenLists().size() > 0) {
                        if (_dm.getAuthenLists().size() <= lastRow)
                            _tab.setSelectedRow(_dm.getAuthenLists().size() - 1);
                        else
                            _tab.setSelectedRow(lastRow);
                    }
                    else {
                        // With no lists and no rows left, Edit and Delete are disabled until the
                        // next display.
                        if (_tab.getRowCount() == 0) {
                            btns[DELETE_BTN].setEnabled(false);
                            btns[EDIT_BTN].setEnabled(false);
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds a column whose label and alias are both alias, sized to sampleStr when one is given.
     */
    ImgTxtColumnBD createImgTxtColumn(String alias, String sampleStr, boolean isSortable) {

        ImgTxtColumnBD column = new ImgTxtColumnBD();
        column._label = alias;
        column._alias = alias;
        if(sampleStr != null) {
            column.setWidth(sampleStr);
        }

        return column;
    }

    /**
     * Writes one row per list, in the map's iteration order, at indices 0, 1, 2 and so on, then
     * reapplies the name sort. Old rows are not cleared here; refresh does that first. A null map
     * leaves the table untouched.
     */
    void updateTable() {
        AuthenListMap ht = _dm.getAuthenLists();
        AuthenList al = null;
        int idx = 0;

        if (ht == null)
            return;
        AuthenListMapValuesIterator e = ht.valuesIterator();
        while (e.hasNext()) {
            al = e.next();
            addRow(idx, al);
            idx++;
        }
        // re-apply the current sort of the name column
        if (_name._sortState != 0)
            _name.sort(_tab, _name._sortState == 1);
    }

    /**
     * A negative row or a null list is ignored; otherwise the six columns of that row are set from
     * the list.
     */
    void addRow(int row, AuthenList al) {
        if (row < 0) {
            return;
        }

        if (al == null) {
            return;
        }

        _name.setVal(row, al.getName());
        _type.setVal(row, al.getType());
        _method1.setVal(row, al.getMethod1());
        _method2.setVal(row, al.getMethod2());
        _method3.setVal(row, al.getMethod3());
        _method4.setVal(row, al.getMethod4());
    }

    /**
     * Runs only after a model change and with a model present. The selected list is remembered by
     * name, the collection is fetched again from the model, the table is rebuilt, and the same
     * name is selected again; if nothing was selected, no row is restored.
     */
    public void refreshData() {
        if (_dataModified == false || _model == null)
            return;

        int selRow = _tab.getSelectedRow();
        String name = "";
        if (selRow != -1 && _tab.getRowCount() > 0) {
            name = _name.getVal(selRow);
        }

        _dm = _model.getAuthenListCollection();

        refresh();

        if (selRow != -1 && _tab.getRowCount() > 0) {
            _tab.setSelectedRow(_name.getRowIndex(name));
        }
        _dataModified = false;
    }
    public void refresh() {
        // Columns are cleared before refilling; otherwise rows beyond the new count, such as those
        // of deleted lists, would remain.
        clearTableColumns();
                updateTable();
                super.refresh();
    }
    private void clearTableColumns()
    {
        _name.clear();
                _type.clear();
                _method1.clear();
                _method2.clear();
                _method3.clear();
                _method4.clear();
    }
    /**
     * Returns false without asking when there are no rows. Otherwise the first-column names are
     * joined with commas, so rows named a and b give "a, b", and true is returned only if Yes is
     * clicked.
     */
    private boolean confirmDelete(String title, Object rows[][]) throws DiceException {
        try {
            if (rows == null || rows.length == 0)
                return false;
            StringBuffer buff = new StringBuffer((String) rows[0][0]);
            for (int i = 1; i < rows.length; i++) {
                buff.append(", ");
                buff.append((String) rows[i][0]);
            }

            // the exception is used to format the confirmation message
            throw new DiceException("Are you sure you want to delete {0} ?", buff.toString());
        }
        catch (DiceException de) {
            UIDMessageDialog dlg = new UIDMessageDialog(UIDMessageDialog.QUESTION, getEngineIf().getMainFrame(), title, de.getMessage());
            return (dlg.getReturnValue() == UIDMessageDialog.YES_CLICKED);
        }
    }

    /**
     * Only marks the data stale; the table is rebuilt on its next display through refreshData.
     */
    public void modelChange(ModelController mc) {
        _dataModified = true;
    }
}

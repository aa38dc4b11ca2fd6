/*
 * Lists the interface ranges (macros) held by the device's InterfaceModel in a two-column table
 * with Add, Edit and Delete buttons, and keeps the table and the main screen in step when ranges
 * change. MacroTbl rebuilds its rows from the model on every refresh and remembers the names of
 * the selected rows so the selection can be restored when the table is shown again. The three
 * buttons are inner classes that share the outer _im, _tbl and _mainScreen fields. Add and Delete
 * update the main screen's tree nodes and custom view before reloading the table, while Edit only
 * reloads the table.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.interfaces;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.Env;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.Interface;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceRange;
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
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.library.ButtonGroupBD;
import com.cisco.nm.util.Log;
import com.cisco.nm.util.StringVector;

import java.util.Vector;

public class CustomViewGrp extends GroupBD {

    Device           _device;
    InterfaceModel   _im;
    MacroTbl         _tbl;
    GroupBD          _detailsGrp;
    AddBtn           _addBtn;
    EditBtn          _editBtn;
    DeleteBtn        _deleteBtn;
    InterfacesMainScreen    _mainScreen;


    public CustomViewGrp(Device device, InterfacesMainScreen mainScreen) {

        _device     = device;
        // The model is looked up once here, and the table and all three buttons read and write
        // through this one reference.
        _im         = (InterfaceModel)_device.lookupModel(InterfaceModel.class);
        _mainScreen = mainScreen;
        setHelpTag("if_ranges");

        GroupBD    tblGrp = new GroupBD();
        tblGrp.setLabel("Interface Ranges");

        // The table's constructor does not touch the buttons, so creating it before them is fine;
        // refresh and g$onSelect use the buttons but run only after this constructor has finished.
        _tbl = new MacroTbl();
        tblGrp.add(_tbl);

        _addBtn = new AddBtn();
        _editBtn = new EditBtn();
        // Edit and Delete start disabled and are enabled only by g$onSelect once at least one row
        // is selected.
        _editBtn.setEnabled(false);

        _deleteBtn = new DeleteBtn();
        _deleteBtn.setEnabled(false);

        ButtonBD[] buttonList = {_addBtn, _editBtn, _deleteBtn};

        ButtonGroupBD btnGrp = new ButtonGroupBD(Orientation.HORIZONTAL);
        btnGrp.add(buttonList);

        tblGrp.add(btnGrp);

        _detailsGrp = new GroupBD();
        _detailsGrp.setLabel("Details");
        _detailsGrp.setBorderDepressed(true);

        // Only tblGrp, which holds the table and the button row, is added to this group.
        add(tblGrp);

    } // constructor()

    class MacroTbl extends TableBD {

        /**
         * Names are kept instead of row indices because refresh clears and re-sorts the rows, so
         * an index saved before a refresh could point at a different range afterwards.
         */
        Vector             _selectedMacrosNames = new Vector();
        StringColumnBD    _nameCol;
        StringColumnBD    _portsListCol;

        MacroTbl() {

            // Multi-interval selection lets the user pick several non-adjacent ranges, which
            // Delete removes together, while Edit refuses more than one.
            _selectionMode = SelectionMode.MULTI_INTERVAL;

            _nameCol = new StringColumnBD();
            _nameCol.setAlias("Name");
            _nameCol.setLabel("Name");
            _nameCol.setWidth("12345678901234");
            _nameCol._options.incl(ColumnOption.SORTABLE);

            _portsListCol = new StringColumnBD();
            _portsListCol.setAlias("Interfaces");
            _portsListCol.setLabel("Interfaces");
            _portsListCol._options.incl(ColumnOption.SORTABLE);

            add(_nameCol);
            add(_portsListCol);

        } // constructor()

        /**
         * Reloads the rows and then restores the selection. With no remembered names, the first
         * row is selected if any rows exist. Otherwise each remembered name is looked up again and
         * only the rows still present are selected. For example, with remembered {"A","C"} where C
         * has since been deleted, getRowIndex gives -1 for C and only A's row is selected. If no
         * name matches, no selection is set.
         */
        public void g$onDisplay() throws Exception {

            refresh();

            int l = _selectedMacrosNames.size();

            if (l == 0)
            {
                int len = _nameCol.length();
                if (len > 0)
                    setSelectedRow(0);
            }
            else
            {
                Vector v = new Vector();
                for (int i = 0; i < l; i++)
                {
                    int index = _nameCol.getRowIndex(_selectedMacrosNames.elementAt(i));
                    if (index >= 0)
                        v.addElement(new Integer(index));
                }

                int vs = v.size();
                if (vs > 0)
                {
                    int[] rs = new int[vs];
                    for (int i = 0; i < vs; i++)
                        rs[i] = ((Integer)v.elementAt(i)).intValue();

                    setSelectedRows(rs);
                }
            }

        } // g$onDisplay()

        /**
         * When nothing is selected, this only disables the buttons and returns before clearing, so
         * the remembered names survive for the next g$onDisplay. Otherwise the list is rebuilt
         * from the current selection.
         */
        public void g$onSelect() throws Exception {

            int c = getSelectedRowCount();

            if (c == 0)
            {
                _editBtn.setEnabled(false);
                _deleteBtn.setEnabled(false);
                return;
            }

            _editBtn.setEnabled(true);
            _deleteBtn.setEnabled(true);

            _selectedMacrosNames.clear();

            // A single selection is read with getSelectedRow. Several are read from the
            // getSelectedRows array, whose first c entries are used.
            if (c == 1)
            {
                int n = getSelectedRow();
                String macroName = _nameCol.getVal(n);

                _selectedMacrosNames.addElement(macroName);
            }
            else
            {
                int[] n = getSelectedRows();
                for (int i = 0; i < c; i++)
                {
                    String macroName = _nameCol.getVal(n[i]);

                    _selectedMacrosNames.addElement(macroName);
                }
            }
        } // g$onSelect()

        /**
         * Opens the edit dialog directly only when exactly one row is selected, which bypasses the
         * count checks in EditBtn.m$action. With zero or several rows selected, this does nothing.
         * The name is read only for the verbose log.
         */
        public void m$action() throws Exception {

            int c = getSelectedRowCount();
            if (c == 1)
            {
                String selectedMacro =  _nameCol.getVal(getSelectedRow());
                if (Env.verbose)
                {
                    Log.println("Selected Interface Range = " + selectedMacro);
                }

                _editBtn.openEditDlg();
            }
        } // m$action()


        /**
         * The buttons are disabled first because the rows are about to be replaced; they come back
         * on only through g$onSelect. Both columns are cleared and refilled before super.refresh
         * is called.
         */
        public void refresh() {

            _editBtn.setEnabled(false);
            _deleteBtn.setEnabled(false);

            _nameCol.clear();
            _portsListCol.clear();

                // create data for _tbl
            updateDataFromIM();

            super.refresh();

        } // refresh()

        /**
         * Appends one row per macro name from the model: the name, the range string, and a tooltip
         * for row i listing the interfaces. Each pass appends exactly one value to each column,
         * which keeps the two columns aligned. The rows are then sorted ascending by name.
         */
        void updateDataFromIM() {

            StringVector macros = _im.getAllMacros();
            int n = macros.size();
            for (int i = 0; i < n; i++) {
                String macro = macros.elementAt(i);

                _nameCol.appVal(macro);
                _portsListCol.appVal(_im.getIntfRangeForMacro(macro).getIntfRangeStr());
                _portsListCol.setToolTip(i, _im.getIntfRangeForMacro(macro).getListOfIntfs());

            } // for

            // sort entries by name by default
            _nameCol.sort(_tbl, true);

        } // updateDataFromIM()
    } // end of MacroTbl

    class AddBtn extends StdButtonBD {

        MacroCreateDlg _macroCreateDlg;

        AddBtn() {
            super(ButtonType.ADD);
        }

        /**
         * If building or opening the create dialog throws, an error dialog is shown and nothing
         * else changes. When getAction returns 0, the new name is added as a tree node, the main
         * screen's custom view is refreshed and its node selected, and then the table is reloaded
         * with the new row selected by name.
         */
        public void m$action() throws Exception {

            try {
                _macroCreateDlg = new MacroCreateDlg(_im);
                _macroCreateDlg.open();
            }
            catch (Exception ex)
            {
                new UIDMessageDialog(UIDMessageDialog.ERROR, getEngineIf().getMainFrame(),
                        "Add Interface Range Error", "Failed to open Add Interface Range dialog box.");
                return;
            }

            if (_macroCreateDlg != null && _macroCreateDlg.getAction() == 0)
            {

                String newMacro = _macroCreateDlg._macroName;

                _mainScreen.createMacroTreeNode(newMacro);
                _mainScreen.refreshCustomView();
                _mainScreen.SelectCustomViewNode();

                _tbl.refresh();
                _tbl.setSelectedRow(_tbl._nameCol, newMacro);
            }

        } // m$action()

    } // AddBtn()

    class EditBtn extends StdButtonBD {

        MacroCreateDlg _macroCreateDlg;

        EditBtn() {
            super(ButtonType.EDIT);
        }

        /**
         * Throws a titled UIDException unless exactly one row is selected, because openEditDlg
         * reads only the single selected row.
         */
        public void m$action() throws Exception {

            int count = _tbl.getSelectedRowCount();
            if (count == 0)
            {
                throw new UIDException("Select an entry in the table and click Edit.")
                    .setTitle("Edit Interface Range Error");
            }
            else if (count > 1)
            {
                throw new UIDException("Cannot edit multiple interface ranges.")
                     .setTitle("Edit Interface Range Error");
            }

            openEditDlg();

        } // m$action()

        /**
         * Takes the name from column 0, which is the Name column because it was added first. It
         * then fetches the range and its interfaces and throws UIDException if the range is not
         * editable by the model's rules. After the dialog returns 0, only the table is reloaded,
         * with the row reselected by the name read back from the dialog instead of the old
         * macroName.
         */
        void openEditDlg() throws Exception {

            Object[] vals = _tbl.getSelectedRowValue();

            String macroName = (String)vals[0];

            InterfaceRange intfRange = _im.getIntfRangeForMacro(macroName);

            Interface[] intfList = _im.getMacroIntfs(macroName);

            if (!intfRange.isEditable(_im))
            {
                throw new UIDException("Cannot edit interface range \"{0}\".\n Interface range " +
                                        " \"{0}\" contains interfaces that are either unsupported or nonexistent.", macroName)
                    .setTitle("Edit Interface Range Error");
            }

            try {
                _macroCreateDlg = new MacroCreateDlg(_im, macroName, intfList);
                _macroCreateDlg.open();
            }
            catch (Exception ex)
            {
                if (Env.verbose)
                {
                    Log.printStackTrace(ex);
                }

                new UIDMessageDialog(UIDMessageDialog.ERROR, getEngineIf().getMainFrame(),
                        "Edit Interface Range Error", "Failed to open Edit Interface Range dialog box.");
                return;
            }

            if (_macroCreateDlg != null && _macroCreateDlg.getAction() == 0)
            {

                String newMacro = _macroCreateDlg._macroName;

                _tbl.refresh();
                _tbl.setSelectedRow(_tbl._nameCol, newMacro);
            }

        } // openEditDlg()
    } // EditBtn()

    class DeleteBtn extends StdButtonBD {

        DeleteBtn() {
            super(ButtonType.DELETE);
        }

        /**
         * Does nothing when the table has no rows. After the user confirms, each selected range is
         * deleted from the model and its tree node removed, taking the name from column 0. The
         * main screen's view is refreshed and the table reloaded once, after the loop.
         */
        public void m$action() throws Exception {

            if (_tbl != null && _tbl.getRowCount() > 0)
            {
                if (_tbl.getSelectedRowCount() == 0)
                {
                    throw new UIDException("Select an interface range and click Delete.");
                }

                Object[][] vals = _tbl.getSelectedRowValues();

                int returnVal;

                returnVal = UIDMessageDialog.showErrorDialog(UIDMessageDialog.QUESTION, getEngineIf().getMainFrame(),
                            "Warning", "Continue deleting interface range(s)?");

                if (returnVal == UIDMessageDialog.YES_CLICKED)
                {
                    int l = vals.length;
                    for (int i = 0; i < l; i++)
                    {
                        String macroName = (String)vals[i][0];
                        _im.deleteMacro(macroName);
                        _mainScreen.removeMacroTreeNode(macroName);
                    }

                    _mainScreen.refreshCustomView();
                    _mainScreen.SelectCustomViewNode();

                    _tbl.refresh();
                }
            }

        } // m$action()

    } // DeleteBtn()

} // CustomViewGrp

/*
 * Builds the time-range panel for a device: a table of time ranges with Add, Edit and Delete
 * buttons, above a PeriodicEntryGrp that shows the selected range's periodic entries. The
 * constructor fetches the device's TimeRangeModel and waits for it to reach CONSTRUCTED. It then
 * lays out the table group and the periodic group and fills the table. Table selection events
 * decide which buttons are enabled and what the periodic group shows. The button actions open
 * TimeRangeDlg, or remove names from the model's _timeRanges, and then call refresh, which
 * rebuilds every column from the model.
 */
package com.cisco.nm.dice.pkgs.features.timerange.ui;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.features.timerange.dm.TimeRange;
import com.cisco.nm.dice.pkgs.features.timerange.dm.TimeRangeModel;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.SelectionMode;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.dapi.UIDException;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.library.ButtonGroupBD;

public class TimeRangeGrp extends GroupBD {

    public static final String ADD_BTN_LABEL = "Add";
    public static final String EDIT_BTN_LABEL = "Edit";
    public static final String DELETE_BTN_LABEL = "Delete";

    private static final int ADD_BTN = 0;
    private static final int EDIT_BTN = 1;
    private static final int DELETE_BTN = 2;

    Device _device;
    boolean _dataModified = false;
    GroupBD _tabGrp;
    PeriodicEntryGrp _periodicEntryGrp;
    TimeRangeTbl _tab;

    StdButtonBD _add;
    StdButtonBD _edit;
    StdButtonBD _delete;
    ButtonBD[] _btns;

    TimeRangeModel _timeRangeDM;
    // Lazily resolved TimeRangeModel class used for the model lookup
    static Class timeRangeModelClass; 


    public TimeRangeGrp(Device device) {
       _device=device;
       // The model class is resolved once through loadClass and cached in the static field. A
       // missing class surfaces as NoClassDefFoundError.
       _timeRangeDM=(TimeRangeModel)_device.getModel(
                          ((timeRangeModelClass == null) ? (timeRangeModelClass =
                         loadClass("com.cisco.nm.dice.pkgs.features.timerange.dm.TimeRangeModel")) : timeRangeModelClass));
       
       // Any exception from the wait is caught and ignored, and construction continues.
       try {
            _timeRangeDM.waitForState(ModelState.CONSTRUCTED);
       }
       catch(Exception ex) {
       }
       constructUI();
    }

    /**
     * Order matters here. The table group, which also creates the buttons, is built before
     * _periodicEntryGrp exists. The table is populated only after both groups are added, because
     * the table's event overrides use _delete, _edit and _periodicEntryGrp.
     */
    public void constructUI() {
            createTimeRangeTableGrp();
            add(_tabGrp);
            _periodicEntryGrp=new PeriodicEntryGrp(_device);
            add(_periodicEntryGrp);
            _tab.populateTimeRangeTbl();
    }


        void createTimeRangeTableGrp() {
            // This anonymous subclass routes table events back into this group. Its overrides use
            // _delete, _edit and _periodicEntryGrp, which are assigned only later in this method
            // and in constructUI, so they depend on construction finishing before any event
            // arrives.
            _tab = new TimeRangeTbl(_device,_timeRangeDM) {
            public void g$onDisplay() {
                if( _tab.getRowCount() >0 && _tab.getSelectedRowCount() <= 0)
                    _tab.setSelectedRow(0);
                _delete.setEnabled(_tab.getSelectedRowCount() >= 1);
                _edit.setEnabled(_tab.getSelectedRowCount() == 1);

	        if(_tab.getRowCount() < 1)
	            _periodicEntryGrp.disableButtons();
                // This resolves to the refresh the anonymous table inherits, not to this group's
                // refresh, because an inherited member method shadows the enclosing class's method
                // of the same name.
                refresh();
            }
            public void m$action() throws Exception {
                onEdit();
            }

	    // With no row selected, Edit and Delete are disabled and the periodic group is emptied.
	    // With several rows selected, only Delete is enabled. With exactly one, that row's
	    // TimeRange, looked up by its Name cell, is loaded into the periodic group.
	    public void g$onSelect() throws Exception {
	        super.g$onSelect();
	            if(_tab.getSelectedRowCount() < 1) {
	                _delete.setEnabled(false);
	                _edit.setEnabled(false);
	                _periodicEntryGrp.clearTable();
	                _periodicEntryGrp.disableButtons();
	            } else if(_tab.getSelectedRowCount() > 1) {
	                _delete.setEnabled(true);
	                _edit.setEnabled(false);
	                _periodicEntryGrp.clearTable();
	                _periodicEntryGrp.disableButtons();
	            } else {
	                _delete.setEnabled(true);
	                _edit.setEnabled(true);
                        _periodicEntryGrp.update(_timeRangeDM.getTimeRange(_tab.getName(_tab.getSelectedRow())));
                    }
            }
            };
            // Multi-interval selection is what lets onDelete remove several ranges in one action.
            _tab._selectionMode = SelectionMode.MULTI_INTERVAL;
            _tabGrp = new GroupBD();
            _tabGrp._label="Time Ranges";
            _tabGrp.add(_tab);
            _tabGrp.add(createButtons());
        }


        /**
         * Edit and Delete start disabled and are enabled by the selection handling. No shown code
         * disables Add.
         */
        GroupBD createButtons() {
            _add = new StdButtonBD(ButtonType.ADD) {
                 public void m$action() throws Exception {
                 onAdd();
                 }
            };
            _edit = new StdButtonBD(ButtonType.EDIT) {
                 public void m$action() throws Exception {
                     onEdit();
                 }
            };
            _edit.setEnabled(false);
            _delete = new StdButtonBD(ButtonType.DELETE) {
                 // When the table has no rows left, a change event on Delete also disables Edit
                 // and the periodic group's buttons.
                 public void g$onChange() throws Exception {
                 if(_tab.getRowCount() <1) {
                     _delete.setEnabled(false);
                     _edit.setEnabled(false);
	             _periodicEntryGrp.disableButtons();
                 }
                 }

                 public void m$action() throws Exception {
                 onDelete();
                 }
            };
            _delete.setEnabled(false);
            ButtonBD[] buttons = { _add, _edit, _delete };
            ButtonGroupBD buttonGroup = new ButtonGroupBD(Orientation.HORIZONTAL);
            buttonGroup.add(buttons);
            return buttonGroup;
       }


        /**
         * Opens TimeRangeDlg in add mode, with a null range and the last flag false. A close
         * status of 0 triggers a refresh. If the dialog reports an added range, its row is then
         * selected by matching the name.
         */
        void onAdd() throws Exception {
            TimeRangeDlg dlg = new TimeRangeDlg(_device, _timeRangeDM, null, false);
            dlg.open();
            int closeStatus = dlg.getAction();
            if(closeStatus == 0)
                refresh();
            if(dlg.getAddedTimeRange() != null) {
                TimeRange tr = dlg.getAddedTimeRange();
                _tab.setRow(tr);
            }
        }

        /**
         * Only a single selected row can be edited. Zero or several selections raise a
         * UIDException that carries its own dialog title.
         */
        void onEdit() throws Exception { 
            int c = _tab.getSelectedRowCount();
            if(c == 0) {
                throw new UIDException("No Time Range is Selected For Edit. Select an Time Range and retry").
                          setTitle("Time Range Edit Error");
            }
            if(c == 1) {
                    int selectedRow = _tab.getSelectedRow();
                    String name = _tab.getName(selectedRow);
                    TimeRange timeRange = _timeRangeDM.getTimeRange(name);
                    TimeRangeDlg dlg=new TimeRangeDlg(_device, _timeRangeDM, timeRange, true);
                    dlg.open();
                    int closeStatus = dlg.getAction();
                    if(closeStatus == 0)
                        refresh();
                    // Reselects by index, not by name, so the same position is highlighted after
                    // the refresh.
                    _tab.setSelectedRow(selectedRow);
            } else {
                 throw new UIDException("Multiple Time Range Edit is not supported")
		           .setTitle("Time Range Edit Error");
            }
        }
                

        /**
         * Deletes the selected ranges after a yes/no confirmation. It removes each name from the
         * model's _timeRanges and the rows from the table, then rebuilds the table from the model.
         */
        void onDelete() throws Exception {
        int c = _tab.getSelectedRowCount();
        int selectedRow = 0;
        if (c == 0) {
            throw new UIDException("No Time Range Selceted for delete")
                .setTitle("Periodic TimeRange Delete Error");
        }
        if (c == 1) {
            selectedRow = _tab.getSelectedRow();
            String name = _tab.getName(selectedRow);
            Object[][] selectedRows = _tab.getSelectedRowValues();
            if (!confirmDelete( "Time Range Delete", selectedRows))
                return;
            _timeRangeDM._timeRanges.remove(name);
            _tab.removeRow(selectedRow);
            _tab.refresh();
        } else {
            if (c > 1) {
                Object[][] selectedRows = _tab.getSelectedRowValues();
                int[] rowSelected = _tab.getSelectedRows();
                if (!confirmDelete( "Time Range Delete", selectedRows))
                    return;

                // All names are read before any row is removed, so the indices from
                // getSelectedRows stay valid. When the loop ends, selectedRow holds the last index
                // in that array.
                for (int sel = 0; sel < rowSelected.length; sel++) {
                    selectedRow = rowSelected[sel];
                    String name = _tab.getName(selectedRow);
                    _timeRangeDM._timeRanges.remove(name);
                }
                _tab.removeRow(rowSelected);
                _tab.refresh();
             }
        }
        refresh();
    //
    // Reselect a remaining row, or disable the buttons if none is left
    //
    if (_tab.getRowCount() > 1) {
        // Picks the next row from selectedRow. With 3 rows left and a deleted index of 1, 3 > 1,
        // so row 0 is chosen. With a deleted index of 4, the last row, 2, is chosen.
        if (selectedRow == 0 || _tab.getRowCount() > selectedRow)
            _tab.setSelectedRow(0);
        else
            _tab.setSelectedRow(_tab.getRowCount() - 1);
    } else if (_tab.getRowCount() == 1) {
        _tab.setSelectedRow(0);
    } else {
        _delete.setEnabled(false);
        _edit.setEnabled(false);
        _periodicEntryGrp.disableButtons();
    }

    }


    /**
     * Joins the first column of each row with ", " and shows the result in a QUESTION dialog. It
     * returns true only when YES is clicked, and returns false without a dialog for null or empty
     * rows. The message is built by throwing a DiceException with the joined names and catching
     * it, so the dialog text is that exception's message.
     */
    private boolean confirmDelete(String title, Object[][] rows) throws DiceException {
        try {
            if(rows == null || rows.length == 0)
                return false;
            // The first column is cast to String, so it must hold the range name.
            StringBuffer buff = new StringBuffer((String)rows[0][0]);
            for(int i = 1; i < rows.length; i++) {
                buff.append(", ");
                buff.append((String)rows[i][0]);
            }
            throw new DiceException("Are you sure you want to delete Time Range {0} ?", buff.toString());
        }
        catch(DiceException de) {
            UIDMessageDialog dlg = new UIDMessageDialog(UIDMessageDialog.QUESTION, getEngineIf().getMainFrame(), title, de.getMessage());
            return dlg.getReturnValue() == UIDMessageDialog.YES_CLICKED;
        }
    }

    /**
     * Selects the first row when rows exist and none is selected, so Edit and Delete are enabled
     * as soon as the panel is displayed.
     */
    public void g$onDisplay() {
        if( _tab.getRowCount() > 0 && ( _tab.getSelectedRowCount() <= 0))
            _tab.setSelectedRow(0);

         _delete.setEnabled(_tab.getSelectedRowCount() >= 1 );
         _edit.setEnabled((_tab.getSelectedRowCount() == 1));

         if(_tab.getRowCount() < 1 )
             _periodicEntryGrp.disableButtons();
         refresh();
    }

    /**
     * Columns are cleared before repopulating so that rows of removed ranges don't remain. The
     * periodic group is emptied because its contents belong to the previous selection.
     */
    public void refresh() {
        _tab.clearTableColumns();
        _periodicEntryGrp.clearTable();
        _tab.populateTimeRangeTbl();
        super.refresh();
    }
    /**
     * Looks up, by name in the model, the range in the currently selected row.
     */
    public TimeRange getTimeRange() {
        return _timeRangeDM.getTimeRange(_tab.getName(_tab.getSelectedRow()));
    }

   /**
    * Wraps ClassNotFoundException in NoClassDefFoundError and keeps it as the cause, so callers
    * need no checked-exception handling.
    */
   static Class loadClass(String className) {
       try {
            return Class.forName(className);
       } catch(ClassNotFoundException ex) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(ex);
       }
    }
}

package com.cisco.nm.dice.pkgs.features.addresspools.ui;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.ModelChangeListener;
import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.features.addresspools.dm.IPAddressRange;
import com.cisco.nm.dice.pkgs.features.addresspools.dm.IPPool;
import com.cisco.nm.dice.pkgs.features.addresspools.dm.IPPoolCollection;
import com.cisco.nm.dice.pkgs.features.addresspools.dm.IPPoolModel;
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

import java.util.Enumeration;
import java.util.Hashtable;

/*
 Corresponds to the Address Pools Box

 The business Logic deals with the ModelChangeEvent, and the actual Add/Edit/Delete events
*/
public class IPPoolGrp extends GroupBD implements ModelChangeListener {

//
// Constants for button types in this group
//
    private final static int ADD_BTN    = 0;
    private final static int EDIT_BTN   = 1;
    private final static int DELETE_BTN = 2;

//
// Main class wide variables
//
    protected IPPoolModel _model;
    protected IPPoolCollection _pooldm;
    protected Device _device;
    boolean _dataModified = false;

//
// GUI Elements in this group
//
    TableBD _tab;
    StringColumnBD _poolName;
    StringColumnBD _addressRange;
    StringColumnBD _group;
    StringColumnBD _cacheSize;

//
// Group Objects
//

    GroupBD _tabGrp;
    ButtonGroupBD _btnGrp;

//
// Button Objects
//
    StdButtonBD[] _btns;


//
// Constructor 
//

    public IPPoolGrp(Device dev) {
        _device = dev;
        _model = (IPPoolModel)dev.getModel(IPPoolModel.class);
        try {
        // Any failure while waiting is printed, and the collection is read anyway.
        _model.waitForState(ModelState.CONSTRUCTED);
        } catch (Exception e) {
                e.printStackTrace();
        }
        _pooldm = _model.getIPPoolCollection();
        // The listener is registered before the table is built, so any later change sets
        // _dataModified.
        _model.addChangeListener(this);
        init();
        setHelpTag("rmt_acc_global");
    }

//
// Init everything
//

    public void init() {
        LayoutConstraints plc = null;

        createButtons();
        createTable();

        _tabGrp = new GroupBD();
        _tabGrp._label = "Address Pools";
        _tabGrp.add(_tab);
        _btnGrp = new ButtonGroupBD(Orientation.HORIZONTAL);
        _btnGrp.add(_btns);

        plc = new LayoutConstraints();
        plc.setInsets(3, 0, 3, 10);
        plc.setAnchor(AnchorType.EAST);
        _tabGrp.add(_btnGrp, plc);

        plc = new LayoutConstraints();
        plc.setGridx(0);
        plc.setWeightx(1.0);
        plc.setWeighty(1.0);
        plc.setFill(FillType.BOTH);
        add(_tabGrp, plc);

	}

// 
// Create Table
//
    void createTable() 
    {
        _tab = new TableBD() {
            public void g$onDisplay() {

                // refreshData returns at once unless the model reported a change.
                refreshData();

                /* If table not empty but no selection, select first row */
                if (_tab.getRowCount() > 0 && _tab.getSelectedRowCount() == 0) {
                    _tab.setSelectedRow(0);
                }

                // Delete works on any non-empty selection, but Edit needs exactly one row.
                _btns[DELETE_BTN].setEnabled(_tab.getSelectedRowCount() >= 1);
                _btns[EDIT_BTN].setEnabled(_tab.getSelectedRowCount() == 1);
            }

            public void m$action() throws Exception {
                onEdit();
            }

            // override BD.g$onSelect to enable/disable delete button
            public void g$onSelect() { 
                try {
                    // An exception from the base handler is ignored so that the button states are
                    // still updated.
                    super.g$onSelect(); 
                } catch(Exception e) {
                    // ignore
                }
                _btns[DELETE_BTN].setEnabled(_tab.getSelectedRowCount() >= 1);
                _btns[EDIT_BTN].setEnabled(_tab.getSelectedRowCount() == 1);
            }
        };
        // Multiple selection is allowed so that several pools can be deleted at once; onEdit
        // refuses more than one.
        _tab._selectionMode = SelectionMode.MULTI_INTERVAL;

        // create columns
        _poolName   = Util.createStringColumn("Pool Name",true);
        _addressRange= Util.createStringColumn("Address Range",false);
        _cacheSize= Util.createStringColumn("Cache Size",false);
        _group   = Util.createStringColumn("Group Name",false);

        _tab.add(_poolName);
        _tab.add(_addressRange);
        _tab.add(_cacheSize);
        _tab.add(_group);
        updateTable();
    }

//
// Create Buttons
//

    void createButtons() 
    {
        int idx;
        _btns = new StdButtonBD[3];

        // The array index of each button must match ADD_BTN, EDIT_BTN and DELETE_BTN. All buttons
        // start enabled until the table is displayed.
        for (idx=0; idx<3; idx++) {
            switch(idx) {
                case 0: {
                    _btns[idx] = new StdButtonBD(ButtonType.ADD) {
                        public void m$action() throws Exception {
                            onAdd();
                        }
                    };
                    _btns[idx].setEnabled(true);
                    break;
                }
                case 1: {
                    _btns[idx] = new StdButtonBD(ButtonType.EDIT) {
                        public void m$action() throws Exception {
                            onEdit();
                        }
                    };
                    _btns[idx].setEnabled(true);
                    break;
                }
                case 2: {
                    _btns[idx] = new StdButtonBD(ButtonType.DELETE) {
                        public void m$action() throws Exception {
                            onDelete();
                        }
                    };
                    _btns[idx].setEnabled(true);
                    break;
                }
            }
        }
    }


//
// Add a Pool 
// Call the dialog and Process Accordingly - depending on User Action
//
    void onAdd() throws Exception 
    {
        IPPoolGrpDlg dlg = createPoolDlg(null, true);
        processPoolDlg(dlg, 0, true);
    }

//
// Edit a Pool 
// Get the Selected Values - if only 1 row is selectd, get the table row 
// Create the Edit Dialog
//
    void onEdit() throws Exception 
    {
        int c = _tab.getSelectedRowCount();
        if (c==0) {
            throw new UIDException("Select a pool and click Edit...")
                .setTitle("Edit Pool Error");
        }
        // Edit needs exactly one selected row; none or several raise an error dialog.
        if (c==1) {  // If Only 1 Pool is Being Selected 
           int selectedRow = _tab.getSelectedRow();
           String name = _poolName.getVal(selectedRow);
           IPPool pool    = _pooldm.getIPPool(name);
           IPPoolGrpDlg dlg    =  createPoolDlg(pool, false);
           processPoolDlg(dlg, selectedRow, false);
        } else {  // If Multiple Pools are Selected 
            throw new UIDException("You cannot edit multiple pools.")
                .setTitle("Edit Pool Error");
        }
    }

//
// Function that Creates the Add/Edit Pool Dialog
// Args: pool=pool object that is being Edited Or NULL when the Add Pool Button is Clicked
// 	 add=flag that sets the 'Create Action' and toggles between Add or Edit Dialog
//
    public IPPoolGrpDlg createPoolDlg(IPPool pool, boolean add) {

	IPPoolGrpDlg dlg = null;

	if (add) 
        {
            // An add dialog is built without a pool; an edit dialog receives the pool to change.
            dlg = new IPPoolGrpDlg(null,_pooldm);
        } 
        else 
        {
            dlg = new IPPoolGrpDlg(pool,null,_pooldm);
        }
	return dlg;
    }

//
// Function that 'Processes' the Box Depending on the User Action
//
    public void processPoolDlg(IPPoolGrpDlg dlg, int selectedRow, boolean add) {

        if (dlg == null) {
             return;
        }
        dlg.open();

        int closeStatus = dlg.getAction();
        // Only a close status of 0 writes the dialog's pool into the table.
        if ( closeStatus == 0 ) {
            int tmpRow = selectedRow;
            if (add) {
                // If Add Request, the New Pool is Created at row = rowcount
                tmpRow = _tab.getRowCount();
            }
            addPRow(tmpRow, dlg.pool);

            // sort
            if (_poolName._sortState != 0)
                    _poolName.sort(_tab,  (_poolName._sortState == 1));

            _tab.refresh();

            // select newly added row
            _tab.setSelectedRow(_poolName.getRowIndex(dlg.pool.getName()));
        }
    }

//
// onDelete -> Processed if the Delete Button is Clicked 
// The table is refreshed once after all selected rows have been removed
//

    void onDelete() throws Exception {

            int c = _tab.getSelectedRowCount();
            if (c==0) {
                throw new UIDException("Select a pool and click Delete.")
                .setTitle("Delete Pool Error");
            } 
            if (c>=1) {  // If One or More Pools are Selected 
                Object[][] selectedRow = _tab.getSelectedRowValues();
                if ( confirmDelete("Delete IP Pool(s)", selectedRow) ) {

                    // remember the last selected row so that we can set the focus there
                    // once we are all done.
                    int[] tmpRows = _tab.getSelectedRows();
                    int tmpSel = tmpRows[tmpRows.length-1];

                    //  delete all the rows, looking each one up by pool name
                    //  since row indexes change as rows are removed
                    for(int i=0; i< selectedRow.length; i++) {
                        // Column 0 holds the pool name because the name column is added to the
                        // table first; both this lookup and confirmDelete depend on that column
                        // order.
                        String name = (String)selectedRow[i][0];

                        IPPool pool    =  _pooldm.getIPPool(name);
                        try {
                            _model.notifyIPPoolModelListeners(pool);
                            // Each row is found again by pool name because row indexes shift as
                            // earlier rows are removed. The model listeners are notified before
                            // the row and the pool are removed.
                            _tab.removeRow(_poolName.getRowIndex(pool.getName()));
                            _pooldm.removeIPPool(pool);
	                } catch (DiceException de){
		            new UIDMessageDialog(
				                                UIDMessageDialog.ERROR,
				                                getEngineIf().getMainFrame(),
				                                "Delete Pool Error",
				                                de.getMessage());
	                }
                    }
                    _tab.refresh();

                    if (_pooldm.getNumberOfIPPools() > 0) {
         	        // This keeps the selection near where it was. For example, with 5 pools and
         	        // rows 3 and 4 selected, tmpSel is 4; 3 pools remain, 3 <= 4, so row 2 is
         	        // selected.
         	        if (_pooldm.getNumberOfIPPools() <= tmpSel) {
                            _tab.setSelectedRow(_pooldm.getNumberOfIPPools() - 1);
                        } else {
                            _tab.setSelectedRow(tmpSel);
                        } 
                    }
                }
            }
    }

    ImgTxtColumnBD createImgTxtColumn(String alias, String sampleStr,
                                      boolean isSortable) {

        ImgTxtColumnBD column = new ImgTxtColumnBD();
        column._label = alias;
        column._alias = alias;
        if (sampleStr != null) {
            // The width is set from the sample text only when one is given.
            column.setWidth(sampleStr);
        }
        return column;
    }

// Update Table - Function where each row is assigned to the necessary 
// collumn values, including a row
    void updateTable() {
        Hashtable pools = _pooldm.getIPPools();
        Enumeration e;
        IPPool pool = null;
        int idx = 0;
        // A null collection leaves the table as it is and skips the sort.
        if (pools==null) return;
        e = pools.keys();
        // Hashtable enumeration order is not defined, so rows come out in no fixed order until the
        // saved sort is applied below.
        while (e.hasMoreElements()) {
            pool = (IPPool)pools.get(e.nextElement());
            addPRow(idx, pool);
            idx++;
        }
        // sort if previous sort is saved
        if (_poolName._sortState != 0)
                _poolName.sort(_tab,  (_poolName._sortState == 1));
    }

//
// Add This Row to the Table
//

    void addPRow(int row, IPPool pool) {

        // A negative row or a null pool is ignored.
        if (row < 0) return;
        if (pool==null) return;

        _poolName.setVal(row, pool.getName());

        Hashtable ranges = pool.getRanges();
        // With no ranges, the address range cell of this row is left unset.
        if (ranges != null) {
            StringBuffer buff = new StringBuffer();
            Enumeration rangeEnum = ranges.elements();
            while (rangeEnum.hasMoreElements()) {
                IPAddressRange range = (IPAddressRange)rangeEnum.nextElement();
                buff.append(range.getIPRangeString());
                // Ranges are joined with ", ", so two ranges give "first, second". Their order
                // follows Hashtable enumeration.
                if (rangeEnum.hasMoreElements()) {
                    buff.append(", ");
                }
                
            }
            _addressRange.setVal(row,buff.toString());
        }

        _group.setVal(row, pool.getGroup());
        _cacheSize.setVal(row, new Integer(pool.getCacheSize()).toString());

    }

    public void refreshData() {

        // The table is rebuilt only after modelChange has set the flag; otherwise the current
        // contents are kept.
        if (!_dataModified) return;
        int selRow = _tab.getSelectedRow();

        String name = "";

        // if the table had selection
        if (selRow != -1 && _tab.getRowCount() > 0) {
            name = _poolName.getVal(selRow);
        }
        // The collection is fetched again because the model may now return a different one.
        _pooldm = _model.getIPPoolCollection();

        refresh();

        if(selRow != -1 && _tab.getRowCount() > 0)
            _tab.setSelectedRow(_poolName.getRowIndex(name));

        _dataModified = false;
    }

/*
 * Update the table.
 * BD.refresh() has been overriden to rebuild the table contents.
 */

    public void refresh() {

        // The columns are cleared first because updateTable writes rows from index 0. If fewer
        // pools remain, rows from the last build would otherwise be left behind.
        clearTableColumns();
        updateTable();

        // this will redraw the component
        super.refresh();

    }

/*
 * Clear the table by deleting all rows
 */

    private void clearTableColumns() {
        _poolName.clear();
        _addressRange.clear();
        _group.clear();
        _cacheSize.clear();
    }


//
// Function that uses a UIDMessageDialog Type to Confirm if the User Truly Wishes to 
// Delete the Pool(s) Selected
//
    private boolean confirmDelete(String title, Object[][] val) throws DiceException  {
        UIDMessageDialog dlg;

        try {
            // A null or empty selection returns false without showing a dialog.
            if (val == null || val.length == 0)
                return (false);
            StringBuffer buff = new StringBuffer((String)val[0][0]);
            for (int i=1;  i<val.length; i++) {
                buff.append(", ");
                buff.append((String)val[i][0]);
            }
            // The exception is thrown and caught here only to build the message text, with the
            // joined names filling {0}.
            throw new DiceException("Are you sure you want to delete {0} ?", buff.toString());
        } catch (DiceException de) {
            dlg = new UIDMessageDialog(UIDMessageDialog.QUESTION,
					  getEngineIf().getMainFrame(),
                                          title,
					  de.getMessage());
	}
        // Only a return value of 0 counts as confirmation.
        if (dlg.getReturnValue()==UIDMessageDialog.YES_CLICKED)
            return(true);
        else
            return(false);
    }


//
// Model Change -> mark the data as modified so it is reloaded on next display
//
  public void modelChange(ModelController mc) {
    // Only the flag is set here; the table is reloaded on the next g$onDisplay.
    _dataModified = true;
  }

}

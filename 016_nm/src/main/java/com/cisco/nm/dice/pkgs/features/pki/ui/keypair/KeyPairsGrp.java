package com.cisco.nm.dice.pkgs.features.pki.ui.keypair;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.features.pki.dm.DMHelper;
import com.cisco.nm.dice.pkgs.features.pki.dm.keypair.KeyPairModel;
import com.cisco.nm.dice.pkgs.features.pki.dm.keypair.RSAKeyPair;
import com.cisco.nm.dice.pkgs.features.pki.env.Env;
import com.cisco.nm.dice.pkgs.features.pki.ui.GUIHelper;
import com.cisco.nm.dice.pkgs.features.pki.ui.wizards.keypair.KeypairExportWizard;
import com.cisco.nm.dice.pkgs.features.pki.ui.wizards.keypair.KeypairImportWizard;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.BooleanColumnBD;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ColumnBD;
import com.cisco.nm.uid.base.ColumnOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IntegerColumnBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.library.ButtonGroupBD;
import com.cisco.nm.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

public class KeyPairsGrp extends GroupBD
{
    static final int ADD_BTN = 0;
    static final int DELETE_BTN = 1;
    static final int IMPORT_BTN = 2;
    static final int EXPORT_BTN = 3;

    Device _device;
    KeyPairModel _dm;
    Env _pkiEnv;

    TableBD tab;
    StringColumnBD name;
    IntegerColumnBD modulus;
    StringColumnBD usage;
    StringColumnBD generationTime;
    BooleanColumnBD exportable;

    /*** These fields hold the sort state. The column is stored,
	 *** not the column index. ***/
    ColumnBD sortedColumn;
    int sortOrder;

    GroupBD tabGrp;
    ButtonGroupBD btnGrp;
    KeyPairGrp detailsGrp;
    LabelBD note;
    ButtonBD[] btns;
    int selectedRow, rowCount;

    /*** Constructor - Sole ***/
    public KeyPairsGrp(Env pkiEnv) {
		_pkiEnv = pkiEnv;
		_device = pkiEnv.getDevice();
		_dm = DMHelper.getKeyPairDM(_device);
	}

    /*** Lays out the table, buttons and details group ***/
    public void init()
	{
	LayoutConstraints lc = null;

	createTable();
	createButtons();

	setHelpTag( "keypair_details");

	//Table and button group
	tabGrp = new GroupBD();
	tabGrp.add( tab);
	((GroupBD)tabGrp)._label = "Key Pairs";

	//Buttons
	btnGrp = new ButtonGroupBD( Orientation.HORIZONTAL);
	btnGrp.add( btns);
	lc = new LayoutConstraints();
	lc.setAnchor( AnchorType.EAST);
	lc.setInsets( 3,0,3,10);
	tabGrp.add( btnGrp, lc);

	detailsGrp = new KeyPairGrp(_dm._device);

	//add to the group
	lc = new LayoutConstraints();
	lc.setGridx( 0);
	lc.setGridy( 0);
	lc.setWeightx( 1);
	// The table gets 0.8 and the details group 0.2 of the vertical space.
	lc.setWeighty( 0.8);
	lc.setFill( FillType.BOTH);
	add( tabGrp, lc);

	lc = new LayoutConstraints();
	lc.setGridx( 0);
	lc.setGridy( 1);
	lc.setWeightx( 1);
	lc.setWeighty( 0.2);
	lc.setFill( FillType.BOTH);
	add(detailsGrp, lc);
	}

    /*** Creates the table ***/
    void createTable()
	{
	tab = new TableBD() {
		/*** Implemented to handle row selection in UID ***/
		public void g$onSelect() {
		    // Runs on every selection change, so Delete and Export stay enabled only while a row
		    // is selected. Export also requires the selected pair to be exportable.
		    int rowCount = getRowCount();
		    selectedRow = tab.getSelectedRow();

		    if(tab.getSelectedRowCount() <=0) {
			btns[EXPORT_BTN].setEnabled(false);
			btns[DELETE_BTN].setEnabled(false);
			return;
		    }

		    // A selected index past the end is pulled back to the last row before it is used to
		    // read the columns.
		    if(selectedRow >= rowCount) 
			selectedRow = rowCount-1;

		    String kpName = name.getVal( selectedRow);
		    String kpUsage = usage.getVal(selectedRow);
		    // The pair is looked up by both name and usage, as shown in that row.
		    RSAKeyPair kp = _dm.getKeyPair(kpName, kpUsage);

		    detailsGrp.update( kp);

		    btns[EXPORT_BTN].setEnabled( kp.getExportable());
		    btns[DELETE_BTN].setEnabled( true);
		}
	    };

	name = createStringColumn( "Name", true);
	modulus = createIntegerColumn( "Key Size", true);
	usage = createStringColumn( "Usage", true);
	generationTime = createDateColumn( "Generation/Import Time", true);
	exportable = createCheckBoxColumn( "Exportable", true);

	modulus.setWidth( "1234567890");
	usage.setWidth( "1234567890123456789");
	exportable.setWidth( "123456789");
        generationTime.setWidth( "1234567890123456789012345678");

	tab.add( name);
	tab.add( modulus);
	tab.add( usage);
	tab.add( generationTime);
	tab.add( exportable);
	}

    void clearTable()
	{
	name.clear();
	modulus.clear();
	usage.clear();
	generationTime.clear();
	exportable.clear();
	}

    void updateTable()
	{
	int idx;
	// Rows come in name order; sortTable then reapplies whatever sort the user last chose.
	Vector keypairs = _dm.getKeyPairsSortedByName();
	RSAKeyPair keypair = null;
	int count = keypairs.size();

	SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss zzz MMM d yyyy");   
	for( idx=0; idx<count; ++idx)
	    {
	    keypair = (RSAKeyPair)keypairs.elementAt( idx);
	    name.setVal( idx, keypair.name);
	    modulus.setVal( idx, new Integer(keypair.keySize));
	    usage.setVal( idx, keypair.getUsage());
	    // Unlike the other columns, this one is appended rather than set by index. clearTable must
	    // therefore run first, or stale checkbox values would stay ahead of the new ones.
	    exportable.appVal( keypair.getExportable());
	    generationTime.setVal(idx, keypair.getGenerationTime());
	    }
	}

    public void refreshTable()
     {
	refreshTable(null);
     }

    /*** Executes entire algorithm to fill in table ***/
    void refreshTable(String selectedKeyPairName)
	{
	//Retrieve the sort state information.
	if( (sortedColumn = tab.getSortedColumn()) == null)
	    {
	    sortedColumn = name;
	    sortOrder = 1;
	    }
	else
	    sortOrder = sortedColumn.getSortState();

	clearTable();
	updateTable();
	sortTable();

	if(selectedKeyPairName != null) {
	    // The lookup runs after sorting, so the index is the row's sorted position. A name that is
	    // not found selects row 0.
	    int[] r = name.getRowIndices(selectedKeyPairName);
	    selectedRow = ((r != null) && (r.length > 0))?r[0]:-1;
	    if(selectedRow < 0) {
		selectedRow = 0;
	    }
	}
	tab.refresh();
	setRowSelection();
	}

    void refreshTable(int selectionIdx)
	{
	clearTable();
	updateTable();
	refresh();

	if(selectionIdx >= 0) {
	    tab.setSelectedRow(selectionIdx);
	    // Unlike g$onSelect, this looks the pair up by name only.
	    String kpName = name.getVal( selectionIdx);
	    RSAKeyPair kp = _dm.getKeyPair(kpName);
	    detailsGrp.update( kp);

	    btns[EXPORT_BTN].setEnabled( kp.getExportable());
	    btns[DELETE_BTN].setEnabled( true);
	}
	else {
	    detailsGrp.update( null);
	    btns[EXPORT_BTN].setEnabled( false);
	    btns[DELETE_BTN].setEnabled( false);
	}
	}

    /*** Creates the buttons ***/
    void createButtons()
	{
	String[] btnLabels = {"Add...", "Delete", "Import...", "Export..."};

	btns = new ButtonBD[ btnLabels.length];

	// The switch relies on the button index constants matching the order of btnLabels.
	for(int idx = 0; idx < btnLabels.length; ++idx) {
	    switch (idx) {
	    case (ADD_BTN):
		btns[idx] = new ButtonBD() {
			public void m$action() {onAdd();}
		    };
		break;
     
	    case(DELETE_BTN):
		btns[idx] = new ButtonBD() {
			public void m$action() 
			{
			    // Failures in delete are reported to the user and the table is reloaded. The stack
			    // trace is logged only when internal exceptions are turned on.
			    try {onDelete();} catch (Exception e) {
				if(com.cisco.nm.dice.Env.showInternalExceptions) {
				    Log.printStackTrace(e);
				}
				UIDMessageDialog.showErrorDialog(UIDMessageDialog.WARNING, null,
				   "Delete Key Pair Error",
				   "The key pair could not be deleted: " + e);
				refreshTable();
			    }
			}
		    };
		// Delete and Export start disabled until a row is selected.
		btns[idx].setEnabled( false);
		break;
     
	    case(IMPORT_BTN):
		btns[idx] = new ButtonBD() {
			public void m$action() { onImport();}
		    };
		break;
     
	    case (EXPORT_BTN):
		btns[idx] = new ButtonBD() {
			public void m$action() { onExport();}
		    };
		btns[idx].setEnabled( false);
		break;
	    }
	    btns[idx]._label = btnLabels[idx];
	}
	}

    //Adds a key pair event handler
    void onAdd()
	{
	    // Actions are ignored while the engine is refreshing.
	    if(getEngineIf().isRefreshing()) {
		return;
	    }
	    //Call the add dialog
	    KeyPairGenerateDlg dlg = (KeyPairGenerateDlg) new KeyPairGenerateDlg(true, true, _dm);
	    dlg.open();
	
	    // Only action 0 refreshes the table. A null key pair name leaves the previous selectedRow
	    // in place.
	    if(dlg.getAction() == 0){
		//Set the row selection to the keypair that was just added
		String kpName = (dlg.getKeyPair() != null)?dlg.getKeyPair().getName():null;
		refreshTable(kpName);
	    }
	}

    //Imports a key pair event handler
    void onImport()
    {
	    if(getEngineIf().isRefreshing()) {
		return;
	    }
	    //Warn about pending delivery
		int status = GUIHelper.warnPendingDelivery(_device, "Key Pair Import Wizard");
		// Any non-zero status from the pending-delivery warning cancels the import.
		if(status != 0) {
			return;
		}

		KeypairImportWizard wizard = new KeypairImportWizard(_pkiEnv.getPlatform().getName(),
	                                                             _dm);
		
		wizard.open();
    }

    //Exports a key pair event handler
    void onExport()
		{
	    if(getEngineIf().isRefreshing()) {
		return;
	    }
		//Determine which row in the table is selected
		String kpName = name.getVal( tab.getSelectedRow());

		KeypairExportWizard wizard = new KeypairExportWizard(kpName, _pkiEnv);
		wizard.open();
		}

    //Deletes a key pair event handler
    void onDelete()
	{
	    if(getEngineIf().isRefreshing()) {
		return;
	    }

	    int rowCount = tab.getRowCount();
    
	    //Determines which row in the table is selected
	    selectedRow = tab.getSelectedRow();
	    
	    if(selectedRow < 0 || selectedRow >= rowCount) {
		UIDMessageDialog.showErrorDialog(UIDMessageDialog.WARNING, null,
		   "Delete Key Pair Error",
		   "You have not selected a key pair. Select a key pair and click Delete.");
		return;
	    }

	    String kpName = name.getVal( selectedRow);

	    //Creates an option dialog to warn the user and prompt them to continue
	    int confirmStatus = UIDMessageDialog.showErrorDialog(
			UIDMessageDialog.QUESTION,
			null,
			"Delete Key Pair Warning",
			"Deleting a key pair will delete all the certificates issued using those keys. Are you sure you want to delete " + kpName + "?");
	    if(confirmStatus != UIDMessageDialog.YES_CLICKED) {
		return;
	    }

	    //In order to set the row selection after the key is deleted, the selectedRow(int)
	    //is used to retrieve the correct key for the detailsGrp, if the last key
	    //is deleted, the selectedRow is decremented one.
	    //In order to update the row selection in the table, the key pair must be deleted
	    //from both DM and UID, then if any key pairs are left, setSelectedRow will be
	    //called with the corresponding row to update the details view as well.
	    _dm.deleteKeyPair( kpName);

	    tab.removeRow( selectedRow);
	    tab.refresh();
	    // Deleting the last row moves the selection up one. For example, with 3 rows, deleting row
	    // 2 selects row 1. Deleting the only row clears the details and disables Delete and
	    // Export.
	    if(selectedRow == (rowCount-1)) {
		selectedRow--;
	    }
	    if(rowCount > 1) {         //Key pairs remain in the list
		tab.setSelectedRow( selectedRow);
	    } else {
		detailsGrp.update( null);
		btns[EXPORT_BTN].setEnabled( false);
		btns[DELETE_BTN].setEnabled( false);
	    }
	}

    /*** Utility function to create StringColumnBD's ***/
    StringColumnBD createStringColumn(String alias, boolean isSortable)
	{
	return createStringColumn( alias, null, isSortable);
	}

    StringColumnBD createStringColumn(String alias, String sampleStr, boolean isSortable)
	{
	StringColumnBD col = new StringColumnBD();

	col._label = alias;
	col._alias = alias;

	if(isSortable)
	    col._options.incl( ColumnOption.SORTABLE);
	if(sampleStr != null)
	    col._sampleString = sampleStr;

	return col;
	}

    /*** Utility function to create IntegerColumnBD's ***/
    IntegerColumnBD createIntegerColumn(String alias, boolean isSortable)
	{
	IntegerColumnBD col = new IntegerColumnBD();

	col._label = alias;
	col._alias = alias;

	if(isSortable)
	    col._options.incl( ColumnOption.SORTABLE);

	return col;
	}

    /*** Utility function to create Checked items  ***/
    BooleanColumnBD createCheckBoxColumn(String alias, boolean isSortable)
	{
	BooleanColumnBD col = new BooleanColumnBD();

	col._label = alias;
	col._alias = alias;

	if(isSortable)

	    col._options.incl( ColumnOption.SORTABLE);

	return col;
	}

    /*** Utility function to create DateColumnBD's ***/
    StringColumnBD createDateColumn(String title, boolean isSortable)
	    {
		StringColumnBD col = null;

		if(isSortable)
		    {
			col = new StringColumnBD() {
				// Unparseable values are never treated as less, so they keep their relative order
				// instead of failing the sort.
				protected boolean isLess(Object o1, Object o2) {

				    SimpleDateFormat formatter = new SimpleDateFormat("EEE MMM d HH:mm:ss zzz yyyy");
				    Date date1, date2;

				    try {
					date1 = formatter.parse((String) o1);
					date2 = formatter.parse((String) o2);
					if (date1.before(date2)) {
					    return true;
					}
				    } catch (ParseException e) {
					e.printStackTrace();
				    }

				    return false;
				}
			    };
			col._options.incl( ColumnOption.SORTABLE);
		    }
		else
		    col = new StringColumnBD();

	
	
		col._label = title;
		col._alias = title;

		return col;
	    }
    
    /*** Sets the row selection ***/
    void setRowSelection()
	{
	// The row count comes from the model rather than the table. A stale selectedRow at or past the
	// end is reset to 0.
	rowCount = _dm.getKeyPairs().size();

	if(selectedRow >= rowCount)
	    selectedRow = 0;

	//If there are still keypairs to display..
	if(rowCount > 0)
	    tab.setSelectedRow( selectedRow);
	else { //clear the detailsGrp
	    detailsGrp.update( null);
	    btns[EXPORT_BTN].setEnabled( false);
	    btns[DELETE_BTN].setEnabled( false);
	}
	}

    /*** Implements sorting ***/
    void sortTable()
	{
	if(sortedColumn == null)
	    {
	    sortedColumn = name;
	    sortOrder = 1;
	    }
	// Order 1 is passed as true; any other sort state is passed as false.
	sortedColumn.sort( tab, sortOrder == 1);
	}

}

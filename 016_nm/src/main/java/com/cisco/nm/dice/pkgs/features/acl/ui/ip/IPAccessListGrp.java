/*
 * Shows a device's IP ACLs in a sortable table with Add, Edit and Delete buttons, plus an
 * ACETblGrp that lists the entries of the selected ACL. The category decides which ACLs readData
 * loads, the group label, and whether a "Used By" column exists. The group listens to the ACL
 * collection, but modelChange only sets _dataModified. The table reloads lazily when next
 * displayed, through refreshData. Edits open IPAccessListDlg with both the ACL and a clone of it,
 * and after the dialog closes the table is reloaded and the affected row reselected by name.
 */
package com.cisco.nm.dice.pkgs.features.acl.ui.ip;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.ModelChangeListener;
import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.features.acl.dm.ip.ACL;
import com.cisco.nm.dice.pkgs.features.acl.dm.ip.ACLBase;
import com.cisco.nm.dice.pkgs.features.acl.dm.ip.IPACLCollection;
import com.cisco.nm.dice.pkgs.features.acl.ui.Util;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.dapi.UIDException;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.library.ButtonGroupBD;

public class IPAccessListGrp extends GroupBD implements ModelChangeListener
{
	public static final String ADD_BTN_LABEL = "Add";
	public static final String EDIT_BTN_LABEL = "Edit";
	public static final String DELETE_BTN_LABEL = "Delete";
	
	public static final String IPSEC_RULES_COL1 = " Name/Number"; 
	public static final String IPSEC_RULES_COL2 = " Type";
	public static final String IPSEC_RULES_COL3 = " Used By";
	public static final String IPSEC_RULES_COL4 = " Description";
	
	public static final String IPSEC_RULES_LABEL = " IPSec Rules";
	public static final String ACCESS_RULES_LABEL = " ACLs";

	
	public static final String NO_ACL_SELECTED_FOR_EDIT = "No ACL is selected for edit. Select an ACL and retry.";
	public static final String NO_ACL_SELECTED_FOR_DELETE = "No ACL is selected for delete. Select an ACL and retry.";
	public static final String ACL_EDIT_ERROR = "ACL Edit Error";
	public static final String ACL_DELETE_ERROR = "ACL Delete Error";
	public static final String MULTI_ACL_EDIT_UNSUPPORTED = "Multiple ACL edit is not supported.";
	public static final String MULTI_ACL_DELETE_UNSUPPORTED = "Multiple ACL delete is not supported.";
	public static final String ACL_CONFIRM_DELETE = "Do you want to delete the ACL ?";
	public static final String DELETE_UNSUCCESSFUL = "ACL delete failed.";


	private static final int ADD_BTN = 0;
	private static final int EDIT_BTN = 1;
	private static final int DELETE_BTN = 2;

	Device _device;
	IPACLCollection _aclCollection;
	/**
	 * Set by modelChange and cleared by refreshData; it marks that the table is stale.
	 */
	boolean _dataModified = false;
	
	TableBD _tab;

	StringColumnBD _name;
	StringColumnBD _desc;
	StringColumnBD _type;
	StringColumnBD _usedBy;
	
	GroupBD _tabGrp;

	StdButtonBD _add;
	StdButtonBD _edit;
	StdButtonBD _delete;

	
	ACETblGrp _aceTblGrp;
	
	int selectedRow;
	
	/**
	 * Holds the copy of the ACL being edited, made in onEdit just before the edit dialog opens.
	 */
	ACL aclClone;
	
	ButtonBD[] _btns;
	
	/**
	 * -1 from the one-argument constructor; 3 adds the Used By column and selects IPSec-category
	 * ACLs.
	 */
	int _category = -1;

	public IPAccessListGrp(Device device)
	{
		_device = device;
		_aclCollection = (IPACLCollection) _device.lookupModel(IPACLCollection.class);
		// Exceptions from waiting are swallowed, and readData waits again before reading.
		try { _aclCollection.waitForState(ModelState.CONSTRUCTED); } catch (Exception ex) {}
		_aclCollection.addChangeListener(this);
		setHelpTag("ipsec_rules_view");
		
		constructUI();
	}
	
	public IPAccessListGrp(Device device, int category)
	{
		_device = device;
		_category = category;
		_aclCollection = (IPACLCollection) _device.lookupModel(IPACLCollection.class);
		try { _aclCollection.waitForState(ModelState.CONSTRUCTED); } catch (Exception ex) {}
		_aclCollection.addChangeListener(this);
		setHelpTag("ipsec_rules_view");
		
		constructUI();
	}

	public void constructUI()
	{
		createACLTableGrp();
		add(_tabGrp);
		
		// The ACE group is created before readData, because clearing and selecting rows reach
		// _aceTblGrp.
		_aceTblGrp = new ACETblGrp(_device,_category);
		add(_aceTblGrp);
		
		readData();
		_name.sort(_tab, true);

	}

	void readData() {
		try {
			_aclCollection.waitForState(ModelState.CONSTRUCTED);
		} catch (Exception ex) {
		}
		ACL[] acls;
		
		// -1 reads all extended ACLs, 3 reads getACLsByCategory(3,1), and any other value reads
		// getACLsByCategory(3,2).
		if (_category == -1)
		{
			acls = _aclCollection.getExtendedACLs();
		}
		else if (_category == 3)
		{
			acls = _aclCollection.getACLsByCategory(_category,1);
		}
		else 
		{
			acls = _aclCollection.getACLsByCategory(3,2);
		}
		
		for (int i = 0; i < acls.length; i++) {
			addRow(acls[i], i);
		}
	}

	void addRow(ACL acl, int row) {
		if (row < 0)
			return;
		if (acl == null) {
			return;
		}
		_name.setVal(row, acl.getNameOrNumber());
		_desc.setVal(row, acl.getRemark());
		// Type 0 is shown as "Standard"; every other type is shown as "Extended".
		_type.setVal(row, (acl.getACLType() == 0) ? "Standard"
				: "Extended");
		// Only category 3 fills Used By, matching the only case in which createACLTable adds that
		// column.
		if (_category == 3 )
		{
			_usedBy.setVal(row, getUsedByString(acl.getNameOrNumber()));
		}
		
	}
	
	void createACLTableGrp()
	{
		createACLTable();
		
		_tabGrp = new GroupBD();
		// For categories other than 3 and 1 the group label is left unset.
		if (_category == 3)
		{
			_tabGrp._label = IPSEC_RULES_LABEL;
		}
		else if (_category == 1)
		{
			_tabGrp._label = ACCESS_RULES_LABEL;
		}
		_tabGrp.add(_tab);
		_tabGrp.add(createButtons());
	}
	
	void createACLTable()
	{
		_tab = new TableBD() {
			
			// On display, the first row is selected when rows exist but none is selected. Delete
			// is enabled for one or more selected rows and Edit for exactly one. Then any pending
			// model change is applied.
			public void g$onDisplay() {
				if (_tab.getRowCount() > 0 && _tab.getSelectedRowCount() == 0) _tab.setSelectedRow(0);
				_delete.setEnabled(_tab.getSelectedRowCount() >= 1);
                _edit.setEnabled(_tab.getSelectedRowCount() == 1);
                
                if (_tab.getSelectedRowCount() < 1) _aceTblGrp.disableButtons();
				IPAccessListGrp.this.refreshData();
			}
			
			public void m$action() throws Exception {
			}
			
			public void g$onSelect() {
				if (_tab.getSelectedRowCount() < 1) {
					_delete.setEnabled(false);
					_edit.setEnabled(false);
					_aceTblGrp.disableButtons();
				} 
				else if (_tab.getSelectedRowCount() > 1) {
					_delete.setEnabled(true);
					_edit.setEnabled(false);
				}
				else {
					// Only a single selection reloads the ACE table, looking the ACL up by the
					// name in its row.
					_delete.setEnabled(true);
					_edit.setEnabled(true);
					ACLBase acl = _aclCollection.getACL(_name.getVal(_tab.getSelectedRow()));
					_aceTblGrp.update(acl);
				}				
			}
		};
		_name = Util.createStringColumn(IPSEC_RULES_COL1,true);
		_type = Util.createStringColumn(IPSEC_RULES_COL2,false);
		_usedBy = Util.createStringColumn(IPSEC_RULES_COL3,false);
		_desc = Util.createStringColumn(IPSEC_RULES_COL4,false);
		_tab.add(_name);
		_tab.add(_type);
		if (_category == 3 )
		{
			_tab.add(_usedBy);
		}
		_tab.add(_desc);
	}
	
	GroupBD createButtons()
	{
		// Any Throwable, checked or not, is passed on unchanged through rethrow; the "throw" lets
		// the compiler see that this path does not return.
		try {
			_add = new StdButtonBD(ButtonType.ADD) {
				public void m$action() {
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
				// When the table is empty, both buttons and the ACE buttons are switched off.
				public void g$onChange() throws Exception {
					if (_tab.getRowCount() < 1) {
						_delete.setEnabled(false);
						_edit.setEnabled(false);
						_aceTblGrp.disableButtons();
					}
				}
				public void m$action() throws Exception {
					onDelete();
				}
			};
			_delete.setEnabled(false);
			
			ButtonBD[] buttons = {_add, _edit, _delete};
			ButtonGroupBD buttonGroup = new ButtonGroupBD(Orientation.HORIZONTAL);
			buttonGroup.add(buttons);
			return buttonGroup;
		} catch (Throwable t) { throw rethrow(t); }
	}
	
	void onAdd() 
	{
		// A null ACL opens the dialog for creating a new ACL.
		IPAccessListDlg dlg = new IPAccessListDlg(_device, null,_aclCollection, false, _category);
		dlg.open();
		int closeStatus = dlg.getAction();
		// Action code 0 triggers a reload.
		if(closeStatus == 0){
			refresh();
		}
		// The new ACL is selected by its name whether or not the reload above ran.
		if (dlg.getAddedAcl() != null) {
			ACL ac = dlg.getAddedAcl();
			_tab.setSelectedRow(_name,ac.getNameOrNumber());
		}
	}
	
	void onEdit() throws Exception 
	{
		int c = _tab.getSelectedRowCount();
		if (c == 0) {
			UIDException e = new UIDException(NO_ACL_SELECTED_FOR_EDIT);
			e.setTitle(ACL_EDIT_ERROR);
			throw e;
		} 
		else if (c == 1) {
			int selectedRow = _tab.getSelectedRow();
			String name = _name.getVal(selectedRow);
			ACL acl = (ACL) _aclCollection.getACL(name);

			// ACLs flagged with isBelongTo(4) are refused with an error that names them, before
			// any clone is made.
			if (acl.isBelongTo(4)) {
				throw new UIDException(
						"Cannot modify access rule {0}. This access rule contains unsupported parameters.",
						acl.getNameOrNumber())
				.setTitle(ACL_EDIT_ERROR);
			}
			
			// The dialog receives both the original and this clone.
			aclClone = (ACL)acl.clone();
			openEditDlg(acl,aclClone,selectedRow);
		} 
		else {
			UIDException e = new UIDException(MULTI_ACL_EDIT_UNSUPPORTED);
			e.setTitle(ACL_EDIT_ERROR);
			throw e;
		}

	}
	
	void onDelete() throws Exception 
	{
		int c = _tab.getSelectedRowCount();

		if (c == 0) {
			UIDException e = new UIDException(NO_ACL_SELECTED_FOR_DELETE);
			e.setTitle(ACL_DELETE_ERROR);
			throw e;
		} 
		else if (c == 1) {
			int selectedRow = _tab.getSelectedRow();
			String name = _name.getVal(selectedRow);

			// confirmDelete gets the confirmation text as its title; deletion happens only on a
			// Yes answer.
			if (confirmDelete(ACL_CONFIRM_DELETE,name) == true) {

				if (_aclCollection.deleteACL(name) == true) {
					refresh();
					// When the last ACL has been deleted, nothing remains selectable, so the
					// buttons are disabled explicitly.
					if (_tab.getRowCount() < 1) {
						_delete.setEnabled(false);
						_edit.setEnabled(false);
						_aceTblGrp.disableButtons();
					}
				} else {
					UIDException e = new UIDException(DELETE_UNSUCCESSFUL);
					e.setTitle(ACL_DELETE_ERROR);
					throw e;
				}
			}
		} 
		else {
			UIDException e = new UIDException(MULTI_ACL_DELETE_UNSUPPORTED);
			e.setTitle(ACL_DELETE_ERROR);
			throw e;
		}	
	}
	
	void openEditDlg(ACL acl,ACL cloneAcl,int selectedRow) 
	{
		 IPAccessListDlg _editDlg = new IPAccessListDlg(_device, acl,cloneAcl, null,_aclCollection, _category);
		_editDlg.open();
		int closeStatus = _editDlg.getAction();

		if(closeStatus == 0){
			refresh();	
			// Reapplies the column's sort after reloading: sort state 1 sorts with true, any other
			// non-zero state with false, and 0 leaves the rows in read order.
			if (_name._sortState != 0)
				_name.sort(_tab, _name._sortState == 1 ? true : false);
			_tab.refresh();
			// The row is found through the dialog's ACL name, so a renamed ACL is still
			// reselected.
			_tab.setSelectedRow(_name.getRowIndex(_editDlg._acl.getNameOrNumber()));
		}
		
	}
	
	/**
	 * Reloads the table if the model has changed, keeping the
	 * previously selected ACL selected.
	 */
	public void refreshData() {
		if (!_dataModified) return;
		
		int selRow = _tab.getSelectedRow();

		String aclname = "";
		// The selected ACL is remembered by name rather than by index, because reloading and
		// sorting can move it to a different row.
		if (selRow != -1) {
			aclname = _name.getVal(selRow);
		}
		refresh();
		if (selRow != -1) {
			_tab.setSelectedRow(_name.getRowIndex(aclname));
		}
		_dataModified = false;
	}

	public void refresh() 
	{
		// Reloading loses the selection, so it is restored from the old index.
		int preSelRow = _tab.getSelectedRow();
		clearTableColumns();
		readData();
		// With more than one row, the row just before the old selection is chosen. For example,
		// old row 3 becomes row 2, and old row 0 stays 0. With one row or none, no selection is
		// set.
		if (_tab.getRowCount() > 1) {
			if (preSelRow > 0) {
				_tab.setSelectedRow(preSelRow - 1);
			} else {
				_tab.setSelectedRow(preSelRow);
			}
		}

		super.refresh();
	}
	
	private void clearTableColumns() 
	{
		_tab.clearRows();
		// Also empties the entry table, so it no longer shows an ACL that may be gone.
		_aceTblGrp.clearTable();
	}
	
	/**
	 * Confirm the delete by popping up a message dialog to the user
	 * @param title title to give to the message dialog
	 * @param aclName acl name that needs to be deleted
	 * @return true if the ACL is confirmed for delete
	 * @throws DiceException if error occurs while displaying message dialog
	 */
	private boolean confirmDelete(String title, String aclName) throws DiceException {
        // A non-null name raises an exception whose message becomes the text of a Yes/No question
        // dialog. A null name returns false without asking.
        try {
            if (aclName != null) {
            	throw new DiceException("Are you sure you want to delete the ACL ?");
            }
            return false;
        } catch (DiceException de) {
        	UIDMessageDialog dlg = new UIDMessageDialog(
        			UIDMessageDialog.QUESTION,
        			getEngineIf().getMainFrame(),
        			title,
        			de.getMessage());
        	// Only a Yes click confirms; any other return value counts as No.
        	if (dlg.getReturnValue() == UIDMessageDialog.YES_CLICKED)
        		return true;
        	return false;
        }
    }
	
	public void modelChange(ModelController mc)
	{ 
	     // Only flags the change, so a burst of model events leads to one reload on the next
	     // display.
	     _dataModified = true;
	}
	
	String getUsedByString( String aclName)
	{
		String[] names = _aclCollection.getObjectsUsingACL(aclName);
		// A null result becomes an empty cell.
		if (names == null)
			return "";

		String str = "";
		// Names are joined with commas and no spaces, for example {"a","b"} gives "a,b", and an
		// empty array gives "".
		for(int i=0; i<names.length;i++)
			if(i== names.length-1)
				str +=names[i];
			else
				str += names[i]+",";
		return str;
	}

	// Rethrows any throwable without wrapping it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// T is inferred as an unchecked type at the call site, so checked exceptions pass through
		// without being declared or wrapped.
		throw (T) thrown;
	}

}

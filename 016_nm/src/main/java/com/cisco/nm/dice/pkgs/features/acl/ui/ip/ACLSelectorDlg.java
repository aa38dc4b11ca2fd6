/*
 * Lets the user pick one access list from a device's IP ACL collection and shows its entries
 * before confirming. The upper table lists ACL names; selecting a row stores the name in
 * selectedValue, enables OK and fills the lower "Details" table with each entry's CLI text. OK
 * stays disabled until a row is selected. The two-argument constructor fills the name list twice:
 * once during construction with _category still -1, then again with the category set.
 */
package com.cisco.nm.dice.pkgs.features.acl.ui.ip;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.features.acl.dm.ip.ACL;
import com.cisco.nm.dice.pkgs.features.acl.dm.ip.ACLBase;
import com.cisco.nm.dice.pkgs.features.acl.dm.ip.ExtendedACE;
import com.cisco.nm.dice.pkgs.features.acl.dm.ip.IPACLCollection;
import com.cisco.nm.dice.pkgs.features.acl.dm.ip.StandardACE;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ColumnOption;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;

import java.util.Enumeration;

public class ACLSelectorDlg extends DialogBD {

	Device _device;
	
	TableBD _table;
	String _tableTitle;
	String _columnTitle;
	StringColumnBD _names;
	
	/**
	 * holds selected Value
	 */
	public String selectedValue = "";

	IPACLCollection _aclCollection;
	
	String[] values;
	
	StdButtonBD _ok;
	
	TableBD _acList;
	StringColumnBD _acEntry;
	
	/**
	 * Stays -1 for the one-argument constructor; populateACLs reads extended ACLs only while it is
	 * -1.
	 */
	int _category = -1;

	/**
	 * Creates a dialog box that selects from the access lists
	 * of the given device.
	 * @param device device whose access lists are listed
	 */
	public ACLSelectorDlg(Device device) {
		_device = device;
		_title = "Access List Selector";
	    _tableTitle = "Select a Access List";
		_columnTitle = "Name"; 
	    
	    _aclCollection = (IPACLCollection)
	    _device.getModel(IPACLCollection.class);
	    
	    constructUI();
	    setSize(300,400);
	}
	
	public ACLSelectorDlg(Device device, int category)
	{
		// constructUI runs inside this call while _category is still -1, so the list is filled
		// from getExtendedACLs first and is replaced by the next populateACLs call.
		this(device);
		_category = category;	
		populateACLs();
	}

	void constructUI() {
	    constructDialogPages();
	    constructDialogButtons();
	}
	
	void constructDialogPages() 
	{
	    // The selection handler reads _ok, which constructDialogButtons creates after this method,
	    // so it only works once both steps of constructUI have run.
	    _table = new TableBD() {
	      public void g$onSelect()
	      {
	        if (_table.getSelectedRow() == -1) {
	        	_ok.setEnabled(false);
	        } else {
	        	_ok.setEnabled(true);
	        	selectedValue = getSelectedRowValue()[0].toString();
	        	// Looks the ACL up again by its displayed name and redraws the details table for
	        	// that ACL.
	        	populateACETable(_aclCollection.getACL(selectedValue));
	        }
	      }
	      public void g$onDisplay() {
	    	if (getSelectedRow() >= 0) {
	    		_ok.setEnabled(true);
	    	}
	      }
	    };
	    
	    _names = new StringColumnBD();
	    _names.setLabel(_columnTitle);
	    _names.setAlias(_columnTitle);
	    _names._options.incl(ColumnOption.SORTABLE);
	    _table.add(_names);

	    // List of ACL
	    GroupBD aclGrp = new GroupBD();
	    aclGrp.setLabel("Access List");
	    aclGrp.add(_table);
	    add(aclGrp);

	    // details panel
	    GroupBD aceTabGrp = new GroupBD();
	    aceTabGrp._label = "Details";
	    
	    // Rule entry
	    _acEntry = new StringColumnBD();
	    _acEntry.setAlias("Rule Entry");

	    // List of entries of the selected ACL
	    _acList = new TableBD();
	    _acList.add(_acEntry);
	    
	    aceTabGrp.add(_acList);
	    add(aceTabGrp);
	    
	    // At this point _ok does not exist yet; selecting row 0 here does not reach the OK button
	    // until the table is displayed.
	    populateACLs();
	}
	
	void constructDialogButtons() {
		_buttons = new ButtonBD[] {
				_ok = new StdButtonBD(ButtonType.OK),	
				new StdButtonBD(ButtonType.CANCEL)	
			};
		_ok.setEnabled(false);
	}
	
	
	/**
	 * Populates the table with ACLs.
	 */
	public void populateACLs() 
	{
	    _table.clearRows();
	    
	    ACL[] acls;
	    // Any category other than -1 lists every ACL, while -1 lists only the extended ones.
	    if (_category != -1)
	    	acls = _aclCollection.getACLs();
	    else
	    	acls = _aclCollection.getExtendedACLs();
	    
	    for (int i=0; i < acls.length; i++) {
	    	addRow(acls[i], i);
	    }
	    
	    _table.refresh();
	    // Selecting the first row fires the table's select handler, so the details panel shows
	    // that ACL at once.
	    if (acls.length > 0)
	    	_table.setSelectedRow(0);
	}
  	  
	/**
	 * Adds a ACL to the table
	 * @param row row to add ACL to
	 * @param acl ACL to add
	 */
    void addRow(ACL acl, int row) {
        // A negative row or a null ACL is skipped, leaving that row empty; otherwise the row index
        // matches the array position.
        if (row < 0) return;
        if (acl == null) return;
        
        _names.setVal(row, acl.getNameOrNumber());
    }
   
    /**
     * The argument is cast to ACL; entries are written from row 0 down in enumeration order.
     */
    void populateACETable(ACLBase aclBase) {

    	ACL acl = (ACL) aclBase;
    	_acList.clearRows();
    	
        Enumeration aces = acl.getACEs();        
        int i = 0;
        while (aces.hasMoreElements()) {  
        	// ACL type 0 means every entry is read as a StandardACE; any other type reads them as
        	// ExtendedACE.
        	if (acl.getACLType() == 0) {
        		StandardACE stdace = (StandardACE)aces.nextElement();
            	stdace.toCLI();
            	_acEntry.setVal(i++, stdace.toCLI());
        	} else { 
        		ExtendedACE ace = (ExtendedACE)aces.nextElement();
                ace.toCLI();
        		_acEntry.setVal(i++, ace.toCLI());
        	}
        }     
        _acList.refresh();

    }

    /**
     * Returns "" if no row was ever selected.
     */
    public String getSelectedValue() {
    	return selectedValue;
    }
}

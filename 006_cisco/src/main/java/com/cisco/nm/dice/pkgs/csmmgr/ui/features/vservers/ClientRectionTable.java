/*
 * Builds a three-column table of a virtual server's restricted clients (IP address, mask, exclude
 * flag) and a row of Add, Edit and Delete buttons that change those clients through
 * ClientRestrictionCreateDlg. The table's callbacks and the buttons share the table field t, the
 * column fields and _selected, which holds the row to reselect after a reload. After each add or
 * edit, readData rebuilds every row from the VServer, and the edited address is looked up in the
 * IP column to select its row again. In editable mode the table callbacks use clientTblbtn, so
 * constructClientRectionButtonGrp must run before the table is displayed or selected.
 */
package com.cisco.nm.dice.pkgs.csmmgr.ui.features.vservers;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.vservers.RestrictedClients;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.vservers.VServer;
import com.cisco.nm.uid.base.BooleanColumnBD;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.library.ButtonGroupBD;
import com.cisco.nm.util.IPAddress;

public class ClientRectionTable {
	
	Device _device;
	StringColumnBD _clientIPAdd;
	StringColumnBD _clientMask;
	BooleanColumnBD _isExclude;
	VServer vserv;
    TableBD t = new TableBD();
    ButtonGroupBD clientTblbuttons;
    ButtonBD clientTblbtn[];
    /**
     * Row to reselect after the table is rebuilt; -1 means no row is reselected.
     */
    int _selected = -1;
	
    /**
     * Constructor for ClientRectionTable
     * @param device
     * @param vserver
     */
    public ClientRectionTable(Device device, VServer vserver){
    	_device = device;
    	vserv = vserver;
    }

    /**
     * Construct Client Restriction Table
     * @param isReadOnly
     * @return tablebd
     */
	public TableBD constructClientRectionTable(final boolean isReadOnly){

		// The anonymous subclass closes over isReadOnly, so a read-only table never changes button
		// state or opens the edit dialog.
		t  = new TableBD()
		{
			public void g$onDisplay()
			{	
				if(!isReadOnly){
					if(_selected != -1){
						this.setSelectedRow(_selected);
					}
					if (t.getSelectedRow() == -1){
						clientTblbtn[1].setEnabled(false);
						clientTblbtn[2].setEnabled(false);
					}
					else{
						clientTblbtn[1].setEnabled(true);
						clientTblbtn[2].setEnabled(true);
					}
					
					// This check runs after the selection check, so Edit and Delete stay enabled
					// only when rows exist and one of them is selected.
					if(t.getRowCount() <= 0 || t.getSelectedRow() == -1){
						clientTblbtn[1].setEnabled(false);
						clientTblbtn[2].setEnabled(false);
					}
					else{
						clientTblbtn[1].setEnabled(true);
						clientTblbtn[2].setEnabled(true);
					}
				}
			}
			
			public void g$onSelect() 
			{
				// Buttons 1 and 2 are Edit and Delete. They end up enabled only when the table has
				// rows and one of them is selected.
				if(!isReadOnly){
					clientTblbtn[1].setEnabled(true);
					clientTblbtn[2].setEnabled(true);
					if (t.getSelectedRow() == -1){
						clientTblbtn[1].setEnabled(false);
						clientTblbtn[2].setEnabled(false);
					}
					else{
						clientTblbtn[1].setEnabled(true);
						clientTblbtn[2].setEnabled(true);
					}
					
					if(t.getRowCount() <= 0 || t.getSelectedRow() == -1){
						clientTblbtn[1].setEnabled(false);
						clientTblbtn[2].setEnabled(false);
					}
					else{
						clientTblbtn[1].setEnabled(true);
						clientTblbtn[2].setEnabled(true);
					}
				}
			}
			

	        public void m$action() throws Exception 
	        {
	        	if(!isReadOnly){
	        		// Opens the dialog in edit mode for the address in column 0 of the selected
	        		// row, then reloads all rows and reselects the edited address by its text in
	        		// the IP column.
	        		ClientRestrictionCreateDlg dlg = new ClientRestrictionCreateDlg(_device, 
	        				t.getValueAt(t.getSelectedRow(),0).toString(), vserv, new RestrictedClients(), true);
	        			dlg.open();
	        			readData();
	        			_selected = _clientIPAdd.getRowIndex(dlg._ipAddress.getStringVal());
	        			this.setSelectedRow(_selected);
	        			this.refresh();
	        	}
	        }


		};
		
		vserv.getClientIPs();

		_clientIPAdd = new StringColumnBD();
		_clientIPAdd.setLabel("IP Address");
		t.add(_clientIPAdd);
		
		_clientMask = new StringColumnBD();
		_clientMask.setLabel("Mask");
		t.add(_clientMask);
		
		_isExclude = new BooleanColumnBD();
		_isExclude.setLabel("Exclude");
		t.add(_isExclude);

        // The columns must be added before this call, because addRow appends its values to these
        // column objects.
        readData();
		
		return t;
	}

	/**
	 * Construct Button Group
	 * @return buttonGroup
	 */
	public ButtonGroupBD constructClientRectionButtonGrp(){
		clientTblbuttons = new ButtonGroupBD(Orientation.HORIZONTAL);
		
		clientTblbtn = new ButtonBD[3];
		clientTblbtn[0] = new ButtonBD(){
			public void m$action() throws Exception 
			{
				// An empty client address with isEdit false gives an Add dialog whose address
				// field can be edited.
				ClientRestrictionCreateDlg dlg = new ClientRestrictionCreateDlg(_device, "", vserv, new RestrictedClients(), false);
				dlg.open();
				// Rows are reloaded only when the dialog's address field holds a value, but the
				// reselect below runs in both cases.
				if(dlg._ipAddress.getVal() != null)
					readData();
				_selected = _clientIPAdd.getRowIndex(dlg._ipAddress.getStringVal());
				t.setSelectedRow(_selected);
				t.refresh();
			}
		};
		clientTblbtn[0].setLabel("Add...");
		
		clientTblbtn[1] = new ButtonBD() {
			public void m$action() throws Exception 
			{
				ClientRestrictionCreateDlg dlg = new ClientRestrictionCreateDlg(_device, 
						t.getValueAt(t.getSelectedRow(),0).toString(), vserv, new RestrictedClients(), true);
				dlg.open();
				readData();
				_selected = _clientIPAdd.getRowIndex(dlg._ipAddress.getStringVal());
				t.setSelectedRow(_selected);
				t.refresh();
			}
		};
		clientTblbtn[1].setLabel("Edit...");
		clientTblbtn[1].setEnabled(false);
		
		clientTblbtn[2] = new ButtonBD() {
			public void m$action()
			{
				// The client is deleted from the VServer first. On a DiceException the error is
				// shown and the row stays; otherwise the table row is removed.
				int row = t.getSelectedRow();
				if (row >= 0){
					try {
						if(_clientIPAdd.getVal(row) != null){
							vserv.deleteClients(new IPAddress(_clientIPAdd.getVal(row)));}
					} catch(DiceException ex) {
	                    UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,this.getEngineIf().getMainFrame(),"Delete Restricted Client",ex.getMessage());
	                    return;
					} catch(Exception e) {}
					
					t.removeRow(row);
					int maxRow = 0;
					// If the VServer still has clients, selection moves to the previous row, or
					// stays at row 0. For example, deleting row 3 of 5 selects row 2, and deleting
					// row 0 selects the new row 0.
					IPAddress[] ips = vserv.getClientIPs();
					maxRow = (ips == null) ? 0 : ips.length;
					if(maxRow >= 1){
						if(row == 0) { t.setSelectedRow(row);
						}
						else {
							row--;
							t.setSelectedRow(row);
						}
						_selected = row;
					}
					t.refresh();
					// Edit and Delete follow the selection as it stands after the refresh.
					if (t.getSelectedRow() == -1){
						clientTblbtn[1].setEnabled(false);
						clientTblbtn[2].setEnabled(false);
					}
					else{
						clientTblbtn[1].setEnabled(true);
						clientTblbtn[2].setEnabled(true);
					}
				}
				else{
					UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,_engine.getMainFrame(),"CSM Manager Warning","No row selected.");
				}
			}
		};
		clientTblbtn[2].setLabel("Delete");
		clientTblbtn[2].setEnabled(false);

		clientTblbuttons.add(clientTblbtn);
		
		return clientTblbuttons;
	}

	/**
	 * Reads a data
	 */
	void readData()
	{
	    // The table is cleared first so a reload never duplicates rows. The order of getClientIPs
	    // sets the row order, and a null array leaves the table empty.
	    t.clearRows();
	    IPAddress[] keys= vserv.getClientIPs();
	    if (keys != null){ 
	        for (int i=0; i < keys.length; i++)
	        {
	            addRow(keys, i);
	        }
	    }
	}

	/**
	 * Add a given row
	 * @param keys
	 * @param row
	 */
	void addRow(IPAddress [] keys, int row)
	{	
		// Each column is appended separately. A null address or mask adds nothing to its column,
		// while the Exclude column always gets one value.
		RestrictedClients rc  = vserv.getRestrictedClients(keys[row]);
		
		if (rc.getClientIPAddress() != null)
			_clientIPAdd.appVal(rc.getClientIPAddress().toString());
		
		if (rc.getClientIPMask()!= null)
			_clientMask.appVal(rc.getClientIPMask().toString());
		
		_isExclude.appVal(rc.isClientExclude());
	}
}

/*
 * Dialog that lists FTP record names in a one-column table and records the row the user picks. The
 * caller passes the names to the constructor and calls populateTable to load them. Once save has
 * run, the caller reads the pick through getSelectedFTPRecord.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.services;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.cssmgr.ui.GBCHelper;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;

public class FtpRecordDlg extends DialogBD {

	private String[] _names;
	private TableBD _table;
	
	private String selectedFtp;
	private StringColumnBD _ftpname;
	
	public FtpRecordDlg(String[] record) {
		
		// Keeps the caller's array reference; the table stays empty until populateTable is called.
		_names = record;
		
		_table = new TableBD();
		constructTable();

		LabelBD info = new LabelBD();
			info.setText("Select an FTP Record");

		add(info, GBCHelper.getGBC(0, 0, 1, 1, 1.0, 0.0,
		    FillType.HORIZONTAL));
		add(_table, GBCHelper.getGBC(0, 1, 1, 1, 1.0, 1.0,
		    FillType.BOTH));

		constructDialogButtons();
		setSize(300,300);
		_title = "Add FTP Record";

	}
	
	void constructTable() {
		
		_ftpname = new StringColumnBD();
		_ftpname.setLabel("FTP Record Name");
		_table.add(_ftpname);
		
		
		}

	public void populateTable() {
		
		_table.clearRows();
		
		// With a null array the rows are cleared and the method returns before the refresh.
		if(_names == null)
			return;
			
		// Each name becomes one row, so duplicate names give duplicate rows.
		for(int i=0;i<_names.length;i++) {
			_ftpname.appVal(_names[i]);
		}
	
		_table.refresh();
	}
	
	private void constructDialogButtons() {
		_buttons = new ButtonBD[] { new StdButtonBD(ButtonType.OK),
		    new StdButtonBD(ButtonType.CANCEL) };
	}
	
	public String getSelectedFTPRecord() {
		return selectedFtp;
	}
	
	public void save(){
		try{
			// With no row selected, the DiceException is thrown and caught here. An error dialog
			// appears and selectedFtp keeps its previous value, which is null if no earlier save
			// succeeded.
			if(_table.getSelectedRow() == -1) {
				throw new DiceException ("You must select a FTP record and click Ok button.");
			}
			// Reads the first column of the selected row, the only column this table has.
			selectedFtp = _table.getSelectedRowValue()[0].toString();
			
		}
		catch(DiceException de) {
			UIDMessageDialog.showErrorDialog(
	                UIDMessageDialog.ERROR,
	                this.getEngineIf().getMainFrame(),
	                "Keepalive Error",
	                de.getMessage() );
	
		}
		
	}
	}

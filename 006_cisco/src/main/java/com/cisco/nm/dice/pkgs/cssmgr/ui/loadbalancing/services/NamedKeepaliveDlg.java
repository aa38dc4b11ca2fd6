/*
 * Dialog that lists the keepalives known to a KeepaliveController so the user can pick one. The
 * name list is read once in the constructor, and the caller must call populateTable to fill the
 * rows. OK stores the chosen name for getSelectedName and passes to the base doOK only when a row
 * is selected. Otherwise an error dialog is shown.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.services;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.keepalive.Keepalive;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.keepalive.KeepaliveController;
import com.cisco.nm.dice.pkgs.cssmgr.ui.GBCHelper;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.IPAddressColumnBD;
import com.cisco.nm.uid.base.IntegerColumnBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;

public class NamedKeepaliveDlg  extends DialogBD
{
	String[] 	   _names;
	KeepaliveController _keepaliveCtrl;
	TableBD _table;
	String selectedName = null;
	private StringColumnBD	 _name;
    private StringColumnBD	 _type;
	private IPAddressColumnBD _ip;
	private IntegerColumnBD	 _port;

	public NamedKeepaliveDlg(KeepaliveController keepaliveCtrl)
	{
		_keepaliveCtrl = keepaliveCtrl;
		// populateTable uses this array as read here and never asks the controller for names
		// again.
		_names = _keepaliveCtrl.getAllKeepaliveNames();
		
		_table = new TableBD();
		constructTable();
		_title = "Add Named Keepalive";
		LabelBD info = new LabelBD();
		info.setText("Select an already existing keepalive");
		add(info,GBCHelper.getGBC(0,0,1,1,1.0,0.0,FillType.HORIZONTAL));
		add( _table	, 	GBCHelper.getGBC(0,1,1,1,1.0,1.0,FillType.BOTH));

		constructDialogButtons();
		setSize(300,300);
	}

	private void constructDialogButtons()
	{
		_buttons = new ButtonBD[]
		{
			new StdButtonBD(ButtonType.OK),
			new StdButtonBD(ButtonType.CANCEL),
			new StdButtonBD(ButtonType.HELP)
		};
		// The help tag goes on the third button, HELP.
		_buttons[2].setHelpTag("named_keepalives_ediT");
	}
	

	private void constructTable()
	{
		_name = new StringColumnBD();
		_name.setLabel("Name");

		_ip = new IPAddressColumnBD();
		_ip.setLabel("IP Address");
		_ip.setWidth("XXXXXXXXXXXXX");

		_type = new StringColumnBD();
		_type.setLabel("Type");
		
		
		_port= new IntegerColumnBD();
		_port.setLabel("Port");
		_port.setWidth("XXXXXX");

		
		// The column order (name, type, IP, port) matters: addRow appends one value per column in
		// this order, and doOK reads the name from index 0.
		_table.add(_name);
		_table.add(_type);
		_table.add(_ip);
	        _table.add(_port);
	}

	public void populateTable()
	{
		_table.clearRows();
		// A null name list leaves the table empty after clearing.
		if(_names == null) return;
		for(int i=0; i < _names.length; i++)
		{
			addRow(_keepaliveCtrl.getKeepalive(_names[i]));
		}
		_table.refresh();
	}


	/**
	 * Appends one value to each of the four columns, which together form one row. kalive must be
	 * non-null, since its getters are called directly.
	 */
	private void addRow(Keepalive kalive)
	{
		_name.appVal(kalive.getKeepaliveName());
		_type.appVal(kalive.getKeepaliveType());
		_ip.appVal(kalive.getKeepaliveIp());
		_port.appVal(new Integer(kalive.getKeepalivePort()));

	}

	public String getSelectedName()
	{
		return this.selectedName;
	}

	public Keepalive getKeepalive(String name)
	{
		return _keepaliveCtrl.getKeepalive(name);
	}

  
	 /**
	  * With no selected row (-1), the DiceException is shown as an error and super.doOK is
	  * skipped. Otherwise the name in column 0 is stored before super.doOK runs.
	  */
	 public void doOK()
    	 {
		 try 
		 {
		   if(_table.getSelectedRow() == -1) 
			throw new DiceException("You must select a keepalive and then click Ok button.");
		   selectedName = _table.getSelectedRowValue()[0].toString();
           super.doOK();
		 }
		catch(DiceException de)
		{
	    		UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,
               	             getEngineIf().getMainFrame(),
               	             "Keepalive Error", de.getMessage());
		}

	 }

	 

}

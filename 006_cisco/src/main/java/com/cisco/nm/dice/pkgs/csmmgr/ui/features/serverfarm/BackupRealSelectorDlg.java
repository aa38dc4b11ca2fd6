/*
 * Builds an OK/Cancel dialog that lists the given real-server strings in two columns, Name and
 * Port, and records the name and port text of the row the user selects in selectedValues. Each
 * string is split on its last colon by getName and getPort while the table is filled. A port of 0,
 * meaning no colon was found or the suffix was zero, is shown as an empty cell.
 */
package com.cisco.nm.dice.pkgs.csmmgr.ui.features.serverfarm;

import com.cisco.nm.dice.Device;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;

public class BackupRealSelectorDlg extends DialogBD {

	Device _device ;
	TableBD _table;
	String _tableTitle;
	String _columnTitle;
	StringColumnBD _names;
	StringColumnBD _port;
	String[] _values;

	/** Constructor for device
	   *
	   * @param device The device.
	   */
	  public BackupRealSelectorDlg(Device device,String dlgTitle,String tableTitle,String[] values) throws Exception
	  {
	    super();
	    _device = device;
		_values=values;
		_title = dlgTitle;
		_tableTitle=tableTitle;
		constructUI();
		setSize(300,400);
	  }

	   void constructUI() throws Exception
	   {


	      constructDialogPages();
	      constructDialogButtons();
	    }


 void constructDialogPages()
  {

	_table = new TableBD()
	  	{
			// Copies the first two cells of the selected row, the name and the port text (empty
			// when no port was shown), into selectedValues; a later selection overwrites the
			// earlier one.
			public void g$onSelect() {
					selectedValues[0] = getSelectedRowValue()[0].toString();
					selectedValues[1] = getSelectedRowValue()[1].toString();
	    	}

	  	};
	_table._title = _tableTitle;

	_names = new StringColumnBD();
	_names.setLabel("Name");
	_port = new StringColumnBD();
  	_port.setLabel("Port");
  	for(int i = 0;i < _values.length;i++) {

		_names.appVal(getName(_values[i]));
		int prt = getPort(_values[i]);
		// Zero is the value getPort returns when there is no colon, so it is displayed as blank
		// rather than as "0".
		if(prt != 0) {
			_port.appVal(prt+"");
		}
		else {
			_port.appVal("");
		}
  	}
  	_table.add(_names);
  	_table.add(_port);
    add(_table);
  }

	void constructDialogButtons()
  	{
  		_buttons = new ButtonBD[2];
  		_buttons[0] = new StdButtonBD(ButtonType.OK);
  		_buttons[1] = new StdButtonBD(ButtonType.CANCEL);
  	}
  	/**
  	 * Field initializers run before the constructor body, so this array already exists when
  	 * constructUI builds the table that writes into it.
  	 */
  	String [] selectedValues=new String[2] ;

  	private String getName( String rsName ) {
		// Splitting on the last colon keeps any earlier colons in the name: "web1:8080" gives
		// "web1", "a:b:80" gives "a:b", and "web1" is returned whole.
		int separatorIdx = rsName.lastIndexOf(":");
		String name = rsName;
		if(separatorIdx != -1) {
			name = rsName.substring(0,separatorIdx);
		}
		return name;
  	}
/**
 * "web1:8080" gives 8080 and "web1" gives 0; a non-numeric suffix makes Integer.parseInt throw
 * NumberFormatException.
 */
private int getPort( String rsName ) {
		int separatorIdx = rsName.lastIndexOf(":");
		String port = "0";
		if(separatorIdx != -1) {
			port = rsName.substring(separatorIdx+1);
		}
		return Integer.parseInt(port);
  	}



}

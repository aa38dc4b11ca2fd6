/*
 * Dialog that lists script names from a Vector in a one-column table. The caller fills it with
 * populateTable and reads the pick from getSelectedScript after save has recorded it.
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
import com.cisco.nm.util.Log;

import java.util.Vector;

public class ScriptDlg  extends DialogBD
{
	private Vector _names;
	private TableBD _table;
	private String selectedScript;
	private StringColumnBD	 _scriptName;
	
	public ScriptDlg(Vector scriptNames)
	{
		_names = scriptNames;
		
		_table = new TableBD();
		constructTable();
		LabelBD info = new LabelBD();
		info.setText("Select an Script");
		add(info,GBCHelper.getGBC(0,0,1,1,1.0,0.0,FillType.HORIZONTAL));
		add( _table	, 	GBCHelper.getGBC(0,1,1,1,1.0,1.0,FillType.BOTH));

		constructDialogButtons();
		setSize(300,300);
		_title = "Add Script";
		
	}

	private void constructTable()
	{
		_scriptName = new StringColumnBD();
		_scriptName.setLabel("Script Name");
		
		
		_table.add(_scriptName);
	     
	
	}

	/**
	 * Only OK and CANCEL buttons are built, with no help button.
	 */
	private void constructDialogButtons()
	{
		_buttons = new ButtonBD[]
		{
			new StdButtonBD(ButtonType.OK),
			new StdButtonBD(ButtonType.CANCEL),
		};
		
	}

	public void populateTable()
	{
		_table.clearRows();
		// Null and empty Vectors both log a message and return, leaving the table cleared. Each
		// element is shown through toString().
		if(_names == null || _names.size() == 0) { Log.println("vector is empty"); return; }
		
		for(int i=0; i < _names.size(); i++)
		{
			_scriptName.appVal(_names.elementAt(i).toString());
		}
		_table.refresh();
	}

	public String getSelectedScript()
	{
		return this.selectedScript;
	}

	 /**
	  * Records the name in column 0 of the selected row. With no selection (-1), an error dialog
	  * appears and selectedScript keeps its previous value, null if nothing was ever chosen. No
	  * base-class method is called here.
	  */
	 public void save()
    	 {
		 try 
		 {
		   if(_table.getSelectedRow() == -1) 
			throw new DiceException("You must select a script and click Ok button.");
		   selectedScript = _table.getSelectedRowValue()[0].toString();
          
		 }
		catch(DiceException de)
		{
	    		UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,
               	             getEngineIf().getMainFrame(),
               	             "Keepalive Error", de.getMessage());
		}

	 }
	
}

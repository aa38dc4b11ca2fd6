/*
 * Dialog that shows the entries of a Vector as a one-column table so the user can pick an SSL
 * proxy list. The caller fills it with populateTable and reads the choice with getSelectedList
 * after OK succeeds.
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

import java.util.Vector;

public class SSLProxyListDlg  extends DialogBD
{
	private Vector _sslList;
	private TableBD _table;
	private String selectedList;
	private StringColumnBD	 _sslProxy;
	
	public SSLProxyListDlg(Vector sslList)
	{
		
		_sslList = sslList;
		_table = new TableBD();
		constructTable();
		LabelBD info = new LabelBD();
		info.setText("Select an SSL Proxy List");
		add(info,GBCHelper.getGBC(0,0,1,1,1.0,0.0,FillType.HORIZONTAL));
		add( _table	, 	GBCHelper.getGBC(0,1,1,1,1.0,1.0,FillType.BOTH));
		constructDialogButtons();
		setSize(300,300);
		_title = "Add SSL Proxy List";
		
	}

	private void constructDialogButtons()
	{
		// Only OK and CANCEL buttons are built, with no help button.
		_buttons = new ButtonBD[]
		{
			new StdButtonBD(ButtonType.OK),
			new StdButtonBD(ButtonType.CANCEL),
		};
		
	}

	private void constructTable()
	{
		_sslProxy = new StringColumnBD();
		_sslProxy.setLabel("SSL Proxy List");
		_table.add(_sslProxy);
	     
	
	}

	/**
	 * Each element is shown through toString(). A null Vector leaves the table empty, while a null
	 * element would throw.
	 */
	public void populateTable()
	{
		_table.clearRows();
		if(_sslList == null) return;
		for(int i=0; i < _sslList.size(); i++)
		{
			_sslProxy.appVal(_sslList.elementAt(i).toString());
		}
		_table.refresh();
	}

	public String getSelectedList()
	{
		return this.selectedList;
	}
	 /**
	  * A row must be selected. Otherwise the error is shown, selectedList keeps its previous value
	  * (null if nothing was ever chosen), and super.doOK is not called. With a selection, column 0
	  * is stored before super.doOK runs.
	  */
	 public void doOK()
    	 {
		 try 
		 {
		   if(_table.getSelectedRow() == -1) 
			throw new DiceException("You must select a SSL proxy list and click Ok button.");
		   selectedList = _table.getSelectedRowValue()[0].toString();
           super.doOK();
		 }
		catch(DiceException de)
		{
	    		UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,
               	             getEngineIf().getMainFrame(),
               	             "Service Error", de.getMessage());
		}

	 }
}

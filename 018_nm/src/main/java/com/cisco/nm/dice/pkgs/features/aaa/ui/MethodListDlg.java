/*
 * Shows a one-column picker whose rows are the given method names followed by "group <name>" for
 * each AAA server group of the device. The constructor looks up the device's AAAModel, waits for
 * it to reach CONSTRUCTED, then builds the table. On OK the selected row's text is stored in
 * _selList, which AuthenGrpDlg reads after open() returns.
 */
package com.cisco.nm.dice.pkgs.features.aaa.ui;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.features.aaa.dm.AAAModel;
import com.cisco.nm.dice.pkgs.features.aaa.dm.aaadm.AAAServerGroup;
import com.cisco.nm.dice.pkgs.features.aaa.dm.aaadm.AAAServerGroupCollection;
import com.cisco.nm.dice.pkgs.features.aaa.dm.aaadm.AAAServerGroupMap;
import com.cisco.nm.dice.pkgs.features.aaa.dm.aaadm.AAAServerGroupMapValuesIterator;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ClientType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;

public class MethodListDlg extends DialogBD {
	TableBD _tab;
	StringColumnBD _name;
	/**
	 * Stays null unless doOK ran with a row selected.
	 */
	String _selList = null;
	/**
	 * Cached class object, loaded by name the first time any picker is built and reused after
	 * that.
	 */
	static Class AAAModel_class;

	public MethodListDlg(String helpTag, Device _device, String [] methods) {
		AAAModel model = (AAAModel) _device.getModel(AAAModel_class != null ? AAAModel_class : (AAAModel_class = classForName("com.cisco.nm.dice.pkgs.features.aaa.dm.AAAModel")));
	    try {
			// Any failure while waiting is ignored, and the table is built from whatever the model
			// holds at that point.
			model.waitForState(ModelState.CONSTRUCTED);
		} catch (Exception e) {
			//do nothing
		}
        LayoutConstraints lc = null;
       _title = "Select a Method";
        setHelpTag(helpTag);
        setSize(250, 300);
        setSize(ClientType.SOL, 250, 325);
        createTable(model.getAAAServerGroupCollection(), methods);	
        add(_tab);
        constructDialogButtons();
	}

	/**
	 * Only OK and Help are offered; _buttons[0] is the OK button that g$onDisplay may disable.
	 */
	private void constructDialogButtons() {
        _buttons = new ButtonBD[] {
                new StdButtonBD(ButtonType.OK),
                new StdButtonBD(ButtonType.HELP)};
    }
        
	void createTable(AAAServerGroupCollection dm, String [] methods) {
        // Runs when the table is shown, by which point the constructor has already set _buttons.
        // It selects the first row, or disables OK when the list is empty.
        _tab = new TableBD() {
        	public void g$onDisplay() {
        	    if (MethodListDlg.this._tab.getRowCount() > 0 )
        	       MethodListDlg.this._tab.setSelectedRow(0);	
        	    else
        	       MethodListDlg.this._buttons[0].setEnabled(false);   	
        	}    	    	
        }; 
        
		_name = Util.createStringColumn("List of Methods", true);
        _tab.add(_name);
		// idx continues past the method rows so that the groups follow them; with three methods,
		// the first group lands in row 3.
		int idx = 0;
		if (methods != null && methods.length > 0) {
			for (idx = 0; idx < methods.length; idx++)
			     _name.setVal(idx, methods[idx]);
		 }
		AAAServerGroupMap ht = dm.getAAAServerGroups();
	    // With no group map, only the method rows are listed.
	    if (ht == null)
	        return;
	    AAAServerGroupMapValuesIterator e = ht.valuesIterator();
	    while(e.hasNext())
	    {
	        AAAServerGroup sg = e.next();
	        _name.setVal(idx,"group " + sg.getServerGroupName());
	        idx++;
	    }
	}
    public void doOK(){
    	// With nothing selected, an error is shown and the dialog stays without setting _selList.
    	if (_tab.getSelectedRowCount() == 0) {	  
		    UIDMessageDialog.showErrorDialog(
                    0, getEngineIf().getMainFrame(),
                  _title + " " + "Error", 
            "Select a method from the list." );
		    return;
		    }
    	_selList = _name.getVal(_tab.getSelectedRow());
    	super.doOK();
    }
    
    /**
     * Turns a missing class into a NoClassDefFoundError that carries the original exception as its
     * cause.
     */
    static Class classForName(String x) {
        try { 
            return Class.forName(x); 
        } catch (ClassNotFoundException e) { 
            throw (NoClassDefFoundError)new NoClassDefFoundError().initCause(e); 
        }
    }
}

/*
 * Table listing header field groups from a HeaderFieldGroupController, with name, description and
 * use count columns. populateHFGTable shows every group, and populateHFGTableWithHF shows only
 * groups that hold header fields. Both clear the rows, look up each group by name through the
 * controller, append it with addRow and refresh. _hfg keeps the last group looked up.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.contentqualifiers.headerfieldgroups;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.headerfieldgroup.HeaderFieldGroup;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.headerfieldgroup.HeaderFieldGroupController;
import com.cisco.nm.uid.base.ColumnOption;
import com.cisco.nm.uid.base.IntegerColumnBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;

public  class HFGTable extends TableBD {
    
    StringColumnBD _name;
    StringColumnBD _descrp;
    IntegerColumnBD _useCount;
    HeaderFieldGroupController _hfgCtrl;
    HeaderFieldGroup _hfg;

    public HFGTable(HeaderFieldGroupController hfgCtrl) {
	this(hfgCtrl, false);
    }
    
    public HFGTable(HeaderFieldGroupController hfgCtrl, boolean onlyWithHeaderField) {
	_hfgCtrl = hfgCtrl;
	constructTable();
    }

    private void constructTable() {
	_name = new StringColumnBD();
	_name.setLabel("Name");
	_name.setWidth("XXXXXXXXXXXXXXXXX");
	// Only the name column is sortable.
	_name._options.incl(ColumnOption.SORTABLE);
	
	_descrp = new StringColumnBD();
	_descrp.setLabel("Description");
	
        _useCount = new IntegerColumnBD();
	_useCount.setLabel("Use Count");
	_useCount.setWidth("XXXXXXXXX");

	add(_name);
	add(_descrp);
	add(_useCount);
    }
    
    public void populateHFGTable() {
	clearRows();
	String[] names = _hfgCtrl.getAllHeaderFieldGroupNames();
        // A null name list from the controller leaves the table empty but still refreshed.
        if (names == null) {
            refresh();
            return;
        }

        // A DiceException from getHeaderFieldGroup ends the loop; rows added so far stay and
        // refresh still runs.
        try {
            for (int i = 0; i < names.length; i++) {
                _hfg = _hfgCtrl.getHeaderFieldGroup(names[i]);
		addRow(_hfg); 
            }
	} catch (DiceException de) {
        }
	refresh();
    }

    public void populateHFGTableWithHF() {
	clearRows();
	String[] names = _hfgCtrl.getAllHeaderFieldGroupNames();
	if (names == null) {
	    refresh();
	    return;
	}

	try {
	    for (int i = 0; i < names.length; i++) {
		_hfg = _hfgCtrl.getHeaderFieldGroup(names[i]);
		// Groups with no header fields are left out.
		if(_hfg.hasHeaderFields()) 
		    addRow(_hfg); 
	    }
	} catch (DiceException de) {
        }
	refresh();
    }
	
    
    /**
     * Appends one value to each column, so the three columns stay the same length and each index
     * forms one row; the use count comes from the controller by group name.
     */
    private void addRow(HeaderFieldGroup _hfg) {
	_name.appVal(_hfg.getGroupName());
	_descrp.appVal(_hfg.getGroupDescr());
	_useCount.appVal(_hfgCtrl.getUseCount(_hfg.getGroupName()));
    }

}

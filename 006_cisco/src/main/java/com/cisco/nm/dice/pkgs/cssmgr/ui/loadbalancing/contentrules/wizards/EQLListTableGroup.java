/*
 * Lists a device's extension qualifier lists in one table and returns the name picked from it.
 * Each constructor gets the EqlController model from the device, waits for it to reach
 * CONSTRUCTED, builds the table over it with construct(), and then fills the table. getSelectedEQL
 * reads the picked row, and EQLSelectorDlg.save treats a null result as "nothing picked".
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.contentrules.wizards;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.eql.EqlController;
import com.cisco.nm.dice.pkgs.cssmgr.ui.GBCHelper;
import com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.contentqualifiers.eqls.EqlTable;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.ImgTxtColumnBD;
import com.cisco.nm.uid.base.StringColumnBD;

class EQLListTableGroup extends GroupBD { 

    Device device;
    EqlTable eqlTbl;

    StringColumnBD name;
    StringColumnBD type;
    ImgTxtColumnBD status;

    /**
     * Device and DM references...
     */
    EqlController dm;

    /**
     *
     * @param deviceInstance device instance.
     */
    public EQLListTableGroup(Device deviceInstance) {

	device = deviceInstance;
		
	dm = (EqlController) device.getModel(EqlController.class);
	try{
	    // Any exception from the wait is dropped, so the table is built and filled even if the
	    // model never reached CONSTRUCTED.
	    dm.waitForState(ModelState.CONSTRUCTED);
	}catch(Exception e){}
    
	// construct() creates eqlTbl, so it must run before populateEqlTable, or that call would hit a
	// null field.
	construct();
	eqlTbl.populateEqlTable();
    }

    public EQLListTableGroup(Device deviceInstance, String [] svcList) {

	device = deviceInstance;
		
	dm = (EqlController) device.getModel(EqlController.class);
	try{
	    dm.waitForState(ModelState.CONSTRUCTED);
	}catch(Exception e){}
	construct();
	// svcList is not used; the full list is shown
	eqlTbl.populateEqlTable();
    }

    void construct() {
	    eqlTbl = new EqlTable(dm);
		// Cell (0,0) with both weights at 1.0 and FillType.BOTH lets the table take all the space
		// the group is given.
		add(eqlTbl,GBCHelper.getGBC(0,0,1.0,1.0,FillType.BOTH));

    }


    /**
     * Method to get the selected eql name.
     */
    public String getSelectedEQL(){
	// A value of -1 means no row is selected, so null is returned instead of indexing a missing
	// row.
	if(eqlTbl.getSelectedRow() == -1) return null;
	// The first column of the selected row is taken as the name.
	String eql = eqlTbl.getSelectedRowValue()[0].toString();
	return eql;
    }
}

/*
 * Lists a device's HTTP header field groups in one table and returns the name picked from it. Each
 * constructor gets the HeaderFieldGroupController model from the device, waits for it to reach
 * CONSTRUCTED, builds the table with construct(), and then fills it. Only the boolean constructor
 * can choose the fill method. HFGSelectorDlg's one-argument constructor passes true, while this
 * class's one-argument constructor passes false.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.contentrules.wizards;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.headerfieldgroup.HeaderFieldGroupController;
import com.cisco.nm.dice.pkgs.cssmgr.ui.GBCHelper;
import com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.contentqualifiers.headerfieldgroups.HFGTable;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.ImgTxtColumnBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;

class HFGListTableGroup extends GroupBD { 

    Device device;
    HFGTable hfgTbl;
    TableBD serviceTbl;

    StringColumnBD name;
    StringColumnBD type;
    ImgTxtColumnBD status;

    /**
     * Device and DM references...
     */
    HeaderFieldGroupController dm;

    /**
     *
     * @param deviceInstance device instance.
     */
    public HFGListTableGroup(Device deviceInstance) {
	// Passing false gives the same populateHFGTable fill as the svcList constructor.
	this(deviceInstance, false);
    }

    /**
     * @param deviceInstance device instance.
     * @param forRules populate the table with populateHFGTableWithHF instead of populateHFGTable
     */
    public HFGListTableGroup(Device deviceInstance, boolean forRules) {
	
		device = deviceInstance;
			
		dm = (HeaderFieldGroupController) device.getModel(HeaderFieldGroupController.class);
		try{
		    // Any exception from the wait is dropped, so construction goes on whether or not the
		    // model reached CONSTRUCTED.
		    dm.waitForState(ModelState.CONSTRUCTED);
		}catch(Exception e){}
	    
		// hfgTbl exists only after construct(), so the fill calls below depend on this order.
		construct();
		// True fills with populateHFGTableWithHF and false with populateHFGTable.
		if (forRules)
			hfgTbl.populateHFGTableWithHF();
		else
			hfgTbl.populateHFGTable();
    }

    public HFGListTableGroup(Device deviceInstance, String [] svcList) {

	device = deviceInstance;
		
	dm = (HeaderFieldGroupController) device.getModel(HeaderFieldGroupController.class);
	try{
	    dm.waitForState(ModelState.CONSTRUCTED);
	}catch(Exception e){}
	construct();
	// svcList is not used; the full list is shown
		hfgTbl.populateHFGTable();
    }

    void construct() {
	    hfgTbl = new HFGTable(dm);
		// Cell (0,0) with both weights at 1.0 and FillType.BOTH lets the table fill the group.
		add(hfgTbl,GBCHelper.getGBC(0,0,1.0,1.0,FillType.BOTH));
 }


    /**
     * Method to get the selected header field group name.
     */
    public String getSelectedHFG(){
	// A value of -1 means no row is selected, and HFGSelectorDlg.save rejects the null that is
	// returned.
	if(hfgTbl.getSelectedRow() == -1) return null;
	// The first column of the selected row is taken as the group name.
	String hfg = hfgTbl.getSelectedRowValue()[0].toString();
	return hfg;
    }
}

/*
 * A two-column table of interface names and their status, where each status cell shows an image
 * before its text. Rows are added one at a time through appVal, which works out the image from the
 * state text. They can also be added in bulk through updateDetails, which reads each interface's
 * operational status from the InterfaceController. Columns are built before the controller is
 * fetched, because construct() does not use it.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.redundancy;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.cssmgr.dm.interfaces.Interface;
import com.cisco.nm.dice.pkgs.cssmgr.dm.interfaces.InterfaceController;
import com.cisco.nm.dice.pkgs.cssmgr.ui.Util;
import com.cisco.nm.uid.base.ColumnOption;
import com.cisco.nm.uid.base.ImgTxtColumnBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;

class UplinkIntTable extends TableBD
{
	Device device;

	StringColumnBD ifName;
	ImgTxtColumnBD status;
	InterfaceController intCntrl;

	public UplinkIntTable(Device deviceInfo)
	{
		device = deviceInfo;
		construct();
		intCntrl = (InterfaceController)device.getModel(InterfaceController.class);
       	try{
        	 intCntrl.waitForState(ModelState.CONSTRUCTED);
       	}
       	catch(Exception e){
       	}
	}

	void construct()
	{
		ifName = new StringColumnBD();
		ifName.setLabel("Interface");
		status = new ImgTxtColumnBD();
		status.setLabel("Status");
		status._options.incl(ColumnOption.IMAGE_LEADING);
		add(ifName);
		add(status);
	}
	
	void appVal(String name, String state)
	{
        ifName.appVal(name);
		// The status image code starts at 2 and becomes 1 only when the state equals "Up",
		// ignoring case. For example, "UP" gives 1 and "down" gives 2.
		int imageVal = 2;
		if(state.equalsIgnoreCase("Up"))
		{
			imageVal = 1;
		}
        status.appVal(Util.getifstatusImgTxt(imageVal, state));
		refresh();
	}
	
	String getIfName(int index)
	{
		return ifName.getVal(index);
	}
	
	int getRowIndex(String interfaceName)
	{
		return ifName.getRowIndex(interfaceName);
	}

	void updateDetails(String[] ifNames)
	{
		// A null array adds no rows and skips refresh.
		if(ifNames == null)
			return;
		
		for(int i=0; i < ifNames.length; ++i)
		{
			ifName.appVal(ifNames[i]);
			// Each name is looked up as an L2 interface. Both columns are appended in the same
			// pass, so each name stays on the same row as its status.
			Interface ifInterface = intCntrl.getIfTable().getL2Interface(ifNames[i]);
			status.appVal(Util.getifstatusImgTxt(ifInterface.getOperaStatus().getValue(), ifInterface.getOperaStatus().getDescr()));
		}
		refresh();
	}
}

/*
 * Shows a dialog with OK and Cancel that lists services in a multi-select ASRServiceTable, filled
 * by updateNonRedudancyUpServices. On save, each selected service is looked up by name in the
 * ServiceController, switched to the redundancyUp type and written back with editService. The
 * constructor waits for both controllers to reach CONSTRUCTED before building the table, so the
 * table is built after the models are constructed.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.redundancy;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.CircuitsController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.service.Service;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.service.ServiceController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.service.SvcType;
import com.cisco.nm.dice.pkgs.cssmgr.ui.GBCHelper;
import com.cisco.nm.dice.pkgs.cssmgr.ui.Util;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.SelectionMode;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.dapi.UIDException;

public class UplinkServicesSelectionDlg extends DialogBD {
	
	Device     device;
	CircuitsController dm;
	ServiceController sdm;
	ASRServiceTable svcTable;
	LabelBD infoImg, info;

	public UplinkServicesSelectionDlg(Device deviceInfo) {
		device = deviceInfo;
		setSize(350,250);
		// Buttons and title are set through the inherited fields before construct() runs, so the
		// dialog frame is configured before its content is added.
		_buttons = new ButtonBD[] {new StdButtonBD(ButtonType.OK),new StdButtonBD(ButtonType.CANCEL)};
		_title = "Select Services";
		dm   = (CircuitsController)device.getModel(CircuitsController.class);
        sdm = (ServiceController)device.getModel(ServiceController.class);
		
		try {
			dm.waitForState(ModelState.CONSTRUCTED);
			sdm.waitForState(ModelState.CONSTRUCTED);
		} catch (Exception e) {}
		
		construct();
	}
	
	void construct() {
		info = new LabelBD();
		info._image = Util.getImageURL("info_16.gif");
		info.setText("Select an service to configure it as redundancy-up type.");
		GroupBD grp = new GroupBD();
		svcTable = new ASRServiceTable(device, false);
		// Multi-interval selection lets several rows be chosen, so save may convert many services
		// in one pass.
		svcTable._selectionMode = SelectionMode.MULTI_INTERVAL;
		svcTable.updateNonRedudancyUpServices();
		//Add to the group
		grp.add(info ,GBCHelper.getGBC(0, 0, 1, 0, FillType.HORIZONTAL));
		grp.add(svcTable ,GBCHelper.getGBC(0, 1, 1, 1, FillType.BOTH));
        
		add(grp);
	}

    
    public void save() throws UIDException {
        final String errorTitle = "Service Error";
        try {
            int selRows[] = svcTable.getSelectedRows();
            // Only a null selection is rejected; an empty array passes this check and the loop
            // then edits nothing.
            if(selRows == null) {
                throw new UIDException(errorTitle, new DiceException("You must select service(s) and click Ok button."));
            }
            int size = selRows.length, index;
            Service svc;
            for(int i = 0; i < size; i++) {
                index = selRows[i];
                // Column 0 holds the service name, which is the key for the ServiceController
                // lookup.
                svc = sdm.getService(svcTable.getValueAt(index, 0).toString());
                svc.setSvcType(SvcType.redundancyUp);
                sdm.editService(svc);               
            }
        } catch (DiceException de) {
            // Model errors are rethrown under the same "Service Error" title as the no-selection
            // case.
            throw new UIDException(errorTitle, de);
        }
    }

}

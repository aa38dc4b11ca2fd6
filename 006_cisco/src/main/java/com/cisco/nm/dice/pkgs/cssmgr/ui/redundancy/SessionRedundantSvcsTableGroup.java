/*
 * Shows the redundant services in a labelled panel, with Add and Remove buttons. The constructor
 * waits for the ServiceController to reach CONSTRUCTED, builds the table and buttons, and then
 * registers a ServicesListener on the controller. The listener reacts to changes in two ways: an
 * added service reloads the whole table, and a removed service deletes only its own row, found by
 * service name. Remove resets the selected service's redundant index to its default, saves it
 * through editService, and then reselects a row. Any DiceException from that is rethrown as a
 * UIDException titled "Remove Service".
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.redundancy;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.service.Service;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.service.ServiceController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.service.ServicesListener;
import com.cisco.nm.dice.pkgs.cssmgr.ui.GBCHelper;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.dapi.UIDException;
import com.cisco.nm.uid.library.ButtonGroupBD;
import com.cisco.nm.util.collections.Checkpoint;

class SessionRedundantSvcsTableGroup extends GroupBD
{
	Device device;
	ASRServiceTable svcTab;
	ButtonBD[] svcButtons;
	
	ServiceController svcCtrl;
	
	ServicesListener _listener;

	public SessionRedundantSvcsTableGroup(Device deviceInfo)
	{
		device = deviceInfo;
		svcCtrl = (ServiceController)device.getModel(ServiceController.class);
       	// If either the controller lookup's wait throws, the exception is dropped and the panel is
       	// built anyway.
       	try{
        	 svcCtrl.waitForState(ModelState.CONSTRUCTED);
       	}
       	catch(Exception e){
       	}
		construct();
		setLabel("Services");
		
		_listener = new ServicesListener()
					   {
							public void elementAdded(Service s){
								svcTab.updateASRServices();
							}
							public void elementRemoved(Service s){
								try{
									// The row is found by matching the service name in the svcName
									// column. If the lookup or the removal throws
									// ArrayIndexOutOfBoundsException, it is caught and the table
									// is left as it was.
									svcTab.removeRow(svcTab.svcName.getRowIndex(s.getSvcName()));
									svcTab.refresh();
								}
								catch(ArrayIndexOutOfBoundsException ae){}
							}
							// Both check methods return allowQuietly, so this listener never
							// blocks an add or a remove.
							public Checkpoint checkAddElement(Service s){
								return Checkpoint.allowQuietly();
							}
							public Checkpoint checkRemoveElement(Service s){
								return Checkpoint.allowQuietly();
							}
					   };
		svcCtrl.addListener(_listener);
	}

	void construct()
	{
		svcTab = new ASRServiceTable(device, true)
		{
			public void g$onSelect()
			{
				// Selecting a row enables Remove, which is svcButtons[1].
				svcButtons[1].setEnabled(true);
			}
		};

		svcTab.updateASRServices();
		add(svcTab, GBCHelper.getGBC(0, 0, 1.0, 1.0, FillType.BOTH));
		add(getButtonGrp());
	}

	private ButtonGroupBD getButtonGrp()
	{
		svcButtons = new ButtonBD[] {
				/*Add button anonymous inner class */
				new StdButtonBD(ButtonType.ADD)
				{
					public void m$action() throws Exception
					{
						ASRAddDlg dlg = new ASRAddDlg(device, 1);
						dlg.open();
					}
				},
				/*Remove button anonymous inner class*/
				new ButtonBD()
				{
					public void m$action () throws Exception
					{
						try{
							int row = svcTab.getSelectedRow();
							// The service is looked up by the text in column 1 of the selected
							// row.
							Service svc = svcCtrl.getService((svcTab.getSelectedRowValue()[1]).toString());
							// This uses the model's default redundant index, whereas the
							// source-group panel sets the index to 0 explicitly.
							svc.setDefaultRedundantIndex();	
							svcCtrl.editService(svc);
									
							int max_row = svcTab.getRowCount();
							if(max_row == 0)
							{
								// Here setEnabled belongs to this anonymous button, which is the
								// same object as svcButtons[1].
								setEnabled(false);
								return;
							}
							// When the removed row was the last one, the row count now equals its
							// old index, so the previous row is selected instead; for example,
							// removing row 2 of 3 selects row 1.
							if(max_row == row)
								svcTab.setSelectedRow(--row);
							else
								svcTab.setSelectedRow(row);
						}
						catch (DiceException de) 
						{
							throw new UIDException("Remove Service", de);
						}	
					}
				}
		};

		svcButtons[1].setLabel("Remove");
		svcButtons[1].setEnabled(false);
		ButtonGroupBD btnGrp = new ButtonGroupBD(Orientation.HORIZONTAL);
		btnGrp.add(svcButtons);
		return btnGrp;
	}
}

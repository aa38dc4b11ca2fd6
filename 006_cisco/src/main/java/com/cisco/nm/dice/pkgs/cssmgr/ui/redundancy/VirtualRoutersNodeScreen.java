/*
 * Lists every virtual router found on the IP interfaces of each VLAN in a four-column table and
 * offers buttons to assign critical services or reporters, add a router and delete one. The
 * constructor builds the widgets first, then fetches the circuit and reporter controllers, fills
 * the table and registers a change listener that reloads it. Selecting a row feeds the critical
 * services table and the details group. Edits are made on a deep-cloned router inside a dialog and
 * swapped onto the IP interface only when the dialog is accepted, after which other screens are
 * told through notifyChange. While box-to-box redundancy is enabled, every button is disabled.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.redundancy;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.CircuitsController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.IPInterface;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.RedundancyChangeListenerIf;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.ReportersController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.VirtualRouter;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.Vlan;
import com.cisco.nm.dice.pkgs.cssmgr.ui.GBCHelper;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.dapi.UIDException;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.library.ButtonGroupBD;
import com.cisco.nm.util.Cloner;

/** UI for adding, viewing and deleting virtual routers and assigning
  * their critical services and reporters.
  */

public class VirtualRoutersNodeScreen extends GroupBD
{
	Device                  device;

	GroupBD                 mainGroup;
	StringFieldBD           name;
	StringFieldBD           billingInfo;

	/**
	 * Fixed slots: 0 assigns critical services, 1 assigns reporters, 2 adds and 3 deletes; code
	 * elsewhere enables them by these indices.
	 */
	ButtonBD                buttons[];
	CircuitsController      cktCntrl;
	ReportersController     repCntrl;

	StringColumnBD          ipInterface;
	StringColumnBD          vrid;
	StringColumnBD          priority;
	StringColumnBD          preempt;
	TableBD                 vrTable;
	CriticalServicesTable   crtSvcTable;
	ReportersTable     repTable;
	VirtualRouterDetailsGroup vrDetailsGroup;
	RedundancyChangeListenerIf _listeners;

	/**
	 * Cached box-to-box redundancy flag, reread on each listener refresh and consulted by the
	 * selection handler and updateButtons.
	 */
	boolean                 _isB2B;

	public VirtualRoutersNodeScreen(Device deviceInstance)
	{
		device = deviceInstance;
		// Must run before updateDetails, which writes into the columns and buttons created here.
		construct();
		cktCntrl = (CircuitsController)device.getModel(CircuitsController.class);
		repCntrl = (ReportersController)device.getModel(ReportersController.class);
		// Any exception while waiting is ignored, so the table is filled from whatever state the
		// controllers have reached.
		try
		{
			cktCntrl.waitForState(ModelState.CONSTRUCTED);
			repCntrl.waitForState(ModelState.CONSTRUCTED);
		}
		catch(Exception ex)
		{
		}
		updateDetails();
		setHelpTag("viewing_virtual_routers_main");

		// Registered under the VIRTUAL_ROUTER_GUI key, so notifications sent to that key reload
		// the table and reapply the button rules.
		_listeners = new RedundancyChangeListenerIf()
		{
			public void refreshUI()
			{
				updateDetails();
				_isB2B = cktCntrl.isBox2BoxRedundancyEnabled();
				updateButtons();
			}
		};
		cktCntrl.addListener(_listeners,CircuitsController.VIRTUAL_ROUTER_GUI);

		_isB2B = cktCntrl.isBox2BoxRedundancyEnabled();
		// Runs after updateDetails, so the Add button that updateDetails disables on an empty
		// table is enabled again unless box-to-box redundancy is on.
		updateButtons();
	}

	void construct()
	{
		ipInterface = new StringColumnBD();
		ipInterface.setLabel("IP Interface");
		vrid = new StringColumnBD();
		vrid.setLabel("VRID");
		priority = new StringColumnBD();
		priority.setLabel("Config Priority");
		preempt = new StringColumnBD();
		preempt.setLabel("Preempt");
		
		vrTable = new TableBD()
		{
			// Column 0 holds the IP interface address and column 1 the VRID as text, which is
			// parsed back to an int to look up the router; any exception is swallowed, leaving the
			// detail views as they were.
			public void g$onSelect()
			{
				try
				{
					buttons[0].setEnabled(!_isB2B);
					buttons[1].setEnabled(!_isB2B);
					buttons[3].setEnabled(!_isB2B);
					String ipInt = vrTable.getSelectedRowValue()[0].toString();
					String id =  vrTable.getSelectedRowValue()[1].toString();
					VirtualRouter vr = cktCntrl.getVirtualRouter(ipInt,Integer.parseInt(id));
					crtSvcTable.updateDetails(vr.getCriticalServices());
					vrDetailsGroup.updateDetails(ipInt,Integer.parseInt(id));
				}
				catch(Exception ex){}
			}
		};
		vrTable.add(ipInterface);
		vrTable.add(vrid);
		vrTable.add(priority);
		vrTable.add(preempt);

		ButtonGroupBD buttonGroup = getButtonGrp();
		crtSvcTable = new CriticalServicesTable(device);
		GroupBD crtSvcGroup = new GroupBD();
		crtSvcGroup.setLabel("Associated Critical Services");
		crtSvcGroup.add(crtSvcTable);
		repTable = new ReportersTable(device);
		GroupBD repGroup = new GroupBD();
		repGroup.setLabel("Associated Reporters");
		repGroup.add(repTable);
		vrDetailsGroup = new VirtualRouterDetailsGroup(device);
		
		mainGroup = new GroupBD();
		mainGroup.setLabel("Virtual Routers");
		mainGroup.add(vrTable, GBCHelper.getGBC(0,0,1.0,1.0,FillType.BOTH));
		mainGroup.add(buttonGroup, GBCHelper.getGBC(0,1,1.0,0.0,FillType.NONE).setAnchor(AnchorType.EAST));
		mainGroup.add(vrDetailsGroup, GBCHelper.getGBC(0,2,1.0,0.0,FillType.BOTH));

		add(mainGroup,GBCHelper.getGBC(0,0,1.0,1.0,FillType.BOTH).setInsets(0,4,0,0));
	}

	private ButtonGroupBD getButtonGrp()
	{
		buttons = new ButtonBD[4];
		buttons[0] = new ButtonBD()
		{
			public void m$action() throws Exception
			{
				// The selected row identifies the router by interface address and VRID text.
				String ipInterface =  vrTable.getSelectedRowValue()[0].toString();
				String vrid =  vrTable.getSelectedRowValue()[1].toString();
				IPInterface ipInt = cktCntrl.getIPInterface(ipInterface);
				VirtualRouter vr = ipInt.getVirtualRouter(vrid);
				VirtualRouter clonedVR = (VirtualRouter)Cloner.deepClone(vr);
				AssignCriticalServicesDlg svcDlg = new AssignCriticalServicesDlg(device,clonedVR);
				svcDlg.open();
				// An action of 0 is the accepted case; any other value discards the edited clone
				// and leaves the model untouched.
				if(svcDlg.getAction()==0)
				{
					// The old router is removed before the clone is added, so the interface ends
					// up holding one router for this VRID.
					ipInt.removeVirtualRouter(vrid);
					ipInt.addVirtualRouter(clonedVR);
					crtSvcTable.updateDetails(clonedVR.getCriticalServices());
					vrDetailsGroup.updateDetails(ipInterface,Integer.parseInt(vrid));
					cktCntrl.notifyChange(CircuitsController.CRITICAL_SERVICE_GUI);
					cktCntrl.notifyChange(CircuitsController.B2B_GUI);
				}
			}
		};
		buttons[0].setLabel("Assign Critical Services");

		buttons[1] = new ButtonBD()
		{
			public void m$action() throws Exception
			{
				String ipInterface =  vrTable.getSelectedRowValue()[0].toString();
				String vrid =  vrTable.getSelectedRowValue()[1].toString();
				IPInterface ipInt = cktCntrl.getIPInterface(ipInterface);
				VirtualRouter vr = ipInt.getVirtualRouter(vrid);
				VirtualRouter clonedVR = (VirtualRouter)Cloner.deepClone(vr);
				AssignCriticalReporters repDlg = new AssignCriticalReporters(device,clonedVR);
				repDlg.open();
				if(repDlg.getAction()==0)
				{
					ipInt.removeVirtualRouter(vrid);
					ipInt.addVirtualRouter(clonedVR);
					repTable.updateDetails(clonedVR.getReporters());
					vrDetailsGroup.updateDetails(ipInt,vrid);
					cktCntrl.notifyChange(CircuitsController.B2B_GUI);
				}
			}
		};
		buttons[1].setLabel("Assign Critical Reporters");

		buttons[2] = new StdButtonBD(ButtonType.ADD)
		{
			public void m$action() throws Exception
			{
				VirtualRouterDlg dlg = new VirtualRouterDlg(device,null);
				dlg.open();
				if(dlg.getAction()==0)
				{
					VirtualRouter vr = dlg.getVirtualRouter();
					addRow(dlg.getIPInterfaceStr(),vr);
					vrTable.refresh();
					// One interface can carry several routers, so all rows with this address are
					// scanned for the new VRID; for routers 1 and 2 already present and 3 added,
					// the loop stops at the row whose VRID reads "3".
					int[] indices = ipInterface.getRowIndices(dlg.getIPInterfaceStr());
					for(int i=0;i<indices.length;i++)
						if(vrid.getVal(indices[i]).equals(vr.getID()+""))
						{
							vrTable.setSelectedRow(indices[i]);
							break;
						}
					return;
				}
			}
		};

		buttons[3] = new StdButtonBD(ButtonType.DELETE)
		{
			public void m$action() throws Exception
			{
				// Taken before the row is removed, so the reselection below sees the old count.
				int rowCount = ipInterface.length();
				int index = vrTable.getSelectedRow();
				String ipInterfaceStr = ipInterface.getVal(index).toString();
				String vridStr =  vrid.getVal(index).toString();
				if(ipInterfaceStr==null)
				{
					return;
				}
				
				int action = UIDMessageDialog.showErrorDialog(UIDMessageDialog.QUESTION,
															  getEngineIf().getMainFrame(),
															  "Virtual Router Error",
															  "Are you sure whether you want to delete this virtual router " + ipInterfaceStr + ":" + vridStr);
				if (action == UIDMessageDialog.NO_CLICKED)
					return;

				
				IPInterface ipInt = cktCntrl.getIPInterface(ipInterfaceStr);
				try
				{
					// The reporter controller is passed along with the VRID; a DiceException is
					// rethrown as a UIDException, which stops the method before the table row is
					// removed.
					ipInt.removeVirtualRouter(vridStr,repCntrl);
				}
				catch(DiceException de)
				{
					throw new UIDException("Virtual Router Error",de);
				}
				vrTable.removeRow(index);
				vrTable.refresh();
				cktCntrl.notifyChange(CircuitsController.B2B_GUI);
				cktCntrl.notifyChange(CircuitsController.CRITICAL_SERVICE_GUI);
				cktCntrl.notifyChange(CircuitsController.CRITICAL_REPORTER_GUI);
				// The selection-dependent buttons are turned off; the selection below decides what
				// is shown next.
				buttons[0].setEnabled(false);
				buttons[1].setEnabled(false);
				buttons[3].setEnabled(false);
				// Deleting row 0 of several selects the new first row; deleting the only row
				// clears the details; otherwise the previous row is selected, for example row 2
				// after deleting row 3.
				if(index==0 && rowCount>1)
					vrTable.setSelectedRow(0);
				else if(index==0 && rowCount==1)
					vrDetailsGroup.updateDetails(null,0);
				else
					vrTable.setSelectedRow(index-1);
			}
		};
		ButtonGroupBD btnGrp = new ButtonGroupBD(Orientation.HORIZONTAL);
		btnGrp.add(buttons);
		return btnGrp;
	}

	public void updateButtons()
	{
		// With box-to-box redundancy on, no virtual router may be added, edited or deleted from
		// this screen.
		if(_isB2B) //disable
		{
			buttons[0].setEnabled(false);
			buttons[1].setEnabled(false);
			buttons[2].setEnabled(false);
			buttons[3].setEnabled(false);
		}
		else
		{
			buttons[2].setEnabled(true);
			// A non-empty table gets its first row selected; an empty one keeps only Add enabled,
			// since the other buttons need a selected router.
			if(vrTable.getRowCount()>0)
				vrTable.setSelectedRow(0);
			else
			{ //disable
				buttons[2].setEnabled(true);
				buttons[0].setEnabled(false);
				buttons[1].setEnabled(false);
				buttons[3].setEnabled(false);
			}
		}
	}

	/**
	 * The four columns are cleared together so their row indices stay aligned.
	 */
	void clearTable()
	{
		ipInterface.clear();
		vrid.clear();
		priority.clear();
		preempt.clear();
	}

	/**
	 * Rebuilds the table from the model by walking VLANs, then their IP interfaces, then their
	 * virtual routers, appending one row per router.
	 */
	void updateDetails()
	{
		clearTable();
		boolean makeSelection = false;
		Vlan[] vlans = cktCntrl.getVLANs();
		for(int i=0,size=vlans.length;i<size;i++)
		{
			Vlan ckt = vlans[i];
			IPInterface[] ipInts = ckt.getIPInterfaces();
			for(int j=0,iSize=ipInts.length;j<iSize;j++)
			{
				IPInterface ipInt =  ipInts[j];
				VirtualRouter vrs[] = ipInt.getVirtualRouters();
				for(int k=0,vSize=vrs.length;k<vSize;k++)
				{
					// Set on the first router found, so one router anywhere is enough to select
					// row 0 afterwards.
					makeSelection = true;
					VirtualRouter vr = vrs[k];
					ipInterface.appVal(ipInt.getIPAddress());
					vrid.appVal(vr.getID()+"");
					priority.appVal(vr.getConfigPriority()+"");
					preempt.appVal(vr.getPreempt()+"");
				}
			}
		}
		refresh();
		if(makeSelection)
			vrTable.setSelectedRow(0);
		else
		{
			// With no routers all four buttons are disabled here, Add included; updateButtons
			// decides later whether Add comes back.
			buttons[0].setEnabled(false);
			buttons[1].setEnabled(false);
			buttons[2].setEnabled(false);
			buttons[3].setEnabled(false);
			vrDetailsGroup.clearDetails();
		}
		refresh();
	}

	/**
	 * Appends to the four columns in the same order as updateDetails, keeping them row-aligned,
	 * then selects a row found by the interface address.
	 */
	void addRow(String ipInterfaceAddr,VirtualRouter vr)
	{
		ipInterface.appVal(ipInterfaceAddr);
		vrid.appVal(vr.getID()+"");
		priority.appVal(vr.getConfigPriority()+"");
		preempt.appVal(vr.getPreempt()+"");
		
		vrTable.refresh();
		int index = ipInterface.getRowIndex(ipInterfaceAddr);
		vrTable.setSelectedRow(index);
		vrTable.refresh();
	}
}

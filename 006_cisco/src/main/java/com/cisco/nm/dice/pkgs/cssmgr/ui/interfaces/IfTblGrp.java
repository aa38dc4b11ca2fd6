/*
 * Lists the device's interfaces in a table with an Edit button and a "Set Admin Status" menu
 * button offering Up and Down, plus an optional details group for the selected row. getButtonGrp,
 * called from construct, fills the buttons and menuItems arrays, which the table's selection
 * handler and g$onDisplay then enable or disable. Up and Down gather the selected interface names,
 * refuse to act if any of them is a console port, and start a DeliverAdminStatus thread. That
 * thread drives the engine's progress display and builds interface/admin-shutdown commands. It
 * sends them in configure-terminal submode, re-reads "show interface" into a cloned interface to
 * update the model's backup, and then refreshes the selected row.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.interfaces;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.cssmgr.Descr;
import com.cisco.nm.dice.pkgs.cssmgr.dm.interfaces.IfTable;
import com.cisco.nm.dice.pkgs.cssmgr.dm.interfaces.Interface;
import com.cisco.nm.dice.pkgs.cssmgr.dm.interfaces.InterfaceController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.interfaces.ShowInterface;
import com.cisco.nm.dice.pkgs.cssmgr.ui.GBCHelper;
import com.cisco.nm.dice.pkgs.cssmgr.ui.Util;
import com.cisco.nm.dice.transport.CliRequest;
import com.cisco.nm.dice.transport.Request;
import com.cisco.nm.dice.transport.RequestPriority;
import com.cisco.nm.lib.cmdsvc.CliCmd;
import com.cisco.nm.lib.cmdsvc.CmdSvc;
import com.cisco.nm.lib.cmdsvc.DeliverProgressIf;
import com.cisco.nm.lib.cmdsvc.Response;
import com.cisco.nm.uid.base.ActionMenuItemBD;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.EngineIf;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.MenuBD;
import com.cisco.nm.uid.base.MenuButtonBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.library.ButtonGroupBD;
import com.cisco.nm.util.ProgressIf;
import com.cisco.nm.xms.cliparser.CliBuilder;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.util.Vector;

/** Pane to display the interface model data **/

public class IfTblGrp extends GroupBD
{
	InterfaceController interfaceController;
	IfTable ifTable;
	InterfacesTable interfacesTable;
	InterfaceGrp ifDetails;
	ButtonBD changeAdminStatus;
	/**
	 * When true, ifDetails stays null, and every use of it checks for null.
	 */
	boolean noDetails = false;
    /**
     * Index 0 is the Edit button and index 1 is the Set Admin Status menu button.
     */
    ButtonBD buttons[];
	ActionMenuItemBD menuItems[];
    Device device;

	public IfTblGrp(InterfaceController interfaceController)
	{
		this.interfaceController = interfaceController;
		this.ifTable = interfaceController.getIfTable();
		setHelpTag("interface_interface_details");
		construct();
	}

	public IfTblGrp(Device deviceInfo, boolean noDetails)
	{
        device = deviceInfo;
	    this.noDetails = noDetails;

        // The table is read only after the model reaches CONSTRUCTED. An exception from the wait
        // is ignored, so construct still runs.
        interfaceController = (InterfaceController) device.getModel
            (InterfaceController.class);
        try {
            interfaceController.waitForState(ModelState.CONSTRUCTED);
        }
        catch (Exception e) {
            ;
        }

	    this.ifTable = interfaceController.getIfTable();
	    construct();
	}

	public void construct()
	{
		interfacesTable = new InterfacesTable(interfaceController)
		{
			// buttons and menuItems are already built by the time a user selects a row, because
			// getButtonGrp runs during construct.
			public void g$onSelect()
			{
                buttons[1].setEnabled(true);
                String ifName = interfacesTable.getSelectedInterface();
                // Up and Down are enabled as opposites: an interface whose admin status reads true
                // gets only Down enabled, and otherwise only Up is enabled.
                if (interfacesTable.getSelectedAdminStatus())
                {
                    menuItems[0].setEnabled(false);
                    menuItems[1].setEnabled(true);
                }
                else
                {
                    menuItems[0].setEnabled(true);
                    menuItems[1].setEnabled(false);
                }
				if(ifDetails != null)
					ifDetails.populate(ifName);
			}
		};

		interfacesTable.populate();

		/** If noDetails is set to true then the pane will not display the
		interface details.
		**/
		GroupBD detailsGroup = null;
		if(!noDetails)
		{
			ifDetails = new InterfaceGrp(interfaceController);
			detailsGroup = new GroupBD();
			detailsGroup.setLabel("Interface Details");
			detailsGroup.setBorderDepressed(true);
			detailsGroup.add(ifDetails);
		}

		GroupBD mainGroup = new GroupBD();

		mainGroup._label = "Interfaces";
        mainGroup.add(interfacesTable);
		// The buttons go in grid row 3 and the details group in row 4, both anchored northeast.
		mainGroup.add(getButtonGrp(),
				new LayoutConstraints().
					setGridx(0).
					setGridy(3).
					setWeightx(1.0).
					setWeighty(0.0).
					setAnchor(AnchorType.NORTHEAST));

		if(!noDetails)
		mainGroup.add(detailsGroup,
				new LayoutConstraints().
					setGridx(0).
					setGridy(4).
					setWeightx(1.0).
					setWeighty(0.0).
					setAnchor(AnchorType.NORTHEAST).
					setFill(FillType.BOTH));

		add(mainGroup,
				GBCHelper.getGBC(0, 0, 1.0, 1.0, FillType.BOTH).
                setInsets(0, 4, 0, 0));
	}

	public void g$onDisplay() throws Exception
	{
		// The menu button is enabled only while a row is selected, matching the selection handler.
		// The Edit button is not toggled here.
		if(interfacesTable.getSelectedRow() == -1)
			buttons[1].setEnabled(false);
		else
			buttons[1].setEnabled(true);

		// The table is refilled each time the pane is displayed.
		populate();
	}

	private ButtonGroupBD getButtonGrp()
    {
		MenuButtonBD cntSetupBtn = new MenuButtonBD();
		cntSetupBtn.setLabel("Set Admin Status");
		menuItems = new ActionMenuItemBD[2];
		menuItems[0] = new
				ActionMenuItemBD()
				{
					public void m$action() throws Exception
					{
						// Column 0 of each selected row holds the interface name. A single console
						// port among the selection stops the whole action before anything is
						// delivered.
						int row = interfacesTable.getSelectedRow();
						int rowValues[] = interfacesTable.getSelectedRows();
						if(rowValues == null) return;

						int size = rowValues.length;
						String[] interfaces = new String[size];
						for(int i=0; i<size; i++)
						{
							interfaces[i] = interfacesTable.getValueAt(
													rowValues[i], 0).toString();
							if(ifTable.isConsolePort(interfaces[i]))
							{
								UIDMessageDialog.showErrorDialog (UIDMessageDialog.ERROR, null,
									"Console Port",
									"Console Port cannot be edited");
								return;
							}
						}

						// Delivery runs on a new thread, not on the one that runs this action. It
						// uses the device from Descr, not this group's device field.
						Thread thread = new Thread(new DeliverAdminStatus(
								Descr.getInstance()._device, interfaces, "up"));
						thread.start();
					}
				};
		menuItems[0].setLabel("Up");
		menuItems[0].setAlias("Up");

		menuItems[1] = new ActionMenuItemBD()
				{
					public void m$action() throws Exception
					{
						int row = interfacesTable.getSelectedRow();
						int rowValues[] = interfacesTable.getSelectedRows();
						if(rowValues == null) return;

						int size = rowValues.length;
						String[] interfaces = new String[size];
						for(int i=0; i<size; i++)
						{
							interfaces[i] = interfacesTable.getValueAt(
													rowValues[i], 0).toString();
							if(ifTable.isConsolePort(interfaces[i]))
							{
								UIDMessageDialog.showErrorDialog (UIDMessageDialog.ERROR, null,
									"Console Port",
									"Console Port cannot be edited");
								return;
							}
						}

						// Down asks for confirmation first and Up does not. Only NO_CLICKED
						// cancels, and any other answer goes on to delivery.
						int action = UIDMessageDialog.showErrorDialog(UIDMessageDialog.QUESTION, null,
								"Interface Warning",
								"This operation will change the admin status "
								+ "of the selected interface.\n"
								+ "Do you want to continue ?");
						//User has chosen not to continue
						if(action == UIDMessageDialog.NO_CLICKED)
						{
							return;
						}

						Thread thread = new Thread(new DeliverAdminStatus(
							Descr.getInstance()._device, interfaces, "down"));
						thread.start();

					}
				};
		menuItems[1].setLabel("Down");
		menuItems[1].setAlias("Down");

		MenuBD menu = new MenuBD();
		menu._items = menuItems;
		cntSetupBtn._menu = menu;
		cntSetupBtn._image = Util.getImageURL("instant_deliver.gif");

		buttons = new ButtonBD[]
							{
								new StdButtonBD(ButtonType.EDIT)
								{
									// The first cell of the selected row is the interface name.
									// Console and Ethernet management ports are rejected before
									// the edit dialog opens.
									public void m$action() throws Exception
									{
										int row = interfacesTable.getSelectedRow();
										Object[] rowValue = interfacesTable.getSelectedRowValue();

										if(ifTable.isConsolePort(rowValue[0].toString()))
										{
											UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, null, "Interface Error",
															"Console Port cannot be edited");
											return;
										}
										if(ifTable.isEtherMgmtPort(rowValue[0].toString()))
										{
											UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, null, "Interface Error",
															"Ethernet management port cannot be edited.");
											return;
										}
										InterfaceDetailEditDlg editDlg = new
											InterfaceDetailEditDlg(rowValue[0].toString(), interfaceController);

										editDlg.open();
										int closestatus = editDlg.getAction();
										// Only a close action of 0 refreshes the row and the
										// details. Any other close leaves the display as it was.
										if(closestatus == 0)
										{
											interfacesTable.setValues(row, rowValue[0].toString());
											if(ifDetails != null)
												ifDetails.populate(rowValue[0].toString());
										}
									}
								},
								cntSetupBtn
							};

		ButtonGroupBD btnGrp = new ButtonGroupBD (Orientation.HORIZONTAL);
		btnGrp.add (buttons);
		return btnGrp;
	}


	void populate()
	{
		interfacesTable.populate();
	}

	/**
	 * Forwards command progress to a ProgressIf and does nothing when that ProgressIf is null, as
	 * it is when there is no engine.
	 */
	class DeliveryProgress implements DeliverProgressIf
	{
		ProgressIf _progress;

		DeliveryProgress(ProgressIf progress)
		{
			_progress = progress;
		}

		public void delivering(String cmd)
		{
			if(_progress != null)
				_progress.info(cmd);
		}

		public void delivered(int commandIndex)
		{
			if(_progress != null)
				_progress.next();
		}
	}

	/**
	 * Carries the device, the interface names and the target status ("up" or "down") onto the
	 * delivery thread.
	 */
	class DeliverAdminStatus implements Runnable
	{
		Device device;
		String[] interfaces;
		String _status;

		DeliverAdminStatus(Device device, String[] interfaces, String state)
		{
			this.device = device;
			this.interfaces = interfaces;
			this._status = state;
		}

		public void run()
		{
	    	EngineIf engine = getEngineIf();
			ProgressIf progress = null;

			if(engine != null)
			{
				engine.getProgressIf().clear();
				// The progress range is three steps per interface, so two selected interfaces give
				// a range of 6.
				engine.getProgressIf().init(interfaces.length * 3);
				engine.getProgressIf().setContent("Please wait while the configuration "
	                                             	+ "is delivered to the switch");
				engine.getProgressIf().start(true);
	            engine.getProgressIf().info("Delivering to the switch.");
				progress = engine.getProgressIf();
			}

			try
			{
				// Any delivery failure reaches the catch below as a RuntimeException and is shown
				// as an error dialog.
				deliverAdminStatus(_status, interfaces, device, new DeliveryProgress(progress) );

				//Refresh the selected row with the new values
				int index = interfacesTable.getSelectedRow();
				// Only the selected row is redrawn, using the first interface name in the list.
				interfacesTable.setValues(index, interfaces[0]);
			}catch(Exception ex){
				UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, null, "Interface Error",
						"Failed to change the admin status:\n" + ex.getMessage());
			}

			// The progress display is closed whether delivery succeeded or failed, since this runs
			// after the try/catch.
			if(engine != null && engine.getProgressIf() != null)
			{
				engine.getProgressIf().exit();
			}
		}

		public void deliverAdminStatus(String status, String serviceNames[],
										Device device,DeliverProgressIf progress)
		{
			Vector cmds;
			Response[] resp = null;

			try{
				cmds = generateInstantDeliveryCmds(status, serviceNames);
				// A null list means no commands were built, so nothing is sent and the model is
				// not updated.
				if (cmds != null)
				{
					CmdSvc cmdSvc = device._dc.getCmdSvc();
					cmdSvc.enable(device._dc.getConfTCliContext().getDeviceId().getDAAKey());
                    // Commands are sent inside the "configure terminal" submode, with "exit" as
                    // the way out. The model is updated before the submode is left.
                    cmdSvc.enterSubmode("configure terminal", "exit");
					resp = sendCommand(cmds, progress, cmdSvc);
					updateInterfaceModel(serviceNames);
					cmdSvc.exitSubmode();
				}
			}catch(Exception ex)
			{
				throw new RuntimeException(ex);
			}
		}

		private Vector generateInstantDeliveryCmds(
				String state, String names[])
		{
		    boolean isActive;
			if(state.equals("active")) isActive = true;
			else isActive = false;
			Vector cmds = new Vector();
			ConfigValues cfg = new ConfigValues();

			try
			{
				CliBuilder cb = new CliBuilder("7.4(1)",
					null, "/com/cisco/nm/dice/pkgs/cssmgr/grammar/");

				// Each name adds one "interface" command keyed by ifDescr, holding one
				// "admin-shutdown" sub-command. For a status containing "up" the sub-command is
				// set to its "no" form. So names {a, b} with "down" give two interface blocks that
				// each shut the interface down.
				for(int i=0; i<names.length; i++)
				{
					String name = names[i];
                    CmdValues cmd = new CmdValues("interface");
                    cmd.addValue("ifDescr", names[i]);

                    ConfigValues subCfg = new ConfigValues();
                    CmdValues subCmd = new CmdValues("admin-shutdown");

                    subCfg.addCmdValues(subCmd);
                    if (state.indexOf("up") != -1)
                    {
                        subCmd.setNoCmd(true);
                    }
                    cmd.setModeCmdsValues(subCfg);
                    cfg.addCmdValues(cmd);
				}
				cmds = cb.getClis(cfg);
			}catch(Exception ex){
			}
			// If the builder throws, cmds is still the empty vector created above, so null is
			// returned and nothing is delivered.
			if (cmds.size() > 0)
				return cmds;
			else
				return null;
		}

		private Response[] sendCommand(Vector cmds, DeliverProgressIf progress,
										CmdSvc cmdSvc) throws Exception
		{
			Response[] resp = null;
			CmdSvc cmd = cmdSvc;
			int size = cmds.size();
			CliCmd[] cliCmds = new CliCmd[size];
			for(int i=0; i<size; i++)
			{
				// Each generated line becomes one CliCmd, taken through toString(). Any
				// failure is passed on to the caller.
				cliCmds[i] = new CliCmd( cmds.elementAt(i).toString());
			}
			// The progress callback receives each command as it is sent and as it finishes.
			resp = cmd.deliver(cliCmds, progress);
			return resp;
		}

		Request updateInterfaceModel(String[] ifNames){
			Request req = null;
			//Have to update the model for the Admin status information
			InterfaceController idm = (InterfaceController)device.getModel(InterfaceController.class);
			try{
				idm.waitForState(ModelState.CONSTRUCTED);

				//Create an interface object without
				//calling create methods
				Interface ifInterface = idm.getIfTable().getInterface(ifNames[0]);
				// The show-interface handler fills this clone rather than the interface held in
				// the table. The clone is then handed to updateBackup.
				ifInterface = ifInterface.cloneModel();

				// Only the first interface name is re-read. The request is queued at construction
				// priority, and this thread waits for it before updating the backup.
				req = device._dc.enqRequest(new
	                CliRequest(idm, "show interface", RequestPriority.CONSTRUCTION).
	                    setHandler(new ShowInterface(idm, ifInterface)) );
				req.waitForCompletion();
				idm.updateBackup(ifInterface);
			}catch(Exception e){
			}
			// May return null if any step before the request was queued threw, because every
			// exception here is dropped.
			return req;
		}
	}
}

/*
 * Builds the device home page: a system overview with supervisor CPU, memory and flash bars, a
 * features dashboard, a services dashboard with a credentials area, and a module status table with
 * a Reset button. The constructor runs createGroup, which blocks until the connection model is
 * constructed. The overview values are filled only when that group is displayed, and reading them
 * waits for the system and version models. Reset work runs on its own thread: it confirms with the
 * user, sends a CLI reset for the selected slot, marks the module in the containment model and
 * refreshes the table. The screen also listens for service blades becoming populated, so it can
 * rebuild the credentials link and replace the service table.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.homepage;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.Env;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.base.dm.connect.ConnectionModel;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Blade;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.BladePopListener;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.BladeState;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Services;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.system.SystemModel;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.version.VersionModel;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.CredLinkLabel;
import com.cisco.nm.dice.pkgs.features.containment.dm.Containment;
import com.cisco.nm.dice.pkgs.features.containment.dm.Module;
import com.cisco.nm.dice.pkgs.features.containment.dm.ModuleStatusType;
import com.cisco.nm.dice.transport.CliContext;
import com.cisco.nm.lib.cmdsvc.CmdSvc;
import com.cisco.nm.dice.pkgs.cssmgr.dm.ConfirmHandler;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ContentGroupBD;
import com.cisco.nm.uid.base.EngineIf;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.FrameBD;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.ProgressBarBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.util.Log;

import java.awt.Color;
import java.util.Date;
import java.util.Vector;

/* This is the home screen. It displays the system components supervisor, service modules and their resource availability.
*/
public class HomePageScreen extends ContentGroupBD implements BladePopListener
{
	public Device _device;
	public EngineIf _engine;
	/**
	 * Assigned only inside the overview group's g$onDisplay, so getMemoryPercent and
	 * getFlashPercent depend on that display having run first.
	 */
	SystemModel _system;
	FrameBD _frame;
	/**
	 * Rebuilt by bladePopulated only while it is non-null; no method shown here assigns it
	 * otherwise.
	 */
	CredLinkLabel _credLink;
	ServiceTable _serviceTable;
	TableBD _serviceTableBD;
	GroupBD _serviceGroup;
	CredentialGroupBD _credGroup;
	/**
	 * Blades found not fully populated by the last constructCredLink call; this screen was
	 * registered as a populate listener on each of them.
	 */
	Vector _nonPopulatedBlades = new Vector();
	TableBD _tableBD;
	ModuleTable _moduleTable;
	ButtonBD _resetBtn;

	/**
	 * The engine is taken from the frame, so the frame's engine must already be set when this
	 * screen is created.
	 */
	public HomePageScreen(Device device,FrameBD frame)
	{
		_device = device;
		_frame=frame;
		_engine=_frame._engine;
		setHelpTag("home_page");
		createGroup();
	}

	public void createGroup()
	{
		try
		{
			if (Env.verbose)
				Log.println("Before calling the setAllContent");

			// Blocks the calling thread until the connection model reaches CONSTRUCTED, so
			// building the screen waits on the device connection.
			ConnectionModel connModel = (ConnectionModel)_device.lookupModel(ConnectionModel.class);
			connModel.waitForState(ModelState.CONSTRUCTED);
			GroupBD supGroup = new GroupBD();
			supGroup.setLabel("Supervisor");

			ProgressBarBD cpuProgressBar = new ProgressBarBD();
			cpuProgressBar.setLabel("CPU Used");
			cpuProgressBar.setUnits("%");
			ProgressBarBD memProgressBar = new ProgressBarBD();
			memProgressBar.setLabel("Memory Used");
			memProgressBar.setUnits("%");

			ProgressBarBD flashProgressBar = new ProgressBarBD();
			flashProgressBar.setLabel("Flash Used");
			flashProgressBar.setUnits("%");

			final StringFieldBD hostname = new StringFieldBD();
			final StringFieldBD serialno = new StringFieldBD();
			final StringFieldBD model = new StringFieldBD();
			final StringFieldBD desc = new StringFieldBD();
			final StringFieldBD iosVersion = new StringFieldBD();
			final StringFieldBD image = new StringFieldBD();
			final StringFieldBD upsince = new StringFieldBD();
			// These final aliases are the references the anonymous overview group reads when it is
			// displayed.
			final ProgressBarBD finalcpuProgressBar = cpuProgressBar;
			final ProgressBarBD finalmemProgressBar = memProgressBar;
			final ProgressBarBD finalflashProgressBar = flashProgressBar;
			final StringFieldBD finalHostname = hostname;
			final StringFieldBD finalSerialNo = serialno;
			final StringFieldBD finalDesc = desc;
			final StringFieldBD finalModel = model;
			final StringFieldBD finaliosVersion = iosVersion;
			final StringFieldBD finalImage = image;
			final StringFieldBD finalUpsince = upsince;
			GroupBD tableGroup = new GroupBD();
			GroupBD hostGroup = new GroupBD()
			{
				// Runs each time the overview is shown, so the values are re-read then rather than
				// fixed at construction.
				public void g$onDisplay()
				{
					_system = (SystemModel)_device.lookupModel(SystemModel.class);
					VersionModel versionModel = (VersionModel) _device.lookupModel(VersionModel.class);
					try
					{
						versionModel.waitForState(ModelState.CONSTRUCTED);
						_system.waitForState(ModelState.CONSTRUCTED);
					}
					catch(Exception ex)
					{
						// Waiting can be interrupted; the interrupt flag is restored before
						// logging and returning, which leaves every field and bar unset for this
						// display.
						if (ex instanceof InterruptedException)
							Thread.currentThread().interrupt();
						Log.printStackTrace(ex);
						return;
					}
					finalHostname.setVal(_system._hostname);
					finalSerialNo.setVal(_system._serialNumber);
					finalDesc.setVal(_system._fru);
					finalModel.setVal(_system._productNumber);
					finaliosVersion.setVal(versionModel._iosVersion);
					finalImage.setVal(versionModel._systemImage);
					finalUpsince.setVal("" + (new Date(versionModel._upSince)));
					// Usage below 75 shows green, and 75 or more shows red; for example, a
					// five-minute CPU of 74 is green and 75 is red. The same threshold applies to
					// memory and flash.
					if (_system._cpuUtil5Mins < 75)
						finalcpuProgressBar.setColor(Color.green);
					else
						finalcpuProgressBar.setColor(Color.red);
					finalcpuProgressBar.setValue(_system._cpuUtil5Mins);
					int mem = getMemoryPercent();
					if (mem < 75)
						finalmemProgressBar.setColor(Color.green);
					else
						finalmemProgressBar.setColor(Color.red);
					finalmemProgressBar.setValue(mem);
					int flash = getFlashPercent();
					if (flash < 75)
						finalflashProgressBar.setColor(Color.green);
					else
						finalflashProgressBar.setColor(Color.red);
					finalflashProgressBar.setValue(flash);
				}
			};
			GroupBD systemGroup = new GroupBD();
			GroupBD featureGroup = new GroupBD();
			_serviceGroup = new GroupBD();
			GroupBD topGroup = new GroupBD();

			hostname.setAlias("Hostname");
			hostname._options.incl(FieldOption.READONLY);

			serialno.setAlias("Serial Number");
			serialno._options.incl(FieldOption.READONLY);

			desc.setAlias("Description");
			desc._options.incl(FieldOption.READONLY);
			hostGroup.setLabel("System Overview");
			hostGroup.setImage(Descr.getInstance().getResource("images/tab_sys_overview.gif"));

			hostGroup.add(hostname);
			hostGroup.add(serialno);
			hostGroup.add(desc);

			model.setAlias("Model");
			model._options.incl(FieldOption.READONLY);
			hostGroup.add(model);

			iosVersion.setAlias("IOS Version");
			iosVersion._options.incl(FieldOption.READONLY);
			hostGroup.add(iosVersion);

			image.setAlias("Image");
			image._options.incl(FieldOption.READONLY);
			// The string sets the field's width and is not a displayed value.
			image.setWidth("Catalyst6500x9-slotxbackplane");
			hostGroup.add(image);

			upsince.setAlias("Up Since");
			upsince._options.incl(FieldOption.READONLY);
			hostGroup.add(upsince);

			supGroup.add(cpuProgressBar);
			supGroup.add(memProgressBar);
			supGroup.add(flashProgressBar);
			// The supervisor bars sit inside the overview at grid row 6, after the seven string
			// fields added before them.
			hostGroup.add(supGroup, new LayoutConstraints().setGridx(0).setGridy(6).setGridwidth(10).setGridheight(10).setWeightx(0.0).setWeighty(0.0).setAnchor(AnchorType.SOUTHWEST).setFill(FillType.NONE).setInsets(20, 65, 10, 65));

			featureGroup.setLabel("Features Dashboard");
			featureGroup.setImage(Descr.getInstance().getResource("images/tab_switch.gif"));
			FeatureTable featureTable = new FeatureTable();
			TableBD featureTableBD = featureTable.constructTable(_device, _frame);
			featureGroup.add(featureTableBD);

			_serviceGroup.setLabel("Services Dashboard");
			_serviceGroup.setImage(Descr.getInstance().getResource("images/tab_services.gif"));
			_serviceTable = new ServiceTable();
			// The returned table object is kept, because bladePopulated later replaces it in place
			// with a refreshed one.
			_serviceTableBD = _serviceTable.constructTable(_device,_engine);
			_serviceGroup.add(_serviceTableBD);

			// The credentials group receives this screen, so it can reach the credential-link
			// methods and fields below.
			_credGroup = new CredentialGroupBD(this);
			_serviceGroup.add(_credGroup, new LayoutConstraints().setGridx(0).setGridy(1).setWeightx(0.0).setWeighty(0.0));
			topGroup._layoutMode = Orientation.HORIZONTAL;
			topGroup.add(hostGroup, new LayoutConstraints().setGridx(0).setGridy(0).setWeightx(0.0).setWeighty(1.0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.NONE).setInsets(2, 2, 2, 2));
			topGroup.add(featureGroup);
			topGroup.add(_serviceGroup);
			systemGroup.add(topGroup, new LayoutConstraints().setGridx(0).setGridy(0).setWeightx(1.0).setWeighty(0.0).setAnchor(AnchorType.NORTHEAST).setFill(FillType.HORIZONTAL).setInsets(5, 5, 5, 5));
			//Create the reset button, it will be disabled by default
			_resetBtn = new ButtonBD()
			{
				// The reset runs on a new thread so the dialogs, the CLI command and the progress
				// updates do not block the UI action handler; exceptions there are only printed.
				public void m$action()
				{
					Thread loadThread = new Thread()
					{
						public void run()
						{
							try
							{
								resetModule();
							}
							catch (Exception e)
							{
								e.printStackTrace();
							}
						}
					};

					loadThread.start();
				}
			};
			_resetBtn.setLabel("   Reset   ");
			_resetBtn.setImage(Descr.getInstance().getResource("images/instant_deliver.gif"));
			_resetBtn.setDisabledImage(Descr.getInstance().getResource("images/instant_deliver_d.gif"));
			_resetBtn.setEnabled(false);
			_moduleTable = new ModuleTable();
			// The Reset button is passed to the module table, which gets it while the button
			// starts disabled.
			_tableBD = _moduleTable.constructTable(_device, _resetBtn);
			tableGroup.add(_moduleTable._t, new LayoutConstraints().setGridx(0).setGridy(0).setGridwidth(1).setGridheight(1).setWeightx(1.0).setWeighty(1.0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.BOTH).setInsets(5, 5, 5, 5));
			tableGroup.setLabel("Module Status");
			tableGroup.setImage(Descr.getInstance().getResource("images/tab_module.gif"));
			tableGroup.add(_resetBtn, new LayoutConstraints().setGridx(0).setGridy(2).setGridwidth(1).setGridheight(1).setWeightx(0.0).setWeighty(0.0).setAnchor(AnchorType.NORTHEAST).setInsets(5, 5, 5, 5));
			systemGroup.add(tableGroup, new LayoutConstraints().setGridx(0).setGridy(1).setGridwidth(1).setGridheight(1).setWeightx(1.0).setWeighty(1.0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.BOTH).setInsets(5, 5, 5, 5));
			// Any exception while building is logged, and the screen keeps whatever groups were
			// added before the failure.
			add(systemGroup, new LayoutConstraints().setGridx(0).setGridy(1).setWeightx(1.0).setWeighty(1.0).setGridwidthRemainder().setAnchor(AnchorType.NORTHWEST).setFill(FillType.BOTH).setInsets(0, 0, 0, 0));
		}
		catch (Exception ex)
		{
			Log.printStackTrace(ex);
		}
	}

    /**
     * If undelivered changes exist, the reset is refused. Otherwise the user confirms, a progress
     * display of 10 steps runs around reset, the outcome message is shown, the table is refreshed
     * and the button is disabled again.
     */
    private  void resetModule() throws Exception
	{
		String infoMsg = "";
		//check if there are undelivered changes
		if (_device.hasDelivery())
		{
			new UIDMessageDialog(UIDMessageDialog.ERROR,
					   _engine.getMainFrame(), "Reset Warning",
					   "Your configuration changes have not been delivered to the device. Click Deliver to deliver the changes before performing the Reset operation.");
			return;
		}
		//Get the selected module and display a confirmation
		Object[] module = _moduleTable._t.getSelectedRowValue() ;
		// Column 0 of the selected row holds the slot number and column 2 the module description,
		// both used in the prompt and the command.
		String slotNo = module[0].toString();
		String modDesc = module[2].toString();
		infoMsg = infoMsg.concat("Configurations will not be saved to startup unless done explicitly from the application. To save the running configuration to startup, select File -> Save to Startup.\n "
				+ " \nAre you sure you want to reset the module Slot:" + slotNo.trim() + " " +modDesc+ "?");
		int returnVal = UIDMessageDialog.showErrorDialog(UIDMessageDialog.QUESTION,
				   _engine.getMainFrame(), "Reset Confirmation",
				   infoMsg);
		//user selects no to the confirmation dialog, return
		if (returnVal == UIDMessageDialog.NO_CLICKED)
				return;
		// reset advances the progress by 5, and next(max) then completes the bar whether or not
		// the reset succeeded.
		int max = 10;
		infoMsg = "The reset operation was completed successfully.\nPlease manually refresh the application after a few minutes.";
		_engine.getProgressIf().clear();
		_engine.getProgressIf().init(max);
		_engine.getProgressIf().info("Resetting module...");
		_engine.getProgressIf().setContent("Please wait while interfaces are reset...");
		_engine.getProgressIf().start();
		try
		{
			reset(slotNo);
		}
		catch (Exception ex)
		{
			Log.printStackTrace(ex);
			// Any failure in reset, including a slot that does not parse as an integer, turns the
			// final dialog into a failure message; the table is still refreshed and the button
			// disabled.
			infoMsg = "Reset operation was unsuccessful.";
		}    
		_engine.getProgressIf().next(max);  
		_engine.getProgressIf().exit();
		new UIDMessageDialog(UIDMessageDialog.INFORMATION,
							_engine.getMainFrame(), "Reset Status",
							infoMsg); 
		//refresh the module table
		refreshTbl();
		//disable the reset button
		_resetBtn.setEnabled(false);
    }

   /**
    * The trimmed slot is put into the command, so " 3 " gives "hw-module module 3 reset". The
    * command is sent through the enabled-mode CLI context with a ConfirmHandler, and the
    * containment module for that slot is then set to status Other. The CLI command is sent before
    * the slot is parsed as an Integer.
    */
   private void reset(String slot) throws Exception
   {
	    String resetCmd = "hw-module module " + slot.trim() + " reset";
		CliContext enableCliContext = _device._dc.getEnabledCliContext();
		CmdSvc cmdSvc = enableCliContext.getCmdSvc();
		ConfirmHandler rph = new ConfirmHandler();
		cmdSvc.send(resetCmd, rph);
		_engine.getProgressIf().next(5L);
		//change the status of the module
		Containment containment = (Containment)_device.lookupModel(Containment.class);
		// new Integer throws NumberFormatException for a non-numeric slot, after the reset command
		// has already gone out.
		Module m = containment.getModule(new Integer(slot.trim()));
		m._status = ModuleStatusType.Other;
		containment.setModule(new Integer(slot.trim()), m);

   }

   private void refreshTbl() throws Exception
   {
	     _moduleTable._t.refresh();
   }

	/**
	 * Called for blades this screen registered on in constructCredLink. It rebuilds the
	 * credentials link from blades still pending, then swaps the refreshed service table into the
	 * position of the current one and keeps the new one, so the next swap targets the table that
	 * is actually shown.
	 */
	public void bladePopulated(Blade blade)
	{
		try
		{
			if (_credLink != null)
			{
				_credGroup.clear();
				_credLink = refreshCredLink();
				// refreshCredLink returns null once no supported blade is still pending, so the
				// group stays cleared and the field becomes null, which stops later rebuilds.
				if (_credLink != null)
				{
					_credGroup.add(_credLink, new LayoutConstraints().setGridx(0).setGridy(0).setWeightx(0.0).setWeighty(0.0));
					_credLink.setWidth("for SSL: Slot 4, IDS: Slot 4");
				}
			}
			_serviceTableBD = _serviceTable.getTable();
			TableBD newBD = _serviceTable.refresh();
			_serviceTableBD.replace(newBD);
			_serviceTableBD = newBD;		
			_credGroup.refresh();
		}
		catch (Exception e)
		{
			Log.println("Exception in blade populated "+e.toString());
			Log.printStackTrace(e);
		}
	}

	protected CredLinkLabel constructCredLink() throws Exception
	{
		// Returns null when no blade is both not fully populated and supported; unsupported
		// pending blades are still tracked and listened to.
		Services _services = (Services)_device.lookupModel(Services.class);
		if (null!=_services)
		{
			_services.waitForState(ModelState.CONSTRUCTED);
		}
		Blade[] blades = _services.getSvcBlades();
		blades = _serviceTable.sortBlades(blades);
		String credLinkStr = "";
		// Cleared first so that repeated calls do not accumulate blades from earlier scans.
		_nonPopulatedBlades.clear();
		for (int i = 0 ; i < blades.length; i++)
		{
			if (blades[i].getState() != BladeState.FULLYPOPULATED)
			{
				blades[i].addPopListener(this);
				_nonPopulatedBlades.add(blades[i]);
				if (blades[i].isSupported())
					credLinkStr += blades[i].getSvcType().getDescr() +
							   ": " +
							   "Slot " + blades[i].getSlotNumber() + ", ";
			}
		}
		if (credLinkStr.length() <= 0)
		{
			return null;
		}
		// Removes the trailing separator: blades A in slot 4 and B in slot 5 give "A: Slot 4, B:
		// Slot 5, " and become "Enter Credentials for A: Slot 4, B: Slot 5".
		credLinkStr = credLinkStr.substring(0, credLinkStr.lastIndexOf(','));
		credLinkStr = "Enter Credentials for " + credLinkStr;
		CredLinkLabel credLink = new CredLinkLabel(_device, credLinkStr, "Enter Credentials");
		return credLink;
	}

	/**
	 * Rescans the tracked blades instead of querying the services model again, listing the ones
	 * still not fully populated and supported. Entries are separated by spaces rather than commas,
	 * so A in slot 4 gives "Enter Credentials. for A: Slot 4 ". Populated blades stay in the
	 * vector and are only skipped.
	 */
	private CredLinkLabel refreshCredLink() throws Exception
	{
		String credLinkStr = "";
		for (int i = 0 ; i < _nonPopulatedBlades.size(); i++)
		{
			if ((((Blade)_nonPopulatedBlades.get(i))).getState() != BladeState.FULLYPOPULATED
				&& ((Blade)_nonPopulatedBlades.get(i)).isSupported())
			{
				credLinkStr += ((Blade)_nonPopulatedBlades.get(i)).getSvcType().getDescr() +
							   ": " +
							   "Slot " + ((Blade)_nonPopulatedBlades.get(i)).getSlotNumber() + " ";
			}
		}
		if (credLinkStr.length() <= 0)
		{
			return null;
		}
		credLinkStr = "Enter Credentials. for " + credLinkStr;
		CredLinkLabel credLink = new CredLinkLabel(_device, credLinkStr,"Enter Credentials.");
		return credLink;
	}

    /**
     * Used flash is total minus free, as a rounded percentage: a total of 64 with 16 free gives
     * 48/64 = 75, which shows red. Both values being 0 gives NaN, which Math.round turns into 0.
     */
    private int getFlashPercent()
	{
		return Math.round(((((float)(_system._supFlash - _system._supFlashFree)) /
				    (float)_system._supFlash)) * 100.0f);
    }

	/**
	 * The process memory used divided by the total, rounded to the nearest percent; for example
	 * 384 used of 512 gives 75.
	 */
	private int getMemoryPercent()
	{
		int percent = Math.round(((((float)_system._procMemUsed) /
				    (float)_system._procMemTotal)) * 100.0f);

		return percent;
	}
}

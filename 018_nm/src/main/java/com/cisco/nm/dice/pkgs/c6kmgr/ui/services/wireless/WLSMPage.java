/*
 * Builds and keeps current the main view for a WLSM blade: a status row, module details, service
 * details and a network table. The page registers itself in its constructor as a change and
 * population listener on the blade and on the blade's services. Change events only set
 * _statusChanged, and the main group's display hook repopulates the service fields the next time
 * the group is shown. A population event repopulates at once, re-evaluates the buttons and drops
 * the credential link. construct must run before these callbacks reach populateServiceDetails or
 * refreshButtons, because both write to fields created there.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.wireless;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.ModelChangeListener;
import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Blade;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.BladeChangeListener;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.BladePopListener;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.BladeState;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KWLSM;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.CredLinkLabel;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo.WLSMNetworkTable;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.wireless.wizards.WLSMSetupWizard;
import com.cisco.nm.dice.pkgs.features.containment.dm.Module;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.library.ButtonGroupBD;
import com.cisco.nm.util.Log;

import java.text.MessageFormat;

public class WLSMPage implements BladeChangeListener, BladePopListener, ModelChangeListener
{
	int				_slot;
	Device			_device = null;
	C6KWLSM			_wlsm = null;
	GroupBD			_mainGroup;

	CredLinkLabel	_label;
	StringFieldBD	_ctrlVLAN;
	LabelBD			_errLbl;
	StringFieldBD	_ctrlVLANGway;
	StringFieldBD	_ctrlIP;
	StringFieldBD	_numTunnels;
	StringFieldBD	_numAPs;
	StringFieldBD	_numMNs;
	StringFieldBD	_lcp;
	StringFieldBD	_wlse;
	StringFieldBD	_clientAuth;
	StringFieldBD	_infraAuth;
	StdButtonBD 	_serviceEdit;
	/**
	 * Set by the change callbacks and cleared after the display hook repopulates, so several
	 * changes between two displays cause only one refresh.
	 */
	boolean _statusChanged = false;
	ButtonBD	_setupWizard;
	ButtonBD	_launchWLSE;

	WLSMNetworkTable	_table;

	public WLSMPage(Device d, C6KWLSM b)
	{
		_device = d;
		_wlsm = b;
		if (Descr.service)
			Log.println("Adding Services Change listener");

		// Listeners are added in the constructor, so they are registered once per page no matter
		// how many times construct runs.
		_wlsm.getServices().addChangeListener(this);
		if (Descr.service)
			Log.println("Adding WLSM Population listener");
		_wlsm.addPopListener(this);
		if (Descr.service)
			Log.println("Adding WLSM Change listener");
		_wlsm.addChangeListener(this);
	}

	/**
	 * Builds a fresh main group on every call and overwrites the widget fields. The grid puts the
	 * status message at column 0, the wizard button at column 1 and the launch button at column 2
	 * of row 0. The detail groups fill row 1, and the table follows them.
	 */
	public GroupBD construct(int slot) throws Exception
	{
		_mainGroup = new GroupBD()
		{
			public void g$onDisplay() throws Exception
			{
				if (Descr.service)
					Log.println("onDisplay of WLSM _mainGroup");
				// Deferred refresh: changes reported by bladeChange or modelChange are applied
				// here, just before the group is drawn, and then the flag is cleared.
				if (_statusChanged)
				{
					populateServiceDetails();
					_statusChanged = false;
				}
				super.g$onDisplay();
			}
		};
		_mainGroup.setHelpTag("wlsm_view");

		_slot = slot;
		// Any state short of FULLYPOPULATED puts a message in row 0. A blade that is not up gets a
		// down message; otherwise the message is a credential link, kept in _label so
		// refreshCredLink can remove it later.
		if (_wlsm.getState() != BladeState.FULLYPOPULATED)
		{
			if (_wlsm.isUp() == false)
			{
				String  errMessage = MessageFormat.format("{0} is not up. Please bring it up and click Refresh.", new Object[]{_wlsm.getBladeName()});
				LabelBD down = new LabelBD();
				down.setText(errMessage);
				_mainGroup.add(down, new LayoutConstraints().setGridx(0).setGridy(0).setGridwidth(1).setGridheight(1).setWeightx(0.0).setWeighty(0.0).setAnchor(AnchorType.NORTHEAST).setInsets(5,5,0,5));
			}
			else
			{
				String  errMessage = MessageFormat.format("Cannot access {0}. Enter Credentials.", new Object[]{_wlsm.getBladeName()});
				_label = new CredLinkLabel(_device,errMessage,"Enter Credentials.");
				_mainGroup.add(_label, new LayoutConstraints().setGridx(0).setGridy(0).setGridwidth(1).setGridheight(1).setWeightx(0.0).setWeighty(0.0).setAnchor(AnchorType.NORTHEAST).setInsets(5,5,0,5));
			}
		}
		_launchWLSE = new ButtonBD()
		{
			public void m$action()
			{
				try
				{
					// A DiceException from the launch is shown as an error dialog over the main
					// frame instead of propagating, since this m$action declares no checked
					// exceptions.
					_wlsm.launchBladeManager();
				}
				catch (DiceException e)
				{
					UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, _engine.getMainFrame(),"WLSE Launch Error",e.getMessage());
				}
			}
		};
		_launchWLSE.setLabel("Launch WLSE");
		_mainGroup.add(_launchWLSE, new LayoutConstraints().setGridx(2).setGridy(0).setGridwidth(1).setGridheight(1).setWeightx(0.0).setWeighty(0.0).setAnchor(AnchorType.NORTHEAST).setFill(FillType.NONE).setInsets(5,5,0,5));
		_setupWizard = new ButtonBD()
		{
			public void m$action()
			{
				WLSMSetupWizard	wls = new WLSMSetupWizard(_device, _wlsm);
				wls.construct();
				wls.open();
			}
		};
		_setupWizard.setLabel("Setup Wizard");
		// Enabled only if the blade was fully populated at build time; refreshButtons later
		// re-decides using accessibility and support instead.
		_setupWizard.setEnabled(_wlsm.getState() == BladeState.FULLYPOPULATED);
		// Weightx 1.0 on the wizard column takes the spare width, which pushes the launch button
		// at column 2 toward the right edge.
		_mainGroup.add(_setupWizard, new LayoutConstraints().setGridx(1).setGridy(0).setGridwidth(1).setGridheight(1).setWeightx(1.0).setWeighty(0.0).setAnchor(AnchorType.NORTHEAST).setFill(FillType.NONE).setInsets(5,5,0,5));

		GroupBD upperGroup = new GroupBD();
		upperGroup._layoutMode = Orientation.HORIZONTAL;

		upperGroup.add(constructModuleDetails());

		upperGroup.add(constructServiceDetails());
		_mainGroup.add(upperGroup, new LayoutConstraints().setGridx(0).setGridy(1).setGridwidthRemainder().setGridheight(1).setWeightx(1.0).setWeighty(0.0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.HORIZONTAL));

		_table = new WLSMNetworkTable(_wlsm, false);
		_mainGroup.add(_table);
		return _mainGroup;
	}

	/**
	 * Builds the service fields as read-only and fills them at the end through
	 * populateServiceDetails. The default texts passed to create are therefore replaced before the
	 * group is shown.
	 */
	GroupBD constructServiceDetails()
	{
		GroupBD servGroup = new GroupBD();
		servGroup.setLabel("Service Details");
		// This inner horizontal group puts the control VLAN field and the warning icon on one
		// line; zero insets keep it aligned with the fields below.
		GroupBD grp = new GroupBD()
		{
			public void adjustConstraints()
			{
				_layoutConstraints.setInsets(0,0,0,0);
			}
		};
		grp._layoutMode = Orientation.HORIZONTAL;
		_ctrlVLAN = new StringFieldBD()
		{
			public void adjustConstraints()
			{
				_layoutConstraints.setWeightx(0.0);
			}
		};
		_ctrlVLAN.setAlias("Control VLAN");
		_ctrlVLAN._options.incl(FieldOption.READONLY);
		_ctrlVLAN.setLabelWidth("Control VLAN IP Address/Mask  ");
		grp.add(_ctrlVLAN);
		// Warning icon with no text; populateErrStr shows it, with a tooltip, when the control
		// VLAN fails a check.
		_errLbl = LabelBD.create(null, Descr.getInstance().getResource("images/warning10.gif"));
		grp.add(_errLbl);

		servGroup.add(grp);

		_ctrlIP = StringFieldBD.create("Control VLAN IP Address/Mask", "10.1.1.1/24");
		_ctrlIP._options.incl(FieldOption.READONLY);
		servGroup.add(_ctrlIP);
		_ctrlVLANGway = StringFieldBD.create("Control VLAN Gateway", "10.1.1.1");
		_ctrlVLANGway._options.incl(FieldOption.READONLY);
		servGroup.add(_ctrlVLANGway);
		_numTunnels = StringFieldBD.create("Number of Mobility Networks","1");
		_numTunnels._options.incl(FieldOption.READONLY);
		servGroup.add(_numTunnels);
		_numAPs = StringFieldBD.create("Number of Access Points","3");
		_numAPs._options.incl(FieldOption.READONLY);
		servGroup.add(_numAPs);
		_numMNs = StringFieldBD.create("Number of Mobile Nodes","0");
		_numMNs._options.incl(FieldOption.READONLY);
		servGroup.add(_numMNs);
		_lcp = StringFieldBD.create("LCP Communication Status","Up");
		_lcp._options.incl(FieldOption.READONLY);
		servGroup.add(_lcp);
		_wlse = StringFieldBD.create("WLSE IP Address","");
		_wlse._options.incl(FieldOption.READONLY);
		servGroup.add(_wlse);
		_infraAuth = StringFieldBD.create("Infrastructure Authentication List","client-authentication-list");
		_infraAuth._options.incl(FieldOption.READONLY);
		servGroup.add(_infraAuth);
		_clientAuth = StringFieldBD.create("Client Authentication List","client-authentication-list");
		_clientAuth._options.incl(FieldOption.READONLY);
		servGroup.add(_clientAuth);
		_serviceEdit = new StdButtonBD(ButtonType.EDIT)
		{
			public void m$action()
			{
				ServiceEditDlg dlg = new ServiceEditDlg(_wlsm,_device);
				dlg.open();
				// The fields are reread only when the dialog reports action 0; any other result
				// leaves them unchanged.
				if (dlg.getAction() == 0)
					populateServiceDetails();
			}
		};
		_serviceEdit.setLabel("Edit..");
		_serviceEdit.setEnabled(_wlsm.getState() == BladeState.FULLYPOPULATED);
		ButtonBD[] buttons = new ButtonBD[]{_serviceEdit};
		ButtonGroupBD buttonGroup = new ButtonGroupBD(Orientation.HORIZONTAL)
		{
			public void adjustConstraints()
			{
				_layoutConstraints.setWeighty(1.0);
			}
		};
		buttonGroup.add(buttons);
		servGroup.add(buttonGroup);
		// Called last, after every field above exists, because it writes to all of them.
		populateServiceDetails();
		return servGroup;
	}

	/**
	 * The module fields are filled once from the module details at build time. No listener updates
	 * them, so they show a snapshot until construct runs again.
	 */
	GroupBD constructModuleDetails()
	{
		Module wlsm = _wlsm.getModuleDetails();
		GroupBD modGroup = new GroupBD();
		modGroup.setLabel("Module Details");
		StringFieldBD descriptor = new StringFieldBD();
		descriptor.setAlias("Descriptor:");
		descriptor.setVal(wlsm._descr);
		descriptor._options.incl(FieldOption.READONLY);
		modGroup.add(descriptor);
		StringFieldBD model = new StringFieldBD();
		model.setAlias("Model:");
		model.setVal(wlsm._model);
		model._options.incl(FieldOption.READONLY);
		modGroup.add(model);
		StringFieldBD slotNo = new StringFieldBD();
		slotNo.setAlias("Slot Number:");
		slotNo.setVal(wlsm._slotNumber+"");
		slotNo._options.incl(FieldOption.READONLY);
		modGroup.add(slotNo);
		StringFieldBD status = new StringFieldBD();
		status.setAlias("Status:");
		status.setVal(wlsm._status+"");
		status._options.incl(FieldOption.READONLY);
		modGroup.add(status);
		StringFieldBD swVer = new StringFieldBD();
		swVer.setAlias("Software Version:");
		swVer.setVal(wlsm._swVersion);
		swVer._options.incl(FieldOption.READONLY);
		modGroup.add(swVer);
		StringFieldBD hwVer = new StringFieldBD();
		hwVer.setAlias("Hardware Version:");
		hwVer.setVal(wlsm._hwVersion);
		hwVer._options.incl(FieldOption.READONLY);
		modGroup.add(hwVer);
		StringFieldBD ver = new StringFieldBD();
		ver.setAlias("Firmware Version:");
		ver.setVal(wlsm._fwVersion);
		ver._options.incl(FieldOption.READONLY);
		modGroup.add(ver);
		StringFieldBD serialNo = new StringFieldBD();
		serialNo.setAlias("Serial Number:");
		serialNo.setVal(wlsm._serialNo);
		serialNo._options.incl(FieldOption.READONLY);
		modGroup.add(serialNo);
		return modGroup;
	}

	/**
	 * Fills the service fields from the blade. When the blade is fully populated, missing values
	 * show as empty text, and a control VLAN of -1 shows "No Control VLAN defined" with the
	 * warning icon hidden. Otherwise every blade-derived field reads "Not Available".
	 */
	private void populateServiceDetails()
	{
		if (_wlsm.getState() == BladeState.FULLYPOPULATED)
		{
			if (_wlsm.getControlVLAN() != -1)
			{
				_ctrlVLAN.setVal(String.valueOf(_wlsm.getControlVLAN()));
				populateErrStr(_wlsm.getControlVLAN());
			}
			else
			{
				_ctrlVLAN.setVal("No Control VLAN defined");
				_errLbl._toolTip = "";
				_errLbl.setVisible(false);
			}
			if (_wlsm.getGateway() != null)
				_ctrlVLANGway.setVal(String.valueOf(_wlsm.getGateway()));
			else
				_ctrlVLANGway.setVal("");
			if ((_wlsm.getControlIP() != null) && (_wlsm.getControlMask() != null))
				_ctrlIP.setVal(_wlsm.getControlIP().toString() + " / " + _wlsm.getControlMask().getMaskLength());
			else
				_ctrlIP.setVal("");
			_lcp.setVal(_wlsm.getLCPCommunicationStatus());
			if (_wlsm.getWlseIpAddress() != null)
				_wlse.setVal(_wlsm.getWlseIpAddress().toString());
			else
				_wlse.setVal("");
			_clientAuth.setVal(_wlsm.getClientAuthenticationList());
			_infraAuth.setVal(_wlsm.getInfrastructureAuthenticationList());
		}
		else
		{
			_ctrlVLAN.setVal("Not Available");
			_errLbl.setVisible(false);
			_ctrlVLANGway.setVal("Not Available");
			_ctrlIP.setVal("Not Available");
			_lcp.setVal("Not Available");
			_wlse.setVal("Not Available");
			_clientAuth.setVal("Not Available");
			_infraAuth.setVal("Not Available");
		}
		// The counts are set outside the state check, so they are written even when the blade is
		// not fully populated.
		_numTunnels.setVal(String.valueOf(_wlsm.getNumOfTunnels()));
		_numAPs.setVal(String.valueOf(_wlsm.getNumOfAPs()));
		_numMNs.setVal(String.valueOf(_wlsm.getNumOfMNs()));
	}

	/**
	 * Runs two checks on the control VLAN: whether it exists in the VLAN model and whether the
	 * blade allows it. One tooltip is built from the outcome, reading "not present", "not
	 * assigned", or both combined. If either check fails the warning icon is shown with that
	 * tooltip; if both pass the icon is hidden and its tooltip cleared.
	 */
	private void populateErrStr(int ctrlVlan)
	{
		String toolTip = "";
		boolean error1 = false;
		boolean error2 = false;
		// First check for existence
		if (!_wlsm.getVModel().isVlanExists(ctrlVlan))
		{
			error1 = true;
			toolTip = "The VLAN does not exist on the supervisor.";
		}
		if (!_wlsm.isAllowedVlan(ctrlVlan))
		{
			error2 = true;
			// The second check overwrites the first message, so the combined wording has to be
			// chosen here when both checks fail.
			if (error1)
				toolTip = "The VLAN does not exist on the supervisor and is not assigned to this module.";
			else
				toolTip = "The VLAN is not assigned to this module.";
		}
		if (error1 || error2)
		{
			_errLbl._toolTip = toolTip;
			_errLbl.setVisible(true);
		}
		else
		{
			_errLbl._toolTip = "";
			_errLbl.setVisible(false);
		}
	}

	/**
	 * Removes the credential link once the blade is fully populated and refreshes so the layout
	 * drops it; in any other state the link stays.
	 */
	void refreshCredLink()
	{
		if (_wlsm.getState() == BladeState.FULLYPOPULATED)
		{
			_mainGroup.remove(_label);
			_mainGroup.refresh();
		}
	}

	/**
	 * Only marks the page as stale; the fields are redrawn the next time the main group is
	 * displayed.
	 */
	public void bladeChange(Blade b)
	{
		if (Descr.service)
			Log.println("Blade change detected");
		_statusChanged = true;
	}

	/**
	 * Unlike the change callbacks, population updates the fields and buttons straight away.
	 * refreshCredLink is skipped when no credential link was built, for example when the blade was
	 * down or already populated at build time.
	 */
	public void bladePopulated(Blade b)
	{
		if (Descr.service)
			Log.println("Blade population detected");
		populateServiceDetails();
		refreshButtons();
		if (_label != null)
			refreshCredLink();
	}

	/**
	 * Handled the same deferred way as bladeChange.
	 */
	public void modelChange(ModelController cc)
	{
		if (Descr.service)
			Log.println("Service change detected");
		_statusChanged = true;
	}

	/**
	 * Both buttons are switched together and are enabled only when the blade is accessible and
	 * supported. This is a different test from the FULLYPOPULATED check used at build time.
	 */
	public void refreshButtons()
	{
		if (_wlsm.isAccessible() && _wlsm.isSupported())
		{
			_serviceEdit.setEnabled(true);
			_setupWizard.setEnabled(true);
		}
		else
		{
			_serviceEdit.setEnabled(false);
			_setupWizard.setEnabled(false);
		}
	}
}

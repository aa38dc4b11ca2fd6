package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.firewall;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.BladeState;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KFWSM;
import com.cisco.nm.uid.base.BooleanFieldBD;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IPAddressFieldBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.dapi.NetmaskComboField;
import com.cisco.nm.uid.dapi.UIDMessageDialog;

/**
 * Dialog to edit the system details of a firewall service module.
 */

public class ServiceEditDlg extends DialogBD {

	C6KFWSM _fwsm;

	StringFieldBD _hostName;

	StringFieldBD _domainName;

	BooleanFieldBD _httpServer;

	IPAddressFieldBD _mgmtIP;

	NetmaskComboField _mgmtIPMask;

	public ServiceEditDlg(C6KFWSM fwsm) {
		_title = "Edit Service Details";
		_fwsm = fwsm;
		setHelpTag("fwsm_edit");
		construct();
	}

	/**
	 * Constructs the object and initializes dialog and dialog-box
	 * 
	 */

	public void construct() {
		GroupBD properties = new GroupBD();
		properties.setLabel("System");

		_hostName = new StringFieldBD();
		_hostName.setAlias("Host Name:");
		// Field widths are set by the length of a sample string, not by a number.
		_hostName.setWidth("Host Name:            ");
		properties.add(_hostName);

		_domainName = new StringFieldBD();
		_domainName.setAlias("Domain Name:");
		_domainName.setWidth("Domain Name:          ");
		properties.add(_domainName);

		// When management IP is not allowed, _mgmtIP and _mgmtIPMask stay null. Every later use is
		// guarded by the same check.
		if (_fwsm.isMgmtIPAddressAllowed()) {
			GroupBD mg = new GroupBD();
			mg.setLabel("Management IP");
			_mgmtIP = new IPAddressFieldBD();
			_mgmtIP.setAlias("Address:");
			_mgmtIP.setWidth("255.255.255.255");
			mg.add(_mgmtIP);

			_mgmtIPMask = new NetmaskComboField(new String[] { "255.0.0.0",
					"255.255.0.0", "255.255.255.0" });
			_mgmtIPMask.setAlias("Mask:");
			_mgmtIPMask.setWidth("255.255.255.255");
			mg.add(_mgmtIPMask);
			properties.add(mg);
		}

		// Created even when it is not shown, so the later setEnabled call does not hit null.
		_httpServer = new BooleanFieldBD();
		_httpServer.setAlias("Enable HTTP Server:");
		// Do not display HTTP server details for firewall contexts
		if (!_fwsm.isVirtualizationSupported()) {
			properties.add(_httpServer);
		}

		// Throw up the existing values if the firewall module has been fully
		// populated else do not let the user make changes
		if (_fwsm.getState() == BladeState.FULLYPOPULATED) {
			_hostName.setVal(_fwsm.getHostName());
			_domainName.setVal(_fwsm.getDomainName());

			if ((_fwsm.isMgmtIPAddressAllowed())
					&& (_fwsm.getMgmtIP() != null)) {
				_mgmtIP.setVal(_fwsm.getMgmtIP());
				_mgmtIPMask.setVal(_fwsm.getMgmtIPMask().toString());
			}

			// HTTP server status is not supported for firewall contexts
			if (!_fwsm.isVirtualizationSupported()) {
				_httpServer.setVal(_fwsm.getHTTPServerStatus());
			}
		} else {
			_hostName.setVal("Not Available");
			_hostName.setEnabled(false);
			_domainName.setVal("Not Available");
			_domainName.setEnabled(false);
			_httpServer.setEnabled(false);
		}

		add(properties);
		constructDialogButtons();
	}

	private void constructDialogButtons() {
		_buttons = new ButtonBD[] {
				new StdButtonBD(ButtonType.OK),
				new StdButtonBD(ButtonType.CANCEL),
				new StdButtonBD(ButtonType.HELP) };
	}

	/**
	 * Both names are validated before either is set, so a bad domain name leaves the host name
	 * unchanged. A DiceException skips super.doOK, and settings applied before the failure remain.
	 */
	public void doOK() {
		// Nothing was loaded from a module that is not fully populated, so there is nothing to write
		if (_fwsm.getState() != BladeState.FULLYPOPULATED) {
			super.doOK();
			return;
		}
		try {
			_fwsm.validateHostName(_hostName.getVal());
			_fwsm.validateDomainName(_domainName.getVal());
			_fwsm.setHostName(_hostName.getVal());
			_fwsm.setDomainName(_domainName.getVal());

			if (_fwsm.isMgmtIPAddressAllowed())
				_fwsm.setMgmtIP(_mgmtIP.getStringVal(), _mgmtIPMask
						.getStringVal());

			// HTTP server is not supported on firewall contexts
			if (!_fwsm.isVirtualizationSupported()) {
				_fwsm.setHTTPServerStatus(_httpServer.getVal());
			}
		} catch (DiceException e) {
			UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,
					_engine.getMainFrame(), "FWSM Error", e.getMessage());
			return;
		}
		super.doOK();
	}

}

/*
 * Edits the primary and secondary SNTP servers on two tabs, each with an enable checkbox above
 * address, version and poll interval fields. The constructor copies both Sntp entries from the
 * ClockController's SntpServer and fills the fields; unchecking a box disables its sub-group
 * through g$onChange. Deliver asks for confirmation, builds a new SntpServer from the fields and
 * stores it on the controller. It then sends that server to the device on a background thread
 * while the dialog closes. DeliverClock drives the engine's progress display, and DeliveryProgress
 * forwards per-command callbacks to it.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.globalconfig;

import com.cisco.nm.dice.pkgs.cssmgr.dm.system.ClockController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.system.Sntp;
import com.cisco.nm.dice.pkgs.cssmgr.dm.system.SntpServer;
import com.cisco.nm.dice.pkgs.cssmgr.ui.GBCHelper;
import com.cisco.nm.dice.pkgs.cssmgr.ui.Util;
import com.cisco.nm.lib.cmdsvc.DeliverProgressIf;
import com.cisco.nm.uid.base.BooleanFieldBD;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.EngineIf;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IPAddressFieldBD;
import com.cisco.nm.uid.base.IntegerFieldBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.VariantBD;
import com.cisco.nm.uid.base.VariantType;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.util.ProgressIf;

public class SntpDlg extends DialogBD {

	private ClockController _clockCtrl;

	/**
	 * getSntpServer replaces this with the server built from the fields; DeliverClock is handed
	 * this field, so it must be read after that call.
	 */
	private SntpServer server;

	private Sntp primary;

	private Sntp sec;

	private boolean _isPrimary;

	private IPAddressFieldBD _primaryAddress;

	private IPAddressFieldBD _secAddress;

	private IntegerFieldBD _primaryVer;

	private IntegerFieldBD _secVer;

	private IntegerFieldBD _primaryPoll;

	private IntegerFieldBD _secPoll;

	private BooleanFieldBD _primarylbl;

	private BooleanFieldBD _seclbl;

	private VariantBD sntp = new VariantBD();

	private GroupBD _group;

	private GroupBD primarygrp;

	private GroupBD sub_primary;

	private GroupBD secondarygrp;

	private GroupBD sub_sec;

	public SntpDlg(ClockController clockCtrl) {
		_clockCtrl = clockCtrl;
		server = _clockCtrl.getSntpServer();
		primary = server.getPrimary();
		sec = server.getSecondary();
		constructUI();
		_title = "Edit SNTP Server";
	}

	private void constructUI() {

		// These locals shadow the primary and sec fields; the update methods still read the Sntp
		// fields loaded in the constructor.
		GroupBD primary = constructPrimary();
		GroupBD sec = constructSecondary();
		updatePrimary();
		updateSecondary();
		GroupBD[] array = new GroupBD[] { primary, sec };
		sntp._type = VariantType.TAB;
		sntp._groups = array;
		sntp._groups[0]._label = "Primary Server";
		sntp._groups[1]._label = "Secondary server";

		add(sntp, GBCHelper.getGBC(0, 0, 1.0, 1.0, FillType.BOTH));

		constructDialogButtons();

	}

	private GroupBD constructPrimary() {
		primarygrp = new GroupBD();
		sub_primary = new GroupBD();

		_primarylbl = new BooleanFieldBD() {
			@Override
			public void g$onChange() throws Exception {
				// Enabling follows the checkbox value, so an unchecked server's address, version
				// and poll fields cannot be edited.
				if (_value)
					sub_primary.setEnabled(true);
				else
					sub_primary.setEnabled(false);
			}

		};
		_primarylbl._alias = "Enable/Disable Primary SNTP Server.";

		_primaryAddress = new IPAddressFieldBD();
		_primaryAddress._alias = "Server Address";

		_primaryVer = new IntegerFieldBD();
		_primaryVer._alias = "Version";

		_primaryPoll = new IntegerFieldBD();
		_primaryPoll._alias = "Poll Interval";

		sub_primary.add(_primaryAddress, GBCHelper.getGBC(0, 0, 1.0, 0.0,
				FillType.NONE));
		sub_primary.add(_primaryVer, GBCHelper.getGBC(0, 1, 1.0, 0.0,
				FillType.NONE));
		sub_primary.add(_primaryPoll, GBCHelper.getGBC(0, 2, 1.0, 1.0,
				FillType.NONE));

		primarygrp.add(_primarylbl, GBCHelper.getGBC(0, 0, 1.0, 0.0,
				FillType.NONE));
		primarygrp.add(sub_primary, GBCHelper.getGBC(0, 1, 1.0, 1.0,
				FillType.BOTH));

		return primarygrp;
	}

	private GroupBD constructSecondary() {
		secondarygrp = new GroupBD();
		sub_sec = new GroupBD();

		_seclbl = new BooleanFieldBD() {
			@Override
			public void g$onChange() throws Exception {
				if (_value)
					sub_sec.setEnabled(true);
				else
					sub_sec.setEnabled(false);
			}

		};
		_seclbl._alias = "Enable/Disable Secondary SNTP Server.";

		_secAddress = new IPAddressFieldBD();
		_secAddress._alias = "Server Address";

		_secVer = new IntegerFieldBD();
		_secVer._alias = "Version";

		_secPoll = new IntegerFieldBD();
		_secPoll._alias = "Poll Interval";

		sub_sec.add(_secAddress, GBCHelper.getGBC(0, 0, 1.0, 0.0, FillType.NONE));
		sub_sec.add(_secVer, GBCHelper.getGBC(0, 1, 1.0, 0.0, FillType.NONE));
		sub_sec.add(_secPoll, GBCHelper.getGBC(0, 2, 1.0, 1.0, FillType.NONE));

		secondarygrp.add(_seclbl, GBCHelper.getGBC(0, 0, 1.0, 0.0, FillType.NONE));
		secondarygrp.add(sub_sec, GBCHelper.getGBC(0, 1, 1.0, 1.0, FillType.BOTH));
		return secondarygrp;
	}

	/**
	 * A null primary unchecks the box and leaves the three fields at their defaults; otherwise all
	 * three are copied from the Sntp.
	 */
	void updatePrimary() {
		if (primary == null) {
			_primarylbl.setVal(false);

			return;
		} else {
			_primarylbl.setVal(true);
			_primaryAddress.setVal(primary.getAddress());
			_primaryPoll.setVal(primary.getPollInterval());
			_primaryVer.setVal(primary.getVersion());
		}

	}

	/**
	 * Mirrors updatePrimary for the secondary server.
	 */
	void updateSecondary() {
		if (sec == null) {
			_seclbl.setVal(false);
			return;
		} else {
			_seclbl.setVal(true);
			_secAddress.setVal(sec.getAddress());
			_secPoll.setVal(sec.getPollInterval());
			_secVer.setVal(sec.getVersion());

		}
	}

	SntpServer getSntpServer() {
		// Only a checked server is rebuilt from the fields. An unchecked one is cleared to an Sntp
		// without address, the way SntpServer holds a server that is not configured.
		if (_primarylbl.getVal()) {
			primary = new Sntp();
			primary.setAddress(_primaryAddress.getVal());
			primary.setVersion(_primaryVer.getVal());
			primary.setPollInterval(_primaryPoll.getVal());
		} else {
			primary = new Sntp();
		}
		if (_seclbl.getVal()) {
			sec = new Sntp();
			sec.setAddress(_secAddress.getVal());
			sec.setVersion(_secVer.getVal());
			sec.setPollInterval(_secPoll.getVal());
		} else {
			sec = new Sntp();
		}
		server = new SntpServer();
		server.setPrimary(primary);
		server.setSecondary(sec);
		return server;

	}

	private void constructDialogButtons() {
		ButtonBD _deliver = new ButtonBD() {
			public void m$action() throws Exception {
				instantDelivery();
			}
		};
		_deliver._label = "Deliver";
		// imageNames is the static array declared at the end of the class; entry 0 is the deliver
		// icon.
		_deliver.setImage(Util.getImageURL(imageNames[0]));
		_buttons = new ButtonBD[] { _deliver, new StdButtonBD(ButtonType.CANCEL),
		        new StdButtonBD(ButtonType.HELP) };
		// Index 2 is the HELP button in the array above.
		_buttons[2].setHelpTag("clock_settings_edit");
	}

	void instantDelivery() {

		// Only a NO answer aborts; any other result of the question dialog goes on to delivery.
		int action = UIDMessageDialog.showErrorDialog(UIDMessageDialog.QUESTION, getEngineIf()
		        .getMainFrame(), "Service Error",
		        "This Operation will change the Device Clock Setting immediately "
		                + "do you want to continue");
		if (action == UIDMessageDialog.NO_CLICKED) {
			return;
		}
		try {
			// The new server is stored on the controller first; if this throws, no thread starts,
			// doOK is skipped and the dialog stays open behind the error.
			_clockCtrl.setSntpServer(getSntpServer());

			// Delivery runs on its own thread so the dialog closes without waiting. Exceptions
			// raised before this point reach the Clock Error dialog here; the thread reports its own.
			Thread thrd = new Thread(new DeliverClock(server));
			thrd.start();

			super.doOK();
		} catch (Exception de) {
			UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, getEngineIf()
			        .getMainFrame(), "Clock Error", de.getMessage());
		}
	}

	/**
	 * Runs on the delivery thread and reaches the controller and engine through the enclosing
	 * dialog instance.
	 */
	class DeliverClock implements Runnable {

		private SntpServer _server;

		DeliverClock(SntpServer server) {
			_server = server;
		}

		public void run() {

			EngineIf engine = getEngineIf();
			ProgressIf progress = null;

			// With no engine there is no progress display: progress stays null and
			// DeliveryProgress ignores every callback.
			if (engine != null) {
				engine.getProgressIf().clear();
				// The progress bar is sized for 9 steps; each delivered command advances it by one
				// through DeliveryProgress.delivered.
				engine.getProgressIf().init(9L);
				engine.getProgressIf().setContent(
				        "Please wait while the configuration is delivered to the switch");
				engine.getProgressIf().start(true);
				engine.getProgressIf().info("Delivering to the switch.");
				progress = engine.getProgressIf();
			}
			Exception failure = null;
			try {
				_clockCtrl.deliverSntp(new DeliveryProgress(progress), _server);
			} catch (Exception ex) {
				// delivery errors are reported once the progress display has closed
				failure = ex;
			}

			// The progress display is closed whether delivery succeeded or failed.
			if (engine != null && engine.getProgressIf() != null) {
				engine.getProgressIf().exit();
			}
			if (failure != null && engine != null) {
				UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, engine.getMainFrame(), "Clock Error",
				        failure.getMessage());
			}
		}
	}

	/**
	 * 
	 * @see com.cisco.nm.lib.cmdsvc.DeliverProgressIf
	 */
	class DeliveryProgress implements DeliverProgressIf {

		ProgressIf _progress;

		DeliveryProgress(ProgressIf progress) {
			_progress = progress;
		}

		/**
		 * Each command about to be sent is shown as an info line; nothing happens when there is no
		 * progress display.
		 */
		public void delivering(String cmd) {
			if (_progress != null) {
				_progress.info(cmd);
			}
		}

		/**
		 * The command index is unused; each completion moves the bar one step.
		 */
		public void delivered(int commandIndex) {
			if (_progress != null) {
				_progress.next();
			}
		}
	}

	private static final String[] imageNames = new String[] { "instant_deliver.gif" };
}

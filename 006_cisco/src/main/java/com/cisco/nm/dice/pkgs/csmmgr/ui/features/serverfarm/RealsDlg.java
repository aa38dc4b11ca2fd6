/*
 * Shows a dialog that adds one real server entry to a server farm or edits an existing one. The
 * constructor records the mode flags and picks a title and help tag, then fetches the device
 * models, builds the page and, in edit mode only, fills the fields from the existing Reals. Each
 * selector field carries a three-item menu (select, create, clear) whose actions also enable or
 * disable the related port, probe tag and backup port fields. doOK reads the fields, builds a new
 * Reals when adding, validates the numbers and then adds the entry to the farm or edits it there.
 * On a DiceException it shows an error dialog and returns without calling super.doOK.
 */
package com.cisco.nm.dice.pkgs.csmmgr.ui.features.serverfarm;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.csmmgr.Descr;
import com.cisco.nm.dice.pkgs.csmmgr.dm.containment.Containment;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.probe.ProbeModel;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.reals.RealServer;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.reals.RealServerModel;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.serverfarm.Reals;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.serverfarm.RedVserver;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.serverfarm.ServerFarm;
import com.cisco.nm.dice.pkgs.csmmgr.dm.system.SystemModel;
import com.cisco.nm.dice.pkgs.csmmgr.ui.features.probe.ProbeAddDialog;
import com.cisco.nm.dice.pkgs.csmmgr.ui.features.reals.RealServerDlg;
import com.cisco.nm.uid.base.ActionMenuItemBD;
import com.cisco.nm.uid.base.BooleanFieldBD;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ComboFieldBD;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IPAddressFieldBD;
import com.cisco.nm.uid.base.IntegerFieldBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LongFieldBD;
import com.cisco.nm.uid.base.MenuBD;
import com.cisco.nm.uid.base.MenuButtonBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.SelectorFieldBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.util.IPAddress;

public class RealsDlg extends DialogBD {

	Device _device;
	RealServerModel _rsModel;
	ServerFarm _sfarm;
	ProbeModel _pbModel;
	SystemModel _sysModel;
	Containment _contModel;
	/**
	 * In edit mode this is the entry being changed. In add mode the constructor's value must still
	 * be non-null, because realsPage reads its status list, and doOK then replaces it with a new
	 * Reals.
	 */
	Reals _rs;

	IntegerFieldBD _port;
	IntegerFieldBD _bkprsPort;
	IntegerFieldBD _weight;
	LongFieldBD _minConns;
	LongFieldBD _maxConns;
	IPAddressFieldBD _rsIp;

	ComboFieldBD _state;

	/**
	 * Only created when the real is named; for an unnamed real it stays null and _rsIp is used
	 * instead.
	 */
	SelectorFieldBD _rsName;//real server name
	SelectorFieldBD _rvserver;//redirect vserver
	SelectorFieldBD _pbName;//probe name
	SelectorFieldBD _bkprsName;//backup real server name
	BooleanFieldBD  _local;
	LabelBD         _localLabel;

	/**
	 * Tells doOK whether the backup text is stored as a backup name or parsed as a backup IP; set
	 * when an edit is loaded and by the backup select actions.
	 */
	boolean _bkpisNamed = false;
	StringFieldBD _pbTag;

	String[] _rvs;

	boolean _isNewReal; //dictates if the created real is named or not.
	boolean _isCloned;
	boolean _isEdit;

	public RealsDlg(Device d, ServerFarm sfarm, RealServerModel rsModel,
			String[] rvs, Reals rs, 
			boolean isNewReal, boolean isCloned, boolean isEdit) throws Exception {
		this._device = d;
		this._sfarm  = sfarm;
		this._rsModel = rsModel;
		this._rvs    = rvs;
		this._rs     = rs;
		this._isNewReal = isNewReal;
		this._isCloned  = isCloned;
		this._isEdit    = isEdit;

		// In edit mode, whether the real is named comes from the existing entry, and the isNewReal
		// argument is overridden.
		if (this._isEdit == true) {
			this._title    = "Edit Real Server";
			setHelpTag ("edit_sf_real_srvrs");
			this._isNewReal = !(rs.isNamed());
		}
		else {
			if (this._isNewReal == false) {
				this._title = "Add Named Real Server";
				this.setHelpTag("add_nam_real_srvrs");
			}
			else {
				this._title = "Add Unnamed Real Server";
				this.setHelpTag("add_unam_real_srvrs");
			}
		}
		// Must run after the flags are set, since page building branches on _isEdit and _isNewReal
		// throughout.
		constructUI();
	}

	/**
	 * The models are fetched before the page is built because realsPage reads _sysModel and
	 * _contModel, and the probe selector reads the probe names. The code waits for the probe and
	 * system models to reach CONSTRUCTED; it does not wait on Containment.
	 */
	private void constructUI() throws Exception{
		this._pbModel = (ProbeModel)this._device.getModel(
				ProbeModel.class);
		this._pbModel.waitForState (ModelState.CONSTRUCTED);
		this._sysModel = (SystemModel)this._device.getModel(
				SystemModel.class);
		this._sysModel.waitForState (ModelState.CONSTRUCTED);
		this._contModel = (Containment) this._device.getModel(
				Containment.class);
		constructDialogPages();
		constructDialogButtons();
	}

	private void constructDialogButtons() {
		this._buttons = new ButtonBD[] { 
				new StdButtonBD(ButtonType.OK),
				new StdButtonBD(ButtonType.CANCEL), 
				new StdButtonBD(ButtonType.HELP) };
	}

	private void constructDialogPages() {
		add(realsPage());
		// Filling runs only after realsPage has created every field it writes to.
		if (this._isEdit) 
			populatePage();
	}

	public GroupBD realsPage() {
		GroupBD group = new GroupBD();//outer most group.

		if (this._isNewReal == false)
			group.setLabel("Named Real Server");
		else 
			group.setLabel("Unnamed Real Server");

		GroupBD uppergroup = new GroupBD();
		uppergroup._layoutMode = Orientation.HORIZONTAL;

		GroupBD leftgroup = new GroupBD();
		GroupBD rightgroup = new GroupBD();

		// For a named real the name is its identity, so in edit mode the selector shows the
		// current name and is read-only.
		if (this._isNewReal == false) {
			if (this._isEdit) {
				this._rsName = getSelectorFieldBD(
						0,
						"Real Server", 
						"Named Real Server Selector", 
						"Select a Named Real Server",
						"Name",
						this._rs.getName());
				this._rsName._options.incl(FieldOption.READONLY);
			}
			else {
				this._rsName = getSelectorFieldBD(
						0,
						"Real Server", 
						"Named Real Server Selector", 
						"Select a Named Real Server",
						"Name",
						null);
			}
		}

		this._rsIp	= new IPAddressFieldBD();
		this._rsIp.setAlias("IP Address");
		this._rsIp.setWidth("XXXXXXXXXXXXXXXX");

		if (this._isEdit)
			this._rsIp._options.incl(FieldOption.READONLY);

		this._port = new IntegerFieldBD();
		this._port.setAlias("Port");
		this._port.setWidth("XXXXXXXXXXXXXXXXXX");
		// The port is read-only when editing. For a new named real it stays disabled until a real
		// server is picked or created, because the selector actions re-enable it.
		if (this._isEdit)
			this._port._options.incl(FieldOption.READONLY);
		else if (!this._isNewReal)
			this._port.setEnabled(false);

		this._minConns = LongFieldBD.create("Min. Connections", 0L);
		this._minConns.setWidth("XXXXXXXXXXXXXXXXXX");

		// The default maximum is 4294967295, the largest unsigned 32-bit value.
		this._maxConns = LongFieldBD.create("Max. Connections",0xFFFFFFFFL);
		this._maxConns.setWidth("XXXXXXXXXXXXXXXXXX");

		this._weight = IntegerFieldBD.create("Weight", 8);
		this._weight.setWidth("XXXXXXXXXXXXXXXXXX");


		if (this._isEdit) {
			String rvname = this._rs.getRedirectServerName();
			// A redirect name the farm no longer knows is dropped, so the selector starts empty
			// instead of showing a stale value.
			if (rvname != null && !this._sfarm.isRedirectExist(rvname))
				rvname = null;
			this._rvserver = getSelectorFieldBD(
					1,
					"Redirect Virtual Server", 
					"Redirect Virtual Server Selector", 
					"Select a Redirect Virtual Server",
					"Name",
					rvname);

		}
		else {
			this._rvserver = getSelectorFieldBD(
					1,
					"Redirect Virtual Server", 
					"Redirect Virtual Server Selector", 
					"Select a Redirect Virtual Server",
					"Name",
					null);
		}

		this._local = new BooleanFieldBD();
		this._local.setAlias("Local SSL");
		this._local._options.incl(FieldOption.BOOLEANREVERSE);

		this._localLabel = new LabelBD();
		this._localLabel.setText("Local SSL");

		GroupBD bkupgroup = new GroupBD();
		bkupgroup._layoutMode = Orientation.HORIZONTAL;
		bkupgroup.setLabel("Backup Real Server");

		GroupBD bkup_leftgroup = new GroupBD();
		GroupBD bkup_rightgroup = new GroupBD();

		if (this._isEdit) {
			String bkname = this._rs.getBackupName();
			IPAddress bkIp = this._rs.getBackupIP();

			// A backup name takes precedence over a backup IP; the IP is shown in its string form,
			// and _bkpisNamed records which kind was loaded so doOK stores it back the same way.
			String temp = null;
			if (bkname != null) {
				temp = bkname;
				this._bkpisNamed = true;
			}
			else if (bkIp != null) {
				temp = "" + bkIp;
				this._bkpisNamed = false;
			}
			this._bkprsName = getBackupRealSelectorField(
					"Backup Real Server", 
					"Backup Real Server Selector", 
					"Select a Backup Real Server",
					"Name",
					temp);
		}
		else {
			this._bkprsName = getBackupRealSelectorField(
					"Backup Real Server", 
					"Backup Real Server Selector", 
					"Select a Backup Real Server",
					"Name",
					null);
		}
		this._bkprsName.setAlias("Name");
		this._bkprsName.setLabelWidth("Backup Real Server");
		bkup_leftgroup.add(this._bkprsName);
		this._bkprsPort = new IntegerFieldBD();
		this._bkprsPort.setAlias("Port");
		this._bkprsPort.setWidth("XXXXXXXXXXXXXXXX  ");
		this._bkprsPort._options.incl(FieldOption.READONLY);

		// A stored backup port of 0 is treated as unset and leaves the field empty.
		if (this._isEdit) {
			int bkport = this._rs.getBackupPort();
			if (bkport != 0)
				this._bkprsPort.setVal(bkport);
		}
		bkup_rightgroup.add(this._bkprsPort);

		bkupgroup.add(bkup_leftgroup);
		bkupgroup.add(bkup_rightgroup);

		// When the system model reports no support, the backup controls are disabled, though they
		// are still built and still read by doOK.
		if (!this._sysModel.isSupported()) {
			this._bkprsName.setEnabled(false);
			this._bkprsPort.setEnabled(false);
		}

		GroupBD probegroup = new GroupBD();
		probegroup._layoutMode = Orientation.HORIZONTAL;
		probegroup.setLabel("Probe");

		GroupBD probe_leftgroup = new GroupBD();
		GroupBD probe_rightgroup = new GroupBD();

		if (this._isEdit) {
			this._pbName = getSelectorFieldBD(
					2,
					"Probe", 
					"Probe Selector", 
					"Select a Probe",
					"Name",
					this._rs.getProbeName());
		}
		else {
			this._pbName = getSelectorFieldBD(
					2,
					"Probe", 
					"Probe Selector", 
					"Select a Probe",
					"Name",
					null);
		}
		this._pbName.setAlias("Name");
		this._pbName.setLabelWidth("Backup Real Server");
		probe_leftgroup.add(this._pbName);
		this._pbTag = new StringFieldBD();
		this._pbTag.setAlias("Tag");
		this._pbTag.setWidth("XXXXXXXXXXXXXXXX  ");

		// The tag only makes sense with a probe, so it is enabled in edit mode only when the entry
		// has a probe name. Picking or creating a probe enables it later.
		if (this._isEdit) {
			if (this._rs.getProbeName() != null) 
				this._pbTag.setEnabled(true);
			else
				this._pbTag.setEnabled(false);
		}
		else
			this._pbTag.setEnabled(false);

		probe_rightgroup.add(this._pbTag);

		probegroup.add(probe_leftgroup);
		probegroup.add(probe_rightgroup);

		this._state = new ComboFieldBD();
		// The status choices come from the entry. When the system model is unsupported, a fixed
		// list of two choices is used instead. The first choice is the default, and populatePage
		// overrides it in edit mode.
		String[] st = this._rs.getRealStatusAsStr();
		if (!(this._sysModel.isSupported())) {
			st = new String[] {"Out of Service", "Inservice"};
		}
		this._state.add(st);
		this._state.setAlias("Status");
		this._state.setWidth("XXXXXXXXXXXXXXXX");
		this._state.setVal(st[0]);
		this._state._options.incl(FieldOption.UNEDITABLE);

		if (this._isNewReal == true) 
			leftgroup.add(this._rsIp);
		else 
			leftgroup.add(this._rsName);

		// On CSMS the status moves to the right column and Local SSL is shown. When editing it
		// appears as a tick or no-tick image label, and when adding as a checkbox.
		if (this._contModel.isCSMS()) {
			leftgroup.add(this._minConns);
			leftgroup.add(this._weight);
			if (this._isEdit) {
				if (this._rs.isLocal())
					this._localLabel.setImage(Descr.getInstance().
							getResource("images/setup/tick.gif"));
				else
					this._localLabel.setImage(Descr.getInstance().
							getResource("images/setup/notick.gif"));
				leftgroup.add(this._localLabel);
			}
			else
				leftgroup.add(this._local);

			rightgroup.add(this._port);
			rightgroup.add(this._maxConns);
			rightgroup.add(this._rvserver);
			rightgroup.add(this._state);
		}
		else {
			leftgroup.add(this._minConns);
			leftgroup.add(this._weight);
			leftgroup.add(this._state);

			rightgroup.add(this._port);
			rightgroup.add(this._maxConns);
			rightgroup.add(this._rvserver);
		}

		uppergroup.add(leftgroup);
		uppergroup.add(rightgroup);
		group.add(uppergroup);
		group.add(bkupgroup);
		group.add(probegroup);
		return group;
	}	

	void populatePage()
	{
		// An unnamed real's name is parsed as the IP address to show.
		if (this._isNewReal)
			this._rsIp.setVal(new IPAddress(this._rs.getName()));

		// A port of 0 means none, so the field is left empty.
		if (this._rs.getPort() != 0)
			this._port.setVal(this._rs.getPort());

		if (this._rs.getProbeName() != null)
			this._pbTag.setVal(this._rs.getProbeTag());

		this._minConns.setVal(this._rs.getMinConns());
		this._maxConns.setVal(this._rs.getMaxConns());
		this._weight.setVal(this._rs.getWeight());

		// The redirect is restored only if the farm still has it, which matches the check in
		// realsPage.
		if (this._rs.getRedirectServerName() != null &&
				this._sfarm.isRedirectExist(this._rs.getRedirectServerName()))
			this._rvserver.setVal(this._rs.getRedirectServerName()); 

		// The status combo is set by the description text, which has to match one of the strings
		// added in realsPage.
		this._state.setVal(this._rs.getStatus().getDescr());

		if (this._contModel.isCSMS()) {
			if (!this._isEdit)
				this._local.setVal(this._rs.isLocal());
		}
	}

	/**
	 * The field code picks the list and the side effects: 0 is a real server (affects _port), 1 is
	 * a redirect virtual server, and 2 is a probe (affects _pbTag). Menu item 0 selects from
	 * existing names, 1 creates a new object, and 2 clears the value.
	 */
	private SelectorFieldBD getSelectorFieldBD(int field,
			final String menuStr,
			final String dlgTitle,
			final String tableTitle,
			final String columnTitle,
			final String defVal) {
		SelectorFieldBD selbd = new SelectorFieldBD();

		MenuButtonBD menu = new MenuButtonBD();
		menu.setLabel("...");
		final ActionMenuItemBD[] ops = new ActionMenuItemBD[3];
		ops[0] = new ActionMenuItemBD() {
			public void m$action() throws java.lang.Exception {
				SelectorDlg seldlg = null;
				switch (field) {
				case 0:
					seldlg = new SelectorDlg(
							_device, dlgTitle, tableTitle, columnTitle, 
							_rsModel.getRealServerNames());
					break;
				case 1:
					seldlg = new SelectorDlg(
							_device, dlgTitle, tableTitle, columnTitle, 
							_sfarm.getRedVserverNames());
					break;
				case 2:
					seldlg = new SelectorDlg(
							_device, dlgTitle, tableTitle, columnTitle, 
							_pbModel.getProbeNames());
					break;
				}

				seldlg.open();
				// An action of 0 is treated as the dialog being accepted. A null or blank
				// selection leaves the field unchanged.
				if (seldlg.getAction() == 0) {
					String selValue = seldlg.selectedValue;
					if (selValue == null ||
							selValue.trim().length()== 0) 
						return;
					selbd.setVal(selValue);
					// A value is now set, so clearing becomes possible. The real server's port or
					// the probe's tag is unlocked to go with it.
					ops[2].setEnabled(true);
					switch(field) {
					case 0:
						_port.setEnabled(true);
						break;
					case 2:
						_pbTag.setEnabled(true);
						break;
					}
				}
			}
		};
		ops[0].setLabel("Select " + menuStr + "...");
		ops[0].setAlias("Select " + menuStr + "...");

		// Each case opens a create dialog on a fresh object. When it is accepted, the new name is
		// selected and the select item is re-enabled, since it may have been disabled for an empty
		// list.
		ops[1] = new ActionMenuItemBD() {
			public void m$action() throws java.lang.Exception {
				Object newObj = null;
				switch (field) {
				case 0:
					newObj = new RealServer();
					RealServerDlg rsdlg = new RealServerDlg( _device, 
							_rsModel, (RealServer)newObj, false);
					rsdlg.open();
					if (rsdlg.getAction() == 0) {
						selbd.setVal(((RealServer)newObj).getName());
						_port.setEnabled(true);
						ops[0].setEnabled(true);
						ops[2].setEnabled(true);
					}
					break;
				case 1:
					newObj = new RedVserver();
					RVserverDlg rdvdlg = new RVserverDlg(_device, 
							_sfarm,(RedVserver)newObj,false);
					rdvdlg.open();
					if (rdvdlg.getAction() == 0) {
						selbd.setVal(((RedVserver)newObj).getName());
						ops[0].setEnabled(true);
						ops[2].setEnabled(true);
					}
					break;
				case 2:
					ProbeAddDialog pbdlg = new ProbeAddDialog(
							false, _pbModel, _device, "probes", "");
					pbdlg.open();
					if (pbdlg.getAction() == 0) {
						selbd.setVal(pbdlg.nameOfProbe);
						_pbTag.setEnabled(true);
						ops[0].setEnabled(true);
						ops[2].setEnabled(true);
					}
					break;
				}
			}

		};
		ops[1].setLabel("Create " + menuStr + "...");
		ops[1].setAlias("Create " + menuStr + "...");

		// Clearing sets an empty string, disables this item until a new value is chosen, and locks
		// the port or probe tag again.
		ops[2] = new ActionMenuItemBD() {
			public void m$action() throws java.lang.Exception {
				selbd.setVal("");
				this.setEnabled(false);
				switch(field) {
				case 0:
					_port.setEnabled(false);
					break;
				case 2:
					_pbTag.setEnabled(false);
					break;
				}

			}
		};
		ops[2].setLabel("Clear " + menuStr );
		ops[2].setAlias("Clear " + menuStr);

		MenuBD selMenu = new MenuBD();
		selMenu._items = ops;
		selMenu._items[2].setEnabled(false);
		// Select starts disabled when its list is empty at build time. Only a successful create
		// turns it back on.
		switch (field) {
		case 0:
			if (this._rsModel.getRealServerNames().length == 0)
				selMenu._items[0].setEnabled(false);
			break;
		case 1:
			if (this._sfarm.getRedVserverNames().length == 0)
				selMenu._items[0].setEnabled(false);
			break;
		case 2:
			if (this._pbModel.getProbeNames().length == 0)
				selMenu._items[0].setEnabled(false);

		}

		menu._menu = selMenu;
		selbd._menuBtn = menu;
		selbd.setAlias(menuStr);
		// A default value is applied only in edit mode, and it enables Clear right away.
		if (this._isEdit && defVal != null) {
			selbd.setVal(defVal);
			ops[2].setEnabled(true);
		}
		selbd._options.incl(FieldOption.UNEDITABLE);
		selbd.setWidth("123456789012345");

		return selbd;
	}

	/**
	 * Same menu pattern for the backup real. Item 0 lists the farm's named reals and item 1 lists
	 * its IP reals. Each returns selectedValues as {name, port}; for example {"WEB1", "80"} sets
	 * the name to WEB1, the backup port to 80 and _bkpisNamed to true.
	 */
	private SelectorFieldBD getBackupRealSelectorField(
			final String menuStr,
			final String dlgTitle,
			final String tableTitle,
			final String columnTitle,
			final String defVal) {
		SelectorFieldBD selbd = new SelectorFieldBD();

		MenuButtonBD menu = new MenuButtonBD();
		menu.setLabel("...");
		final ActionMenuItemBD[] ops = new ActionMenuItemBD[3];
		ops[0] = new ActionMenuItemBD() {
			public void m$action() throws java.lang.Exception {
				BackupRealSelectorDlg seldlg = null;
				seldlg = new BackupRealSelectorDlg(
						_device, dlgTitle, tableTitle, 
						_sfarm.getNamedRealsName());

				seldlg.open();
				if (seldlg.getAction() == 0) {
					String[] selValue = seldlg.selectedValues;
					if (selValue == null || 
							selValue[0] == null ||
							selValue[0].trim().length()== 0) 
						return;
					selbd.setVal(selValue[0]);

					ops[0].setEnabled(true);
					ops[2].setEnabled(true);

					// A blank or missing port clears the backup port field instead of keeping an
					// older value.
					if (selValue[1] != null && 
							selValue[1].toString().trim().length() != 0) {
						int tempPort= Integer.parseInt(
								selValue[1].toString().trim());
						_bkprsPort.setVal(tempPort);
					}
					else 
						_bkprsPort.setVal(null);

					_bkpisNamed = true;

				}
			}
		};
		ops[0].setLabel("Select Named " + menuStr + "...");
		ops[0].setAlias("Select Named " + menuStr + "...");

		ops[1] = new ActionMenuItemBD() {
			public void m$action() throws java.lang.Exception {
				BackupRealSelectorDlg seldlg = null;
				seldlg = new BackupRealSelectorDlg(
						_device, dlgTitle, tableTitle, 
						_sfarm.getIPRealsName());

				seldlg.open();
				if (seldlg.getAction() == 0) {
					String[] selValue = seldlg.selectedValues;
					if (selValue == null || 
							selValue[0] == null ||
							selValue[0].trim().length()== 0) 
						return;
					selbd.setVal(selValue[0]);

					ops[1].setEnabled(true);
					ops[2].setEnabled(true);

					if (selValue[1] != null &&
							selValue[1].toString().trim().length() != 0) {
						int tempPort= Integer.parseInt(
								selValue[1].toString().trim());
						_bkprsPort.setVal(tempPort);
					}
					else 
						_bkprsPort.setVal(null);

					// An unnamed pick makes doOK parse the text as an IPAddress.
					_bkpisNamed = false;

				}
			}
		};
		ops[1].setLabel("Select Unnamed " + menuStr + "...");
		ops[1].setAlias("Select Unnamed " + menuStr + "...");

		// Clearing the backup empties the backup port as well, because the two are stored
		// together.
		ops[2] = new ActionMenuItemBD() {
			public void m$action() throws java.lang.Exception {
				selbd.setVal("");
				_bkprsPort.setVal(null);
				this.setEnabled(false);
			}
		};
		ops[2].setLabel("Clear " + menuStr );
		ops[2].setAlias("Clear " + menuStr);

		MenuBD selMenu = new MenuBD();
		selMenu._items = ops;
		selMenu._items[2].setEnabled(false);

		// Each select item is disabled when its list is empty at build time; nothing in this menu
		// re-enables it.
		if (this._sfarm.getNamedRealsName().length == 0)
			selMenu._items[0].setEnabled(false);
		if (this._sfarm.getIPRealsName().length == 0)
			selMenu._items[1].setEnabled(false);

		menu._menu = selMenu;
		selbd._menuBtn = menu;
		selbd.setAlias(menuStr);
		if (this._isEdit && defVal != null) {
			selbd.setVal(defVal);
			ops[2].setEnabled(true);
		}
		selbd._options.incl(FieldOption.UNEDITABLE);
		selbd.setWidth("123456789012345");

		return selbd;
	}

	/**
	 * Name, IP and port are read only when adding. In edit mode they are read-only fields and the
	 * existing _rs keeps its identity.
	 */
	public void doOK () {
		try {
			Integer port = this._port.getVal();

			if (this._isEdit == false) {
				if (this._isNewReal == true) {
					if (IPAddress.isLegalIPAddress(this._rsIp.getStringVal())) {
						String name = this._rsIp.getStringVal().trim();
						if (port != null)
							name = name+":"+port.toString();
						else
							name = name+":0";
						this._rs = new Reals();
						this._rs.setType(!this._isNewReal);
						this._rs.setName(name);
					} else {
						throw new DiceException("Invalid IP Address");
					}
				}
				else {
					String name = this._rsName.getVal();
					if (name == null || name.trim().length() == 0) {
						throw new DiceException(
						"You have not entered a valid real server name.");
					}
					// Named reals are upper-cased before the port is appended; for example "web1"
					// with an empty port gives "WEB1:0".
					name = name.trim().toUpperCase();
					if (port != null)
						name = name+":"+port.toString();
					else
						name = name+":0";
					this._rs = new Reals();
					// With _isNewReal false this passes true, so the type flag is true for named
					// reals.
					this._rs.setType(!this._isNewReal);
					this._rs.setName(name);
				}
			}

			// A null or blank backup clears both the backup name and the backup IP. Otherwise the
			// text is stored according to _bkpisNamed, and a missing backup port is stored as 0.
			if (this._bkprsName.getVal() != null) {
				String tempbkp = this._bkprsName.getStringVal().trim();
				if (tempbkp.length() != 0) {
					if (this._bkpisNamed)
						this._rs.setBackupName(tempbkp);
					else
						this._rs.setBackupIP(new IPAddress(tempbkp));
					Integer bkprt = this._bkprsPort.getVal();
					if (bkprt != null)
						this._rs.setBackupPort(bkprt);
					else
						this._rs.setBackupPort(0);
				}
				else {
					this._rs.setBackupName(null);
					this._rs.setBackupIP(null);
				}
			}
			else {
				this._rs.setBackupName(null);
				this._rs.setBackupIP(null);
			}
			// The probe name is always copied, even when null. The tag is stored only when a probe
			// name is set.
			this._rs.setProbeName(this._pbName.getVal());
			if (this._rs.getProbeName() != null)
				this._rs.setProbeTag(this._pbTag.getVal());

			// Min, max and weight are checked in that order. Any setter calls above have already
			// changed _rs by the time one of these throws.
			Long mincon = this._minConns.getVal();
			if (mincon == null) 
				throw new DiceException("You have not entered a valid " +
						"number of minimum connections.");
			Long maxcon = this._maxConns.getVal();
			if (maxcon == null)
				throw new DiceException("You have not entered a valid " +
						"number of maximum connections.");
			this._rs.setThreshold(mincon, maxcon);

			Integer wgt = this._weight.getVal();
			if (wgt == null)
				throw new DiceException("You have not entered a "+
				"valid weight value.");
			this._rs.setWeight(wgt);


			// The combo text is turned back into a status type through the entry's own mapping.
			this._rs.setStatus(this._rs.getRealStatusType(
					this._state.getStringVal()));
			// The farm is passed along with the redirect name, which may be null or empty when
			// nothing was chosen.
			this._rs.setRedirectServerName(this._sfarm, 
					this._rvserver.getVal());
			// Local SSL is only written when adding on CSMS. When editing it was shown as a
			// read-only image.
			if (this._contModel.isCSMS()) 
				if (!this._isEdit)
					this._rs.setLocal(this._local.getVal());

			if (this._isEdit == false) {
				// A cloned entry goes through the one-argument addReal. Otherwise the farm's own
				// name is passed with the entry.
				if (this._isCloned == true)
					this._sfarm.addReal(this._rs);
				else 
					this._sfarm.addReal(this._sfarm.getName(), this._rs);
			}
			else {
				this._sfarm.editReal(this._rs);
			}
		} catch (DiceException ex) {
			// Validation and model errors are shown against the main frame. The return skips
			// super.doOK.
			UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,
					getEngineIf().getMainFrame(),
					"Real Servers",
					ex.getMessage());
			return;
		}
			super.doOK();
	}
}
